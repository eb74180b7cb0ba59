// Stand-in for the minified name com.google.android.datatransport.d: how urgently a transport
// context's events are to be sent.
package com.google.android.datatransport;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
