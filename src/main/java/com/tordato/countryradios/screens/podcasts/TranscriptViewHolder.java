/*
 * Looks up the tv_timestamp and tv_text views of one transcript row once, so each bind can set
 * them directly; the inflated layout must contain both ids.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.radios.egypt.R;

public final class TranscriptViewHolder extends RecyclerView.ViewHolder {
    public final TextView timestampView;
    public final TextView textView;

    public TranscriptViewHolder(View view) {
        super(view);
        this.timestampView = (TextView) view.findViewById(R.id.tv_timestamp);
        this.textView = (TextView) view.findViewById(R.id.tv_text);
    }
}
