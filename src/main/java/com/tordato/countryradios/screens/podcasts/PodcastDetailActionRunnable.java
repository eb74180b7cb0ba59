/*
 * Runs one of two deferred actions on a PodcastDetailFragment, chosen by kind. With kind 0 it
 * checks whether the description text got ellipsized and, if so, reveals the see-more control and
 * wires its click handler. Any other kind asks the fragment's view model to load data, but only
 * when a podcast is set.
 */
package com.tordato.countryradios.screens.podcasts;

import android.text.Layout;
import android.view.View;

public final class PodcastDetailActionRunnable implements Runnable {
    public final int kind;
    public final PodcastDetailFragment fragment;

    public PodcastDetailActionRunnable(PodcastDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PodcastDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PodcastDetailFragment.Companion companion = PodcastDetailFragment.Companion;
                if (fragment.getView() != null) {
                    // Show the "show more" toggle only when the description is truncated
                    Layout layout = fragment.getBinding().tvPodcastDescription.getLayout();
                    // getLayout is null until the text view has been laid out. Only the last
                    // laid-out line is checked, since an end ellipsis on a line-limited text lands
                    // there.
                    if (layout != null && layout.getEllipsisCount(layout.getLineCount() - 1) > 0) {
                        fragment.getBinding().tvSeeMore.setVisibility(View.VISIBLE);
                        // Nothing here hides the control again, so when the text fits, its
                        // visibility stays as it already was.
                        fragment.getBinding().tvSeeMore.setOnClickListener(new PodcastDetailClickListener(fragment, 0));
                    }
                }
                return;
            default:
                PodcastDetailFragment.Companion companion2 = PodcastDetailFragment.Companion;
                // Without a podcast no load is requested and the runnable is a no-op.
                if (fragment.podcast != null) {
                    fragment.getViewModel().loadData();
                }
                return;
        }
    }
}
