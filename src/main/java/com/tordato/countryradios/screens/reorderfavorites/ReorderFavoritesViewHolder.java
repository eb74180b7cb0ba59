/*
 * Row holder for the reorder list, rooted at the binding's card view. It keeps the row binding and
 * the listener handed down by the adapter.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.MainHeaderWithFavoritesBinding;

public final class ReorderFavoritesViewHolder extends RecyclerView.ViewHolder
{

	public final MainHeaderWithFavoritesBinding binding;
	public final JobFactory listener;

	public ReorderFavoritesViewHolder(MainHeaderWithFavoritesBinding binding, JobFactory listener)
	{
		super((CardView) binding.root);
		this.binding = binding;
		this.listener = listener;
	}
}
