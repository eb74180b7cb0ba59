package com.tordato.countryradios.screens.podcasts;

import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.PodcastEpisodeDetailBinding;

/**
 * Tracks whether the user is dragging the transcript list. It shows the jump-to-current button
 * once after each re-arm.
 */
public final class PodcastEpisodeScrollListener extends RecyclerView.OnScrollListener {
    public final PodcastEpisodeDetailFragment fragment;

    public PodcastEpisodeScrollListener(PodcastEpisodeDetailFragment podcastEpisodeDetailFragment) {
        this.fragment = podcastEpisodeDetailFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = this.fragment;
        PodcastEpisodeDetailBinding podcastEpisodeDetailBinding2 = podcastEpisodeDetailFragment.binding;
        // A null binding makes the callback do nothing.
        if (podcastEpisodeDetailBinding2 != null) {
            // 0 is SCROLL_STATE_IDLE and 1 is SCROLL_STATE_DRAGGING. Settling (2) leaves the flag
            // unchanged.
            if (i == 0) {
                podcastEpisodeDetailFragment.flagUnusedTwo = false;
            } else if (i == 1) {
                podcastEpisodeDetailFragment.flagUnusedTwo = true;
                // Only a user drag after firstLoad was set shows the button, and clearing
                // firstLoad stops repeats.
                if (podcastEpisodeDetailFragment.firstLoad) {
                    podcastEpisodeDetailFragment.firstLoad = false;
                    podcastEpisodeDetailBinding2.jumpToCurrentButton.setVisibility(0);
                }
            }
        }
    }
}
