/*
 * Row holder for the grid layout. It keeps the icon and title views of an inflated grid item and
 * turns taps and long presses into calls on the owning adapter. It reaches the adapter only
 * through a weak reference, so the holder alone does not keep the adapter alive. Each event first
 * checks that the holder is still bound to a position and that the adapter has not been collected.
 */
package com.tordato.countryradios.screens.home.tabitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.fullstory.FSWrapper;
import com.tordato.radios.egypt.R;

import java.lang.ref.WeakReference;

public final class HomeTabItemAdapter$GridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final WeakReference adapter;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public HomeTabItemAdapter$GridViewHolder(View view, WeakReference weakReference) {
        super(view);
        this.adapter = weakReference;
        this.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
        view.setOnClickListener(this);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override // android.view.View.OnLongClickListener
            public final boolean onLongClick(View v) {
                HomeTabItemAdapter$GridViewHolder holder = HomeTabItemAdapter$GridViewHolder.this;
                // A position of -1 means the holder is no longer bound to an item, and the long
                // press is then swallowed without a callback.
                if (holder.getBindingAdapterPosition() != -1) {
                    HomeTabItemAdapter it = (HomeTabItemAdapter) holder.adapter.get();
                    if (it != null) {
                        HomeTabItemAdapter._access$onViewHolderItemLongClicked(it);
                    }
                }
                // Returning true consumes the long press even when nothing was dispatched, so no
                // click follows it.
                return true;
            }
        });
        FSWrapper.INSTANCE.unmask(view);
    }

    public final void onClick(View view) {
        HomeTabItemAdapter adapter2 = (HomeTabItemAdapter) this.adapter.get();
        if (adapter2 != null) {
            // The position is read at tap time rather than stored at bind time, so moved or
            // removed items resolve to their current index.
            int bindingAdapterPosition = getBindingAdapterPosition();
            if (bindingAdapterPosition != -1) {
                HomeTabItemAdapter._access$onViewHolderItemClicked(adapter2, bindingAdapterPosition);
            }
        }
    }
}
