/*
 * Shows a list of named items with their station counts in a RecyclerView. Each row is one
 * inflated card layout wrapped in a CountItemViewHolder. Items start as an empty list and change
 * by assigning the public items field. getItemCount and onBindViewHolder both read that field, so
 * every element must be a SimpleItemWithCount.
 */
package com.tordato.countryradios.screens.common.adapters.simple;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.media.service2.MediaServiceConnection;
import com.tordato.countryradios.databinding.CardWithTwoTextsBinding;
import com.tordato.radios.egypt.R;
import com.bumptech.glide.d;
import com.facebook.appevents.ml.i;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.EmptyList;

public final class StationCountAdapter extends RecyclerView.Adapter {
    public final MediaServiceConnection mediaService;
    /**
     * Must hold SimpleItemWithCount elements, because onBindViewHolder casts each one it binds.
     */
    public List items;

    public StationCountAdapter(final MediaServiceConnection mediaService) {
        this.mediaService = mediaService;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final CountItemViewHolder countItemViewHolder = (CountItemViewHolder) viewHolder;
        final SimpleItemWithCount simpleItemWithCount = (SimpleItemWithCount) this.items.get(n);
        countItemViewHolder.binding.subtitleText.setText((CharSequence)simpleItemWithCount.getName());
        final TextView c = countItemViewHolder.binding.titleText;
        final Context context = countItemViewHolder.itemView.getContext();
        // The count becomes a string before formatting, so for 12 stations the template's single
        // argument is "12".
        c.setText((CharSequence)context.getString(R.string.TRANS_COUNT_LABEL_STATIONS, new Object[] { String.valueOf(simpleItemWithCount.getStationsCount()) }));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        final View inflate = d.p(viewGroup).inflate(R.layout.cr_item_with_station_count, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception below
        // reports the first required child that was not found.
        int missingId = R.id.item_arrow_icon;
        // The arrow icon is only checked for presence; it is not passed into the binding.
        if (((ImageView)i.l(R.id.item_arrow_icon, inflate)) != null) {
            missingId = R.id.item_stations_count;
            final TextView textView = (TextView)i.l(R.id.item_stations_count, inflate);
            if (textView != null) {
                missingId = R.id.item_title;
                final TextView textView2 = (TextView)i.l(R.id.item_title, inflate);
                if (textView2 != null) {
                    return new CountItemViewHolder(new CardWithTwoTextsBinding((CardView)inflate, textView, textView2, 0), new WeakReference<>(this));
                }
            }
        }
        // Reached when any of the three views is absent from the inflated layout. The message
        // carries that view's resource name, for example the arrow icon if the first lookup
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
