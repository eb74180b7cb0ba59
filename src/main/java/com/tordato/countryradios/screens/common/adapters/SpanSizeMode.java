/*
 * Supplies grid span counts and an ad interval from integer resources, choosing ad or item spans
 * by a type code fixed at construction. The boolean argument picks the grid or list variant of
 * each count. Of the shared instances, AD uses the ad spans, while ITEM and OTHER both fall to the
 * item spans.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.res.Resources;

import com.tordato.radios.egypt.R;

public final class SpanSizeMode implements SpanIntervalProvider, SpanCountProvider, GetAdapterAdInterval, GetContentAdsSpanSize {
    public static final SpanSizeMode ITEM = new SpanSizeMode(0);
    public static final SpanSizeMode AD = new SpanSizeMode(1);
    public static final SpanSizeMode OTHER = new SpanSizeMode(2);
    // 1 selects the ad spans, every other value the item spans
    public final int type;

    public SpanSizeMode(final int type) {
        this.type = type;
    }

    @Override
    public final int getSpanCount(final Resources resources, final boolean b) {
        switch (this.type) {
            case 1: {
                return resources.getInteger(b ? R.integer.v_best_span_ad_grid : R.integer.v_best_span_ad_list);
            }

            default: {
                return resources.getInteger(b ? R.integer.v_best_span_item_grid : R.integer.v_best_span_item_list);
            }
        }
    }

    /**
     * The interval ignores type, so every instance returns the same resource value.
     */
    @Override
    public final int getSpanInterval(final Resources resources) {
        return resources.getInteger(R.integer.v_best_span_ad_interval);
    }
}
