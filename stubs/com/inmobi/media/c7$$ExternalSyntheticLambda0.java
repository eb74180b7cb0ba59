// Stand-in for the minified R8 lambda com.inmobi.media.c7$$ExternalSyntheticLambda0, the click
// listener that the other version's regions list row (RegionsListAdapter$RegionsListViewHolder, kind
// 13) sets. Only the kind its caller passes: the row's region goes to the
// adapter's itemClickListener, as the built regions list's row (androidx.mediarouter.app.c 13) opens
// its region.
package com.inmobi.media;

import android.view.View;

import com.garlano.ituner.repositories.model.RegionData;
import com.tordato.countryradios.screens.regions.RegionsListAdapter;
import com.tordato.countryradios.screens.regions.RegionsListAdapter$ItemClickedListener;
import com.tordato.countryradios.screens.regions.RegionsListAdapter$RegionsListViewHolder;

public final class c7$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c7$$ExternalSyntheticLambda0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 13) {
            RegionsListAdapter$RegionsListViewHolder holder = (RegionsListAdapter$RegionsListViewHolder) target;
            RegionsListAdapter adapter = (RegionsListAdapter) holder.owner.get();
            int position = holder.getBindingAdapterPosition();
            // A row no longer bound, or an adapter gone, has no region to tell about.
            if (adapter == null || position == -1) return;
            RegionsListAdapter$ItemClickedListener listener = adapter.itemClickListener;
            if (listener != null) {
                listener.onItemClicked((RegionData) adapter.regions.get(position));
            }
        }
    }
}
