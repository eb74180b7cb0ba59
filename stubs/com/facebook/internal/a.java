// Stand-in for the minified name com.facebook.internal.a: a(context) reads the device's attribution
// identifiers through the served AttributionIdentifiers (null where none can be read).
package com.facebook.internal;

import android.content.Context;

public final class a {
    private a() {
    }

    public static e a(Context context) {
        AttributionIdentifiers ids = AttributionIdentifiers.Companion.getAttributionIdentifiers(context);
        return ids == null ? null : new e(ids);
    }
}
