// Stand-in for the minified name com.facebook.appevents.internal.d: w(builder, parts...) appends
// each part to the builder in order (as Kotlin's StringBuilder.append(vararg)); the preference
// store builds its title key with it.
package com.facebook.appevents.internal;

public final class d {
    private d() {
    }

    public static StringBuilder w(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
