/*
 * View holder for a list row with a favorite button, where one onClick serves both the button and
 * the whole row. The adapter is reached through a WeakReference, so a click does nothing once the
 * adapter has been collected or while the holder has no bound position. A favorite tap reports
 * onItemButtonClick and then asks the adapter to redraw that row with payload Boolean.TRUE. A row
 * tap only reports onItemClick. Long presses go to TabItemLongClickListener with code 1.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.tordato.countryradios.databinding.BestListItemBinding;

import java.lang.ref.WeakReference;

public final class TabItemButtonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BestListItemBinding binding;
    public final WeakReference adapterRef;

    public TabItemButtonHolder(BestListItemBinding bestListItemBinding, WeakReference weakReference) {
        super((CardView) bestListItemBinding.root);
        this.binding = bestListItemBinding;
        this.adapterRef = weakReference;
        ((ImageButton) bestListItemBinding.favoriteButton).setOnClickListener(this);
        this.itemView.setOnClickListener(this);
        // Code 1 here and code 0 in TabItemCardHolder pick the long-click behaviour for each
        // holder type.
        this.itemView.setOnLongClickListener(new TabItemLongClickListener(this, 1));
    }

    @Override
    public final void onClick(View view) {
        HomeTabItemAdapter homeTabItemAdapter = (HomeTabItemAdapter) this.adapterRef.get();
        if (homeTabItemAdapter != null) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // -1 is RecyclerView.NO_POSITION, which is returned while the holder is not bound to
            // an adapter item, and it must not be passed to b.
            if (bindingAdapterPosition != -1) {
                int id = view.getId();
                // Views are told apart only by id, so the button and the row need distinct ids; if
                // they are equal, including both unset, every tap takes this branch.
                if (id == ((ImageButton) this.binding.favoriteButton).getId()) {
                    MediaItem mediaItem = (MediaItem) homeTabItemAdapter.b(bindingAdapterPosition);
                    if (mediaItem != null) {
                        TabItemListener tabItemListener = homeTabItemAdapter.itemClickListener;
                        if (tabItemListener != null) {
                            tabItemListener.onItemButtonClick(mediaItem);
                        }
                        // Runs whether or not a listener is set, but only when b returned an item;
                        // Boolean.TRUE reaches the adapter's bind call as a payload for that
                        // position.
                        homeTabItemAdapter.notifyItemChanged(bindingAdapterPosition, Boolean.TRUE);
                        return;
                    }
                    return;
                }
                // A row tap looks the item up the same way but does not notify the adapter, so the
                // row is not redrawn.
                if (id == this.itemView.getId()) {
                    MediaItem mediaItem2 = (MediaItem) homeTabItemAdapter.b(bindingAdapterPosition);
                    if (mediaItem2 != null) {
                        TabItemListener tabItemListener2 = homeTabItemAdapter.itemClickListener;
                        if (tabItemListener2 != null) {
                            tabItemListener2.onItemClick(mediaItem2);
                        }
                    }
                }
            }
        }
    }
}
