/*
 * Supplies one integer span interval read from the given resources.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

public interface SpanIntervalProvider {
    int getSpanInterval(final Resources p0);
}
