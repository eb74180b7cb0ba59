// Stand-in for the minified name com.google.android.datatransport.cct.internal.k0: the quality of
// service a log request asks for.
package com.google.android.datatransport.cct.internal;

public enum k0 {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER
}
