/*
 * Wraps an AdvancedNativeAd as the native ad case of ItemNativeAdUnion. Equality, hashing and the
 * string form follow the wrapped ad, so wrapping the same ad twice gives equal elements.
 */
package com.tordato.countryradios.base.adapters.utils;

import com.garlano.ituner.ad.natives.AdvancedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class ItemNativeAdUnion$NativeAd implements ItemNativeAdUnion {
    public final AdvancedNativeAd nativeAd;

    public ItemNativeAdUnion$NativeAd(AdvancedNativeAd advancedNativeAd) {
        this.nativeAd = advancedNativeAd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemNativeAdUnion$NativeAd)) {
            return false;
        }
        // Intrinsics.areEqual compares with the ad's own equals, so two wrappers are equal only if
        // their ads are equal by that test.
        if (!Intrinsics.areEqual(this.nativeAd, ((ItemNativeAdUnion$NativeAd) obj).nativeAd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to the ad's own hashCode, which keeps it consistent with the equals above.
        return this.nativeAd.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeAd(nativeAd=" + this.nativeAd + ")";
    }
}
