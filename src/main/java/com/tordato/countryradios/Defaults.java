package com.tordato.countryradios;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.radios.egypt.R;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract holder of the shared companion instance and of the main graph's global actions.
 */
public abstract class Defaults {
    @NotNull
    public static final DefaultsCompanion Companion = new DefaultsCompanion();

    /** The main graph's global action to the search screen. */
    public static NavDirections actionToSearchFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_searchFragment);
    }

    /** The main graph's global action to the detail screen of the podcast. */
    public static NavDirections actionToPodcastDetailFragment(Podcast podcast) {
        return new CrNavGraphMainDirections$ActionToPodcastDetailFragment(podcast);
    }
}
