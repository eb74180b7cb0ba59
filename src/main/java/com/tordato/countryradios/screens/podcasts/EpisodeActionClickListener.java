/*
 * Handles taps on an episode highlight or chapter: it logs one analytics event and then asks the
 * fragment to seek. kind 0 dispatches ClickedEpisodeHighlight and any other kind dispatches
 * ClickedEpisodeChapter, and both branches pass the stored value to seekToPosition.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.View;

import com.garlano.ituner.managers.analytics.events.ClickedEpisodeChapter;
import com.garlano.ituner.managers.analytics.events.ClickedEpisodeHighlight;

public final class EpisodeActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PodcastEpisodeDetailFragment fragment;
    /**
     * Passed unchanged to seekToPosition on every click, whichever kind is set.
     */
    public final long episodeId;

    public EpisodeActionClickListener(PodcastEpisodeDetailFragment fragment, long episodeId, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.episodeId = episodeId;
    }

    @Override
    public final void onClick(View view) {
        PodcastEpisodeDetailFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.getAnalytics().dispatchEvent(ClickedEpisodeHighlight.INSTANCE);
                fragment.seekToPosition(this.episodeId);
                return;
            default:
                fragment.getAnalytics().dispatchEvent(ClickedEpisodeChapter.INSTANCE);
                fragment.seekToPosition(this.episodeId);
                return;
        }
    }
}
