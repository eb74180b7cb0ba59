package com.tordato.countryradios.screens.common.adapters

import android.content.res.Resources

/**
 * How many items a list shows between two native ads, under the name that SearchAdapter calls it:
 * [SpanIntervalProvider], which SpanSizeMode gives.
 */
interface GetAdapterAdInterval : SpanIntervalProvider {
    operator fun invoke(resources: Resources): Int = getSpanInterval(resources)
}
