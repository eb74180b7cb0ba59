/*
 * Shows RegionData entries in a spinner by putting each region's name into the TextView with id
 * tv_text. The closed spinner uses one layout and the open drop-down list uses another. A view is
 * inflated only when no recycled view is passed in. Item ids come from each region, falling back
 * to -1 with a debug log when getItem returns null.
 */
package com.tordato.countryradios.screens.stations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.emoji2.text.MetadataRepo$$ExternalSynthetic$IA1;

import com.garlano.ituner.repositories.model.RegionData;
import com.tordato.radios.egypt.R;

import timber.log.Timber;

import java.util.List;

public final class RegionSpinnerAdapter extends ArrayAdapter<RegionData> {
    public final int itemResource;
    public final int resource;
    public final int textViewId;

    public RegionSpinnerAdapter(Context context) {
        super(context, R.layout.v_best_spinner_item);
        this.resource = R.layout.v_best_spinner;
        this.itemResource = R.layout.v_best_spinner_item;
        this.textViewId = R.id.tv_text;
        // The same layout is stored in itemResource, and getDropDownView inflates it itself.
        setDropDownViewResource(R.layout.v_best_spinner_item);
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // attachToRoot is false because the spinner adds the returned view; the parent still
            // supplies its layout params.
            view = LayoutInflater.from(getContext()).inflate(this.itemResource, viewGroup, false);
        }
        ((TextView) view.findViewById(this.textViewId)).setText(getItem(i).getName());
        return view;
    }

    @Override
    public final long getItemId(int i) {
        RegionData item = getItem(i);
        if (item != null) {
            return item.getId();
        }
        Timber.Forest.d(MetadataRepo$$ExternalSynthetic$IA1.m("calling getItemId() with invalid position=", i,
                " (size=", getCount(), ")"));
        // -1 marks a position with no region.
        return -1L;
    }

    /** Replaces the regions the spinner offers; the spinner is told of the change. */
    public final void updateItems(List regions) {
        clear();
        addAll(regions);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // This layout and the drop-down layout must both contain textViewId, or the TextView
            // cast fails on null.
            view = LayoutInflater.from(getContext()).inflate(this.resource, viewGroup, false);
        }
        ((TextView) view.findViewById(this.textViewId)).setText(getItem(i).getName());
        return view;
    }
}
