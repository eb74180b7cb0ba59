/*
 * Row holder for a region card. It keeps the two-text binding and a weak reference to the adapter,
 * so the holder alone doesn't keep the adapter reachable, and it sets a click listener on the
 * whole row when built.
 */
package com.tordato.countryradios.screens.regions;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.CardWithTwoTextsBinding;

import java.lang.ref.WeakReference;

public final class RegionViewHolder extends RecyclerView.ViewHolder {
  public final CardWithTwoTextsBinding binding;
  public final WeakReference adapterRef;

  public RegionViewHolder(
      CardWithTwoTextsBinding binding, WeakReference adapterRef) {
    super(binding.root);
    this.binding = binding;
    this.adapterRef = adapterRef;
    this.itemView.setOnClickListener(new androidx.mediarouter.app.c(this, 13));
  }
}
