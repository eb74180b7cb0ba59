/*
 * View holder for a card row where the whole card is the only click target. A tap gets the adapter
 * through the WeakReference, looks up the item with b at the current binding position, and reports
 * it through the adapter's itemClickListener. Nothing happens if the adapter is gone, the position
 * is -1, b returns null or no listener is set. Long presses go to TabItemLongClickListener with
 * code 0.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

import java.lang.ref.WeakReference;

public final class TabItemCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WidgetLayoutBinding binding;
    public final WeakReference adapterRef;

    public TabItemCardHolder(WidgetLayoutBinding widgetLayoutBinding, WeakReference weakReference) {
        super((CardView) widgetLayoutBinding.rootView);
        this.binding = widgetLayoutBinding;
        this.adapterRef = weakReference;
        this.itemView.setOnClickListener(this);
        this.itemView.setOnLongClickListener(new TabItemLongClickListener(this, 0));
    }

    @Override
    public final void onClick(View view) {
        MediaItem mediaItem;
        HomeTabItemAdapter homeTabItemAdapter = (HomeTabItemAdapter) this.adapterRef.get();
        if (homeTabItemAdapter != null) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            // The short-circuit keeps b from being called with -1, and mediaItem is assigned
            // inside the condition only when the position is valid.
            if (bindingAdapterPosition != -1 && (mediaItem = (MediaItem) homeTabItemAdapter.b(bindingAdapterPosition)) != null) {
                TabItemListener tabItemListener = homeTabItemAdapter.itemClickListener;
                if (tabItemListener != null) {
                    tabItemListener.onItemClick(mediaItem);
                }
            }
        }
    }
}
