/*
 * Handles three clicks on the podcast detail screen, chosen by kind. Kind 0 switches the
 * description between a four-line ellipsized view and full text, and swaps the toggle label to
 * match. Kind 1 toggles the podcast's saved state and shows the result on the favorite icon. Any
 * other kind expands the app bar and scrolls the episode list back to the top.
 */
package com.tordato.countryradios.screens.podcasts;

import android.text.TextUtils;
import android.view.View;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.radios.egypt.R;

public final class PodcastDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final PodcastDetailFragment fragment;

    public PodcastDetailClickListener(PodcastDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PodcastDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PodcastDetailFragment.Companion companion = PodcastDetailFragment.Companion;
                // Exactly 4 max lines counts as collapsed. Any other value, including the
                // Integer.MAX_VALUE set below, counts as expanded and collapses back to 4.
                if (fragment.getBinding().tvPodcastDescription.getMaxLines() == 4) {
                    fragment.getBinding().tvPodcastDescription.setMaxLines(Integer.MAX_VALUE);
                    fragment.getBinding().tvPodcastDescription.setEllipsize(null);
                    fragment.getBinding().tvSeeMore.setText(R.string.TRANS_COMMON_SHOW_LESS);
                } else {
                    fragment.getBinding().tvPodcastDescription.setMaxLines(4);
                    fragment.getBinding().tvPodcastDescription.setEllipsize(TextUtils.TruncateAt.END);
                    fragment.getBinding().tvSeeMore.setText(R.string.TRANS_COMMON_SHOW_MORE);
                }
                return;
            case 1:
                Podcast podcast = fragment.podcast;
                // A click made before the podcast has been set does nothing.
                if (podcast != null) {
                    // lazyState must yield a UserContentUseCase, and the value returned by
                    // toggleSaved goes straight to updateFavoriteIcon.
                    fragment.updateFavoriteIcon(((UserContentUseCase) fragment.lazyState.getValue()).toggleSaved(podcast));
                    return;
                }
                return;
            default:
                PodcastDetailFragment.Companion companion2 = PodcastDetailFragment.Companion;
                // Expanding the bar with animation and then scrolling to position 0 returns the
                // whole screen to its top.
                fragment.getBinding().appBarLayout.setExpanded(true, true);
                fragment.getBinding().rvEpisodes.scrollToPosition(0);
                return;
        }
    }
}
