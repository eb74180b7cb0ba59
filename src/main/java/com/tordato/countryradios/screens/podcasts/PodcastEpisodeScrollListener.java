/*
 * Follows scroll-state changes of the transcript RecyclerView and records on the fragment whether
 * the user is scrolling. When a user drag begins, it turns off auto-sync and shows the
 * jump-to-current button. It does nothing once the fragment's binding is null.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.tordato.countryradios.databinding.CrFragmentPodcastEpisodeDetailBinding;

public final class PodcastEpisodeScrollListener extends RecyclerView.OnScrollListener {
    public final PodcastEpisodeDetailFragment fragment;

    public PodcastEpisodeScrollListener(PodcastEpisodeDetailFragment podcastEpisodeDetailFragment) {
        this.fragment = podcastEpisodeDetailFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = this.fragment;
        CrFragmentPodcastEpisodeDetailBinding podcastEpisodeDetailBinding2 = podcastEpisodeDetailFragment._binding;
        // A null binding means the fragment has no view, so no state is changed.
        if (podcastEpisodeDetailBinding2 != null) {
            // State 0 is RecyclerView.SCROLL_STATE_IDLE and state 1 is SCROLL_STATE_DRAGGING.
            // State 2, SCROLL_STATE_SETTLING, leaves the user-scrolling flag as it was.
            if (i == 0) {
                podcastEpisodeDetailFragment.setUserScrolling(false);
            } else if (i == 1) {
                podcastEpisodeDetailFragment.setUserScrolling(true);
                // Only a user drag while the transcript follows playback shows the button, and
                // turning the following off stops repeats.
                if (podcastEpisodeDetailFragment.isAutoSyncEnabled()) {
                    podcastEpisodeDetailFragment.setAutoSyncEnabled(false);
                    podcastEpisodeDetailBinding2.jumpToCurrentButton.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
