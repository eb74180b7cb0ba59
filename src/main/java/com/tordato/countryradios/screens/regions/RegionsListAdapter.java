/*
 * RecyclerView adapter that shows regions, each row giving the region name and a localized
 * station-count label. onCreateViewHolder inflates a card row, resolves its three child views into
 * a binding and gives the holder a weak reference to this adapter. onBindViewHolder then fills
 * that binding from the region at the given position. The regions list is read directly on every
 * count and bind call.
 */
package com.tordato.countryradios.screens.regions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.android.WeakReferenceKt;
import com.garlano.ituner.repositories.model.RegionData;
import com.tordato.countryradios.databinding.CrRegionsItemBinding;
import com.tordato.radios.egypt.R;
import com.tappx.a.f3;

import java.util.List;

import kotlin.collections.EmptyList;

public final class RegionsListAdapter extends RecyclerView.Adapter {
    public List regions;
    public RegionsListAdapter$ItemClickedListener itemClickListener;
    
    public RegionsListAdapter() {
        super();
        // Starts as the shared empty list so that getItemCount returns 0 before any regions are
        // assigned.
        this.regions = EmptyList.INSTANCE;
    }
    
    @Override
    public final int getItemCount() {
        return this.regions.size();
    }
    
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        final RegionsListAdapter$RegionsListViewHolder regionsListViewHolder = (RegionsListAdapter$RegionsListViewHolder)viewHolder;
        // The position must be within 0..size-1 of the current regions list, or get throws.
        final RegionData regionData = (RegionData)this.regions.get(n);
        final CrRegionsItemBinding binding = regionsListViewHolder.binding;
        ((TextView)binding.regionTitle).setText(regionData.getName());
        final TextView regionStationsCount = (TextView)binding.regionStationsCount;
        final View itemView = regionsListViewHolder.itemView;
        final Context context = itemView.getContext();
        // The count is turned into a string and passed as the single format argument of
        // TRANS_COUNT_LABEL_STATIONS, so a region with 12 stations fills that placeholder with
        // "12".
        final String string = String.valueOf(regionData.getStationsCount());
        final int trans_count_label_stations = R.string.TRANS_COUNT_LABEL_STATIONS;
        final Object[] array = { null };
        array[0] = string;
        regionStationsCount.setText(context.getString(trans_count_label_stations, array));
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        final View view = from.inflate(R.layout.cr_regions_item, viewGroup, false);
        // n always holds the id of the child currently being looked up, so if a lookup returns
        // null the exception below names exactly that missing view.
        n = R.id.region_arrow_icon;
        final ImageView imageView = (ImageView)f3.findChildViewById(R.id.region_arrow_icon, view);
        if (imageView != null) {
            n = R.id.region_stations_count;
            final TextView textView = (TextView)f3.findChildViewById(R.id.region_stations_count, view);
            if (textView != null) {
                n = R.id.region_title;
                final TextView textView2 = (TextView)f3.findChildViewById(R.id.region_title, view);
                if (textView2 != null) {
                    final CrRegionsItemBinding crRegionsItemBinding = new CrRegionsItemBinding((CardView)view, imageView, textView, textView2, 0);
                    return new RegionsListAdapter$RegionsListViewHolder(crRegionsItemBinding, WeakReferenceKt.getWeak(this));
                }
            }
        }
        // Reached only when one of the three required children is missing from the inflated row.
        final String resourceName = view.getResources().getResourceName(n);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
