/*
 * Supplies a span count from resources, with a boolean choosing between two variants.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

public interface SpanCountProvider {
    int getSpanCount(final Resources p0, final boolean p1);
}
