/*
 * Holds the two-text card binding for one row and keeps its adapter only through a weak reference,
 * so the holder does not keep the adapter reachable. A click listener that receives this holder is
 * attached to the whole row at construction.
 */
package com.tordato.countryradios.screens.common.adapters.simple;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.CardWithTwoTextsBinding;

import java.lang.ref.WeakReference;

public final class CountItemViewHolder extends RecyclerView.ViewHolder {
    public final CardWithTwoTextsBinding binding;
    public final WeakReference adapterRef;

    public CountItemViewHolder(final CardWithTwoTextsBinding binding, final WeakReference adapterRef) {
        super(binding.root);
        this.binding = binding;
        this.adapterRef = adapterRef;
        this.itemView.setOnClickListener(new androidx.mediarouter.app.c(this, 7));
    }
}
