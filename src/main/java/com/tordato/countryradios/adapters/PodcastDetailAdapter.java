/*
 * Podcast episode list adapter that is held in list mode and reports a constant order code of 3.
 */
package com.tordato.countryradios.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.radios.egypt.R;

public final class PodcastDetailAdapter extends CountryRadiosAdapter {
    public PodcastDetailAdapter(Context context) {
        super(context, 0);

        // Grid mode is turned off once here, and setGridModeEnabled throws, so the layout can't be
        // switched to grid afterwards.
        mGridModeEnabled = false;
    }

    @Override
    public final void setGridModeEnabled(boolean enabled) {
        throw new RuntimeException("setGridModeEnabled is not supported on PodcastDetailAdapter");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 2 inflates the episode row layout and type 3 builds an ad holder; any other
        // type returns null.
        switch (viewType) {
            case 2:
                return new ListViewHolder(viewGroup, R.layout.cr_podcast_episode);
            case 3:
                return new AdViewHolder(viewGroup);
            default:
                return null;
        }
    }

    @Override
    protected final int getOrder() {
        return 3;
    }
}
