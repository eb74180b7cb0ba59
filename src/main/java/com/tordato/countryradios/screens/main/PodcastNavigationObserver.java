/*
 * One-shot observer of the view model's podcastEvents that opens a podcast's detail screen. It
 * ignores events without a podcast and clears the favorite and podcast event sources. It then
 * selects the podcasts tab and navigates to the podcast detail destination, passing the podcast
 * under argPodcast. When built for the favorite flow and the podcast is not yet a favorite, it
 * finishes by prompting to add it.
 */
package com.tordato.countryradios.screens.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.compose.runtime.k2;
import androidx.lifecycle.Observer;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.Defaults;
import com.tordato.countryradios.databinding.MainActivityBinding;
import com.tordato.radios.egypt.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.Serializable;

public final class PodcastNavigationObserver implements Observer {

    public final MainActivity activity;
    public final boolean fromFavorite;

    public PodcastNavigationObserver(MainActivity mainActivity, boolean fromFavorite) {
        this.activity = mainActivity;
        this.fromFavorite = fromFavorite;
    }

    @Override
    public final void onChanged(Object obj) {
        PodcastDeeplinkInfo event = (PodcastDeeplinkInfo) obj;
        int stability = MainActivity.STABILITY;
        MainActivity mainActivity = this.activity;
        // Unregistered first, so this observer handles a single value, null included, and does not
        // receive the nulls set below.
        mainActivity.getViewModel().podcastEvents.removeObserver(this);
        if (event == null) {
            return;
        }
        Podcast podcast = event.podcast;
        if (podcast == null) {
            return;
        }
        MainViewModel viewModel = mainActivity.getViewModel();
        // Both sources are reset to null, so neither keeps this podcast or an earlier favorite
        // value.
        viewModel.favoriteEventsSource.setValue(null);
        viewModel.podcastEventsSource.setValue(null);
        MainActivityBinding mainActivityBinding = mainActivity.binding;
        if (mainActivityBinding == null) {
            mainActivityBinding = null;
        }
        ((BottomNavigationView) mainActivityBinding.bottomNavigation).setSelectedItemId(R.id.tab_podcasts);
        androidx.navigation.r navController = new androidx.navigation.r(timber.log.d.o(mainActivity));
        Defaults.Companion.getClass();
        Bundle bundle = new Bundle();
        // Stored as Parcelable when Podcast implements it, otherwise as Serializable. If it is
        // neither, an exception is thrown before any navigation.
        if (Parcelable.class.isAssignableFrom(Podcast.class)) {
            bundle.putParcelable("argPodcast", (Parcelable) (Object) podcast);
        } else {
            if (!Serializable.class.isAssignableFrom(Podcast.class)) {
                throw new UnsupportedOperationException(Podcast.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("argPodcast", podcast);
        }
        navController.c(R.id.action_to_podcastDetailFragment, bundle, null);
        if (this.fromFavorite && !event.isFavorite) {
            MainActivity.showFavoritePrompt(mainActivity, mainActivity.getString(R.string.TRANS_FAVORITE_ADD_PROMPT, podcast.getName()), new k2(15, mainActivity, event));
        }
    }
}
