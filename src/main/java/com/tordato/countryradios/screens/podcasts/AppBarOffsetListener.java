/*
 * Toggles a fragment's header image as an app bar collapses, with one class serving two podcast
 * screens. The kind chosen at construction picks the fragment cast and the image. When kind is 0,
 * the fragment must be a PodcastDetailFragment and its background image is toggled. Any other kind
 * casts to PodcastEpisodeDetailFragment and toggles its header image. On each offset callback the
 * image is shown past half the scroll range and hidden otherwise, and setVisibility is only called
 * when the state would actually change.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements com.google.android.material.appbar.f {
    /**
     * Selects the branch in the callback. A fragment of the wrong type for its kind makes the cast
     * throw ClassCastException on the first offset callback.
     */
    public final int kind;
    public final Fragment fragment;

    public AppBarOffsetListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                PodcastDetailFragment podcastDetailFragment = (PodcastDetailFragment) fragment;
                PodcastDetailFragment.Companion companion = PodcastDetailFragment.Companion;
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // With a zero scroll range the bar cannot collapse, so visibility is left exactly
                // as it was.
                if (totalScrollRange == 0) {
                    return;
                }
                // Image is shown once the bar is collapsed past half its range
                boolean showImage = Math.abs(verticalOffset) > totalScrollRange / 2;
                ImageView backgroundImage = podcastDetailFragment.getBinding().backgroundImage;
                // 0 is View.VISIBLE, so this only writes when the image is not already visible,
                // avoiding redundant updates on every scroll frame.
                if (showImage && backgroundImage.getVisibility() != 0) {
                    backgroundImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (!showImage && backgroundImage.getVisibility() == 0) {
                        backgroundImage.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            default:
                PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = (PodcastEpisodeDetailFragment) fragment;
                int totalScrollRange2 = appBarLayout.getTotalScrollRange();
                if (totalScrollRange2 == 0) {
                    return;
                }
                // Same half-range rule as the first branch, applied to the episode screen.
                boolean showImage2 = Math.abs(verticalOffset) > totalScrollRange2 / 2;
                ImageView headerImage = podcastEpisodeDetailFragment.getBinding().headerImage;
                if (showImage2 && headerImage.getVisibility() != 0) {
                    headerImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    if (!showImage2 && headerImage.getVisibility() == 0) {
                        headerImage.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
        }
    }
}
