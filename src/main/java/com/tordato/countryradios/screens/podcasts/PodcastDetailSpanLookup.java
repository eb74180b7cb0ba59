/*
 * Returns the item size that the fragment's current adapter reports for a position, or 0 when
 * there is no adapter; 4 is passed to the base class constructor.
 */
package com.tordato.countryradios.screens.podcasts;

import com.tordato.countryradios.base.adapters.BaseAdAdapter2;

public final class PodcastDetailSpanLookup extends android.support.v4.media.d {
    public final PodcastDetailFragment fragment;

    public PodcastDetailSpanLookup(PodcastDetailFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final int D(int position) {
        BaseAdAdapter2 baseAdAdapter2 = this.fragment.adapter;
        // The adapter is read on every call, so replacing or clearing fragment.adapter takes
        // effect at once. requireContext throws if the fragment is not attached.
        return baseAdAdapter2 == null ? 0 : baseAdAdapter2.getItemSize(this.fragment.requireContext().getResources(), position);
    }
}
