/*
 * Answers the span width of the grid item at a given position by passing the position, with
 * resources read from the stored context on each call, to the adapter it was built with. The mode
 * decides which adapter type that adapter is cast to.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.Context;

import com.tordato.countryradios.base.adapters.BaseItemAdapter;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;
import com.tordato.countryradios.screens.search.SearchResultsAdapter;

public final class SpanSizeLookup extends android.support.v4.media.d {
    // 0 for the home tab adapter, every other value for the search results adapter
    public final int mode;
    public final BaseItemAdapter adapter;
    public final Context context;

    /**
     * mode must match the adapter's actual class, or the cast in D throws ClassCastException.
     */
    public SpanSizeLookup(final BaseItemAdapter adapter, final Context context, final int mode) {
        super(4);
        this.mode = mode;
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public final int D(final int n) {
        switch (this.mode) {
            case 0: {
                return ((HomeTabItemAdapter)this.adapter).getSpanSize(this.context.getResources(), n);
            }

            default: {
                return ((SearchResultsAdapter)this.adapter).getItemSize(this.context.getResources(), n);
            }
        }
    }
}
