// Minified name com.bumptech.glide.util.e of Glide (the app's bundled, minified copy): its
// preconditions; c hands on to the served Preconditions.checkNotNull (a null argument throws with
// the message).
package com.bumptech.glide.util;

public final class e {
    private e() {
    }

    public static <T> T c(T arg, String message) {
        return Preconditions.checkNotNull(arg, message);
    }
}
