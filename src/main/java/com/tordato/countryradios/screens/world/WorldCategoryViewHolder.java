/*
 * Row holder for WorldCategoryAdapter that keeps the row binding and the category last bound to
 * it. Its constructor attaches a click listener to the root card, and that listener gets this
 * holder and the adapter's weak reference. category starts as UNDEFINED until onBindViewHolder
 * sets it.
 */
package com.tordato.countryradios.screens.world;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdClickListener;
import com.tordato.countryradios.databinding.SearchBarBinding;

import java.lang.ref.WeakReference;

public final class WorldCategoryViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarBinding binding;
    public WorldCategory category;

    public WorldCategoryViewHolder(SearchBarBinding binding, WeakReference weakReference) {
        super((CardView) binding.rootLayout);
        this.binding = binding;
        this.category = WorldCategory.UNDEFINED;
        ((CardView) this.binding.rootLayout).setOnClickListener(new AdClickListener(6, this, weakReference));
    }
}
