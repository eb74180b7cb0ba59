/*
 * Keeps the episode transcript search in step with its text field. After each edit it shows or
 * hides the clear button, passes the query to the fragment, and reports transcript search use to
 * analytics once. Only afterTextChanged does work.
 */
package com.tordato.countryradios.screens.podcasts;

import android.text.Editable;
import android.text.TextWatcher;

import com.garlano.ituner.managers.analytics.events.UsedTranscriptSearch;

public final class PodcastEpisodeTextWatcher implements TextWatcher {
    public final PodcastEpisodeDetailFragment fragment;

    public PodcastEpisodeTextWatcher(PodcastEpisodeDetailFragment podcastEpisodeDetailFragment) {
        this.fragment = podcastEpisodeDetailFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String str;
        String str2;
        // A null Editable, or a null string from it, is treated as an empty query.
        if (editable == null || (str2 = editable.toString()) == null) {
            str = "";
        } else {
            str = str2;
        }
        PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = this.fragment;
        // Any non-empty text shows the clear button (0, View.VISIBLE), and empty text hides it (8,
        // View.GONE).
        podcastEpisodeDetailFragment.getBinding().btnClearSearch.setVisibility(str.length() > 0 ? 0 : 8);
        podcastEpisodeDetailFragment.onSearchQueryChanged(str);
        // flagUnused is set before the dispatch and never cleared here, so the event fires at most
        // once per fragment instance however often the text changes.
        if (str.length() > 0 && !podcastEpisodeDetailFragment.flagUnused) {
            podcastEpisodeDetailFragment.flagUnused = true;
            podcastEpisodeDetailFragment.getAnalytics().dispatchEvent(UsedTranscriptSearch.INSTANCE);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
