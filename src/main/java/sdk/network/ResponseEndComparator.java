/*
 * Casts both arguments to ResourceMeasurement and returns the helper's result for their response
 * end times; other argument types throw ClassCastException.
 */
package sdk.network;

import sdk.data.model.webbrowsing.ResourceMeasurement;

public final class ResponseEndComparator implements java.util.Comparator {
    @Override
    public int compare(Object a, Object b) {
        return _COROUTINE.a.k(((ResourceMeasurement) a).getResponseEndMs(),
                ((ResourceMeasurement) b).getResponseEndMs());
    }
}
