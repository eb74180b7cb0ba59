/*
 * Builds one static s from an lq initializer during class initialization and shares it through
 * lazyInstance.
 */
package com.moloco.sdk.internal.ortb;

import com.inmobi.media.lq;

import kotlin.s;

public abstract class OrtbLazyHolder {
    public static final s lazyInstance;

    static {
        lq initializer = new lq(29);
        lazyInstance = new s(initializer);
    }
}
