// Stand-in for the minified name kotlin.sequences.n: a group of functions of one argument that R8
// merged into one class; the callers build it with the number of the function (selector). The
// functions' bodies were not in the source: each is written here with the file that creates it.
package kotlin.sequences;

import kotlin.jvm.functions.Function1;

public final class n implements Function1<Object, Object> {
    public final int selector;

    private static final Long SEARCH_DEBOUNCE_MILLIS = 400L;

    public n(int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(Object value) {
        switch (selector) {
            case 12:
                // The search screen's query debounce (SearchFragment): a typed text is taken as
                // a query once the editor has been still this many milliseconds.
                return SEARCH_DEBOUNCE_MILLIS;
            case 20:
                // The speed-test SDK's uploader (MeasurementUploader): one stored measurement
                // becomes one line of the upload batch, its JSON payload.
                return ((sdk.network.CrowdDatabaseHelper.StoredMeasurement) value).getPayload();
            default:
                throw new UnsupportedOperationException("kotlin.sequences.n: function " + selector + " is not written yet");
        }
    }
}
