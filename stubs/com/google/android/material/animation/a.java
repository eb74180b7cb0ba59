// Stand-in for the minified name com.google.android.material.animation.a: c the served
// AnimationUtils.lerp between two ints at a fraction.
package com.google.android.material.animation;

public final class a {
    private a() {
    }

    public static int c(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
