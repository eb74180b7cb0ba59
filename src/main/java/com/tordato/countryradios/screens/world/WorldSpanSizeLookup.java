/*
 * Gives each position of a grid's combined adapter its span count. For a position, it asks the
 * combined adapter's controller which nested adapter owns it and at what local index. A
 * WorldCategoryAdapter row takes the layout manager's b value. Any other row gets its span from
 * the HomeTabItemAdapter, using the local index and the context's resources.
 */
package com.tordato.countryradios.screens.world;

import android.content.Context;
import android.content.res.Resources;
import android.util.Pair;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0;

import com.tordato.countryradios.base.ui.WrapContentGridLayoutManager;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter;

public final class WorldSpanSizeLookup extends android.support.v4.media.d {
    public final androidx.recyclerview.widget.d concatAdapter;
    public final Context context;
    public final WrapContentGridLayoutManager layoutManager;
    public final HomeTabItemAdapter spanCalculator;

    public WorldSpanSizeLookup(androidx.recyclerview.widget.d concatAdapter, WrapContentGridLayoutManager wrapContentGridLayoutManager, HomeTabItemAdapter homeTabItemAdapter, Context context) {
        super(4);
        this.concatAdapter = concatAdapter;
        this.layoutManager = wrapContentGridLayoutManager;
        this.spanCalculator = homeTabItemAdapter;
        this.context = context;
    }

    @Override
    public final int D(int i) {
        // Find the nested adapter that owns this position and its local index, then recycle the lookup holder
        androidx.recyclerview.widget.e controller = this.concatAdapter.i;
        androidx.appcompat.widget.a wrapperAndPosition = controller.c(i);
        Pair pair = new Pair<>(((m0) wrapperAndPosition.d).c, wrapperAndPosition.c);
        // The values are copied into the Pair before the reset, because after it the lookup object
        // holds null and -1 and goes back to the controller's f field for reuse.
        wrapperAndPosition.b_3 = false;
        wrapperAndPosition.d = null;
        wrapperAndPosition.c = -1;
        controller.f = wrapperAndPosition;
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) pair.first;
        int intValue = ((Integer) pair.second).intValue();
        // Category rows are matched by adapter type, not by position, so their span stays correct
        // however many rows come before them.
        if (adapter instanceof WorldCategoryAdapter) {
            return this.layoutManager.b;
        }
        Resources resources = this.context.getResources();
        // The local index is passed, not the global one: if a two-row adapter came first, global
        // position 5 would arrive here as index 3.
        return this.spanCalculator.getSpanSize(resources, intValue);
    }
}
