/*
 * Builds a static int table once, when the class loads: its length comes from the array returned
 * by f.g(2), entry 0 holds 1, entry 1 holds 2, and any other entries stay 0.
 */
package io.bidmachine.rendering.internal.repository;

public abstract class LoadStateMap {

    public static final int[] stateOrdinals;

    static {
        int[] iArr = new int[androidx.compose.animation.core.f.g(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        stateOrdinals = iArr;
    }

}
