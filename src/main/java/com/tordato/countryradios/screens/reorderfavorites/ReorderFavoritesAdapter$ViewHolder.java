/*
 * Row holder for the reorder-favorites list that keeps the row's binding and the listener passed
 * in by the fragment.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.databinding.BalloonLayoutBodyBinding;

public final class ReorderFavoritesAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final BalloonLayoutBodyBinding binding;
    public final ReorderFavoritesFragment$initRecyclerView$1 userActions;

    public ReorderFavoritesAdapter$ViewHolder(BalloonLayoutBodyBinding binding, ReorderFavoritesFragment$initRecyclerView$1 listener) {
        // The binding's root must be a CardView; it becomes this row's view.
        super((CardView) binding.rootView);

        this.binding = binding;
        this.userActions = listener;
    }
}
