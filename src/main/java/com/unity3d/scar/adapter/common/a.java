/*
 * An error type whose factory builds an AD_NOT_LOADED_ERROR for a placement, and whose domain is
 * reported as "GMA".
 */
package com.unity3d.scar.adapter.common;

import android.support.v4.media.m;

public final class a extends h {
    public a(Enum errorCode, String message, Object[] args) {
        super(errorCode, message, args);
    }

    public static a a(com.unity3d.scar.adapter.common.scarads.c scarAdInfo) {
        // The message comes from m.n, given the fixed prefix and the placement field a of
        // scarAdInfo.
        String message = m.n("Cannot show ad that is not loaded for placement ",
            scarAdInfo.a);

        // The args are ordered as scarAdInfo.a, then scarAdInfo.b, then the built message, and are
        // passed to the superclass with the error code.
        Object[] args = new Object[]{
            scarAdInfo.a, scarAdInfo.b, message};

        return new a(b.AD_NOT_LOADED_ERROR, message, args);
    }

    @Override
    public final String getDomain() {
        return "GMA";
    }
}
