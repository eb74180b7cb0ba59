/*
 * Shows two world categories, top by genre and top by country, as clickable card rows in a
 * RecyclerView. onCreateViewHolder inflates the row layout and checks that its arrow icon and
 * title views exist. It then wraps them in a WorldCategoryViewHolder, which gets a weak reference
 * to this adapter for its click listener. onBindViewHolder stores the row's WorldCategory on the
 * holder and sets the title from a string resource. The category list is built with two entries at
 * construction.
 */
package com.tordato.countryradios.screens.world;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.h2;
import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.SearchBarBinding;
import com.tordato.radios.egypt.R;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class WorldCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Order is TOP_BY_GENRE at position 0 and TOP_BY_COUNTRY at position 1; UNDEFINED is not
     * included.
     */
    public final List categories;
    public final h2 host;

    public WorldCategoryAdapter(h2 host) {
        this.host = host;
        this.categories = org.chromium.support_lib_boundary.util.a.t(new WorldCategory[]{WorldCategory.TOP_BY_GENRE, WorldCategory.TOP_BY_COUNTRY});
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = com.bumptech.glide.d.p(viewGroup).inflate(R.layout.cr_item_world_playables_category, viewGroup, false);
        int i2 = R.id.region_arrow_icon;
        // The views are checked in turn while i2 tracks the id being checked, so the exception
        // below names the first absent view.
        ImageView imageView = (ImageView) com.facebook.appevents.ml.i.l(R.id.region_arrow_icon, view);
        if (imageView != null) {
            i2 = R.id.region_title;
            TextView textView = (TextView) com.facebook.appevents.ml.i.l(R.id.region_title, view);
            if (textView != null) {
                // The binding is built from the title view and the root card; the arrow icon is
                // checked for presence but not kept.
                return new WorldCategoryViewHolder(new SearchBarBinding(2, textView, (CardView) view), new WeakReference(this));
            }
        }
        // Reached when either the arrow icon or the title view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String string;
        WorldCategoryViewHolder categoryViewHolder = (WorldCategoryViewHolder) viewHolder;
        // The holder keeps the category of the row it shows; a recycled holder has its old
        // category overwritten here.
        categoryViewHolder.category = (WorldCategory) this.categories.get(i);
        TextView textView = (TextView) categoryViewHolder.binding.searchButtonsWrapper;
        // The title view and the context both come from the binding that onCreateViewHolder built.
        Context context = ((CardView) categoryViewHolder.binding.rootLayout).getContext();
        switch (categoryViewHolder.category) {
            // UNDEFINED gets an empty title instead of a label.
            case UNDEFINED:
                string = "";
                textView.setText(string);
                break;
            case TOP_BY_GENRE:
                string = context.getString(R.string.TRANS_MENU_ROW_STATIONS_GENRE);
                textView.setText(string);
                break;
            case TOP_BY_COUNTRY:
                string = context.getString(R.string.TRANS_MENU_ROW_STATIONS_COUNTRY);
                textView.setText(string);
                break;
            // Unreachable for the three current constants; a constant added to WorldCategory
            // without a case here throws when its row is bound.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
