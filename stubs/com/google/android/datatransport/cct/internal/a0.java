// Stand-in for the minified name com.google.android.datatransport.cct.internal.a0: where an event's
// compliance data comes from.
package com.google.android.datatransport.cct.internal;

public enum a0 {
    NOT_SET,
    EVENT_OVERRIDE
}
