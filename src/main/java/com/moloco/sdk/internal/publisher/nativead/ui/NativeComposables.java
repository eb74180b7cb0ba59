/*
 * Keeps one static h built from NativePlaybackControls.INSTANCE when the class initializes.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeComposables {
    public static final androidx.compose.runtime.internal.h contentLambda = new androidx.compose.runtime.internal.h(1019496058, false, NativePlaybackControls.INSTANCE);
}
