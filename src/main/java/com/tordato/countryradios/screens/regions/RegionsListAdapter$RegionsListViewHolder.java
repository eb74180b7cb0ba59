/*
 * Row holder for the regions list that keeps the item binding and a weak reference to its owner;
 * the binding's card root becomes the itemView.
 */
package com.tordato.countryradios.screens.regions;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.fullstory.FSWrapper;
import com.tordato.countryradios.databinding.CrRegionsItemBinding;
import com.inmobi.media.c7$$ExternalSyntheticLambda0;

import java.lang.ref.WeakReference;

public final class RegionsListAdapter$RegionsListViewHolder extends RecyclerView.ViewHolder
{
    public final CrRegionsItemBinding binding;
    public final WeakReference owner;

    public RegionsListAdapter$RegionsListViewHolder(final CrRegionsItemBinding binding, final WeakReference owner) {
        super((CardView)binding.rootView);
        this.binding = binding;
        this.owner = owner;
        // The click listener is set once here, at creation, so it serves every region this holder
        // is later rebound to; FSWrapper.unmask is then applied to the same view.
        this.itemView.setOnClickListener(new c7$$ExternalSyntheticLambda0(this, 13));
        FSWrapper.INSTANCE.unmask(this.itemView);
    }
}
