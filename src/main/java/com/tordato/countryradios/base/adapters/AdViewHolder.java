/*
 * Holds an inflated ad row and the ViewGroup that the adapter fills with the native ad view.
 */
package com.tordato.countryradios.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.tordato.radios.egypt.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup adContainer;

    public AdViewHolder(View itemView, float itemHeight) {
        super(itemView);
        adContainer = (ViewGroup) itemView.findViewById(R.id.ad_container);
        // Only a square layout root takes the ratio; other roots keep their inflated size.
        if (itemView instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) itemView).setRatio(itemHeight);
        }
    }
}
