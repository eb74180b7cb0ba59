// Stand-in for the transport library's CCT backend factory, not served here: the
// factory class that the backend discovery's metadata names ("backend:<factory>" = "cct") and
// that ListingTypeHelper.backendFactory makes by reflection through its public constructor.
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
