package com.tordato.countryradios.screens.common.adapters

import android.content.res.Resources

/**
 * The span that a list's ads or its items take in grid or in list mode, under the name that
 * SearchAdapter calls it: [SpanCountProvider], which SpanSizeMode gives.
 */
interface GetContentAdsSpanSize : SpanCountProvider {
    operator fun invoke(resources: Resources, isGridModeEnabled: Boolean): Int =
        getSpanCount(resources, isGridModeEnabled)
}
