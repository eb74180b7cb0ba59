// Stand-in for the minified Lottie name com.airbnb.lottie.utils.i, handing on to
// the served Utils: a a shared matrix, a(path, start, end, offset) trims a path
// (applyTrimPathIfNeeded), c the screen's dp scale.
package com.airbnb.lottie.utils;

import android.graphics.Matrix;
import android.graphics.Path;

public final class i {
    public static final Matrix a = new Matrix();

    private i() {
    }

    public static void a(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }

    public static float c() {
        return Utils.dpScale();
    }
}
