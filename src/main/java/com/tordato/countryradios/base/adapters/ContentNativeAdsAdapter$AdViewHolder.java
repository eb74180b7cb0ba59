/*
 * Holds the view for one native ad row: the ad_container group the ad view is added into, and,
 * when the root is a SquareRelativeLayout, the ratio passed in as f applied to that layout.
 */
package com.tordato.countryradios.base.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ui.view.SquareRelativeLayout;
import com.tordato.radios.egypt.R;

public final class ContentNativeAdsAdapter$AdViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;

    public ContentNativeAdsAdapter$AdViewHolder(View view, float f) {
        super(view);
        container = (ViewGroup) view.findViewById(R.id.ad_container);
        if (view instanceof SquareRelativeLayout) {
            ((SquareRelativeLayout) view).setRatio(f);
        }
    }
}
