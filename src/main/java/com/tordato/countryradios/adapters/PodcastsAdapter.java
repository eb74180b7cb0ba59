/*
 * Podcast list adapter whose order code is 0 while mIsSearching is true and 1 otherwise.
 */
package com.tordato.countryradios.adapters;

import android.content.Context;

public final class PodcastsAdapter extends CountryRadiosAdapter {
    private boolean mIsSearching = false;

    public PodcastsAdapter(Context context, int mode) {
        super(context, mode);
    }

    @Override
    protected final int getOrder() {
        return mIsSearching ? 0 : 1;
    }
}
