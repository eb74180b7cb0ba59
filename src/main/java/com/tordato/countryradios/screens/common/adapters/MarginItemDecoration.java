/*
 * Adds the same pixel spacing on all four sides of every RecyclerView item. The size is read once
 * from a dimension resource in the constructor and returned from each offset query.
 */
package com.tordato.countryradios.screens.common.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.radios.egypt.R;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The pixel size resolved in the constructor, rounded to whole pixels by
     * getDimensionPixelSize.
     */
    public final int margin;

    public MarginItemDecoration(final Context context) {
        final Resources resources = context.getResources();
        this.margin = resources.getDimensionPixelSize(R.dimen.common_item_margin_decoration);
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        // Equal offsets on every side mean two neighbouring items end up separated by twice the
        // margin.
        rect.set(this.margin, this.margin, this.margin, this.margin);
    }
}
