/*
 * Handles clicks for several controls on the podcast episode detail screen, with one class serving
 * all of them and the fixed actionId choosing the behaviour on each click. Most cases act directly
 * on the fragment's view binding. Case 3 works with the scroll listener: that listener turns
 * transcript auto-sync off when the user drags, and this case turns it back on. It then picks the
 * transcript line that matches the current playback position.
 */
package com.tordato.countryradios.screens.podcasts;

import android.support.v4.media.session.PlaybackStateCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.garlano.ituner.media.player.cast.CastManager;
import com.tordato.radios.egypt.R;

import java.util.Iterator;
import java.util.List;

public final class PodcastEpisodeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: values 0 to 4 have their own case, and any other value
     * toggles the synopsis.
     */
    public final int actionId;
    public final PodcastEpisodeDetailFragment fragment;

    public PodcastEpisodeClickListener(PodcastEpisodeDetailFragment fragment, int i) {
        this.actionId = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = this.fragment;
        switch (i) {
            case 0:
                androidx.media3.common.audio.b.i(podcastEpisodeDetailFragment).navigateUp();
                return;
            case 1:
                podcastEpisodeDetailFragment.playCurrentEpisode();
                return;
            case 2:
                // Expands the app bar with animation, then resets the summary scroll and the
                // transcript list, so all three return to their start together.
                podcastEpisodeDetailFragment.getBinding().appBarLayout.setExpanded(true, true);
                podcastEpisodeDetailFragment.getBinding().summaryScrollView.scrollTo(0, 0);
                podcastEpisodeDetailFragment.getBinding().rvTranscript.scrollToPosition(0);
                return;
            case 3:
                // Auto-sync is turned back on before the button is hidden, so a later drag can
                // turn it off and show the button again.
                podcastEpisodeDetailFragment.setAutoSyncEnabled(true);
                podcastEpisodeDetailFragment.getBinding().jumpToCurrentButton.setVisibility(View.GONE);
                CastManager castManager = podcastEpisodeDetailFragment.playerManager;
                android.support.v4.media.i mediaController = (android.support.v4.media.i) castManager.streamUrl;
                // If there is no controller or no playback state, the handler ends without
                // selecting any line.
                PlaybackStateCompat playbackState = mediaController != null ? mediaController.o() : null;
                if (playbackState != null) {
                    long position = playbackState.getPosition();
                    TranscriptAdapter transcriptAdapter = podcastEpisodeDetailFragment.transcriptAdapter;
                    List list = transcriptAdapter.visibleItems;
                    if (!list.isEmpty()) {
                        // Pick the line playing now, else the last line already passed.
                        Iterator it = list.iterator();
                        // A value of -1 means no item has ended before the position yet.
                        int lastPassedIndex = -1;
                        int index = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                index = lastPassedIndex;
                                break;
                            }
                            TranscriptItem transcriptItem = (TranscriptItem) it.next();
                            // Both ends are inclusive. With items 0-1000 and 1000-2000, a position
                            // of 1000 matches the first item and stops at index 0.
                            if (position <= transcriptItem.getEndMs() && transcriptItem.getStartMs() <= position) {
                                break;
                            }
                            // The loop goes in list order, so the last passed index it keeps
                            // belongs to the latest passed item in that order. With items 0-1000,
                            // 1000-2000 and 3000-4000 and a position of 2500, no item contains the
                            // position, and the index ends at 1.
                            if (position > transcriptItem.getEndMs()) {
                                lastPassedIndex = index;
                            }
                            index++;
                        }
                        // The index stays -1 only when no item contains the position and none has
                        // ended before it, for example a position of 50 with a first item that
                        // starts at 100. Nothing is then selected or scrolled.
                        if (index >= 0) {
                            podcastEpisodeDetailFragment.transcriptAdapter.setSelectedIndex(index);
                            podcastEpisodeDetailFragment.getBinding().rvTranscript.smoothScrollToPosition(index);
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                Editable text = podcastEpisodeDetailFragment.getBinding().etSearch.getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            default:
                // Exactly 4 lines counts as collapsed. Any other max-lines value counts as
                // expanded, so the next click collapses the synopsis back to 4 lines with an
                // ellipsis.
                if (podcastEpisodeDetailFragment.getBinding().tvSynopsis.getMaxLines() == 4) {
                    podcastEpisodeDetailFragment.getBinding().tvSynopsis.setMaxLines(Integer.MAX_VALUE);
                    podcastEpisodeDetailFragment.getBinding().tvSynopsis.setEllipsize(null);
                    podcastEpisodeDetailFragment.getBinding().showMoreButton.setText(R.string.TRANS_COMMON_SHOW_LESS);
                    return;
                }
                podcastEpisodeDetailFragment.getBinding().tvSynopsis.setMaxLines(4);
                podcastEpisodeDetailFragment.getBinding().tvSynopsis.setEllipsize(TextUtils.TruncateAt.END);
                podcastEpisodeDetailFragment.getBinding().showMoreButton.setText(R.string.TRANS_COMMON_SHOW_MORE);
                return;
        }
    }
}
