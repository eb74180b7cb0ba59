/*
 * Row holder for an ad widget in the search results list. A tap on the card sends the holder's
 * current adapter position to SearchResultsAdapter.notifyItemSelected, reaching the adapter
 * through a weak reference that does not keep it reachable.
 */
package com.tordato.countryradios.screens.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;

import java.lang.ref.WeakReference;

public final class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The root view of this binding must be a CardView, or the cast in the constructor fails.
     */
    public final WidgetLayoutBinding binding;
    public final WeakReference<SearchResultsAdapter> adapterRef;

    public AdViewHolder(@NonNull WidgetLayoutBinding binding, @NonNull WeakReference<SearchResultsAdapter> adapterRef) {
        super((CardView) binding.rootView);
        this.binding = binding;
        this.adapterRef = adapterRef;
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        SearchResultsAdapter adapter = adapterRef.get();
        if (adapter != null) {
            int adapterPosition = getBindingAdapterPosition();
            // NO_POSITION means the holder is not bound to an item right now, so the tap is
            // dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                SearchResultsAdapter.notifyItemSelected(adapter, adapterPosition);
            }
        }
    }
}
