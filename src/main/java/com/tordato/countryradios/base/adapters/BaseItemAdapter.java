package com.tordato.countryradios.base.adapters;

/**
 * The lists' adapters under one type, as SpanSizeLookup holds them: the home tab items'
 * (a ContentNativeAdsAdapter) and the search results' (a BaseAdAdapter2); it casts the one it
 * holds by its mode.
 */
public interface BaseItemAdapter {
}
