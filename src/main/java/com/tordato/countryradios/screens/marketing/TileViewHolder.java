/*
 * Keeps one tile's binding and the item click callback together for use by TileAdapter.
 */
package com.tordato.countryradios.screens.marketing;

import androidx.compose.runtime.h2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.SearchBarBinding;

import kotlin.jvm.functions.Function1;

/**
 * ViewHolder for one tile, keeping its binding and the item click callback.
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {

    public final SearchBarBinding binding;
    public final Function1 onItemClick;

    public TileViewHolder(final SearchBarBinding binding, final h2 onItemClick) {
        // The binding's root is cast to ConstraintLayout and becomes the holder's item view, so a
        // binding with any other root type fails here.
        super((ConstraintLayout) binding.rootLayout);
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
}
