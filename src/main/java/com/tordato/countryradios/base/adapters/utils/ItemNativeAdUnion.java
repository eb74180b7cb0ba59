package com.tordato.countryradios.base.adapters.utils;

/**
 * An entry of a list that mixes content and native ads: an {@link ItemNativeAdUnion$Item} holding
 * a content value or an {@link ItemNativeAdUnion$NativeAd} holding an ad.
 */
public interface ItemNativeAdUnion {
}
