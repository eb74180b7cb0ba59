// Stand-in for the minified name com.facebook.internal.e: the device's attribution identifiers as
// the install ping hands them on (the served AttributionIdentifiers, made by a.a(context)).
package com.facebook.internal;

public final class e {
    public static final Object Companion = new Object();

    public final AttributionIdentifiers identifiers;

    e(AttributionIdentifiers identifiers) {
        this.identifiers = identifiers;
    }
}
