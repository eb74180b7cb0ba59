/*
 * Row holder for a search result card with a favorite button. The card and the button both send
 * clicks to onClick, which tells them apart by view id. A favorite tap looks up the MediaItem at
 * the current position, calls the adapter's listener and rebinds that row with a payload. A card
 * tap reports the position as selected.
 */
package com.tordato.countryradios.screens.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.tordato.countryradios.databinding.BestListItemBinding;

import java.lang.ref.WeakReference;

public final class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BestListItemBinding binding;
    public final WeakReference<SearchResultsAdapter> adapterRef;

    public ResultViewHolder(@NonNull BestListItemBinding binding, @NonNull WeakReference<SearchResultsAdapter> adapterRef) {
        super((CardView) binding.root);
        this.binding = binding;
        this.adapterRef = adapterRef;
        this.binding.favoriteButton.setOnClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        SearchResultsAdapter adapter = adapterRef.get();
        if (adapter != null) {
            final int position = this.getBindingAdapterPosition();
            // A click that arrives while the holder has no bound position does nothing, for either
            // view.
            if (position == RecyclerView.NO_POSITION) return;

            if (v.getId() == binding.favoriteButton.getId()) {
                // The cast assumes the item at this position is a MediaItem. A null item ends the
                // click before the listener runs.
                MediaItem item = (MediaItem) adapter.getItem(position);
                if (item == null) return;

                if (adapter.listener != null) {
                    adapter.listener.onFavoriteClicked(item);
                }
                // The row is rebound with the payload true even when no listener is set.
                adapter.notifyItemChanged(position, true);
            } else if (v.getId() == itemView.getId()) {
                SearchResultsAdapter.notifyItemSelected(adapter, position);
            }
        }
    }
}
