/*
 * Reacts to SearchFragment's view model state and search events, using the fragment's binding,
 * analytics dispatcher, navigation and cast controller. For state, it toggles the loading
 * indicator and sends a screen analytics event once loading ends, whether it succeeded or failed.
 * For events, a selected podcast opens the podcast detail screen with the podcast as an argument.
 * A selected playable item is handed to the media controller with a source tag. A show-more
 * request opens the full results screen for one content type. Any state or event outside these
 * cases throws NoWhenBranchMatchedException.
 */
package com.tordato.countryradios.screens.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.ScreenEvent;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.countryradios.base.viewmodel.Failure;
import com.tordato.countryradios.base.viewmodel.LoadingState;
import com.tordato.countryradios.base.viewmodel.Success;
import com.tordato.countryradios.base.viewmodel.ViewModelMarker;
import com.tordato.radios.egypt.R;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class serves two lambdas, chosen by kind. Kind 0 renders the view model state; any other
 * value handles SearchEvent events.
 */
public final class SearchEventHandler implements Function1<Object, Unit> {
    /**
     * invoke casts its argument according to this value, so passing the wrong object type for the
     * kind throws ClassCastException.
     */
    public final int kind;
    public final SearchFragment fragment;

    /**
     * Value stored under tordato.STATISTICS in each playback request bundle.
     */
    private static final String OPTION_SEARCH = "SEARCH";

    public SearchEventHandler(SearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    // The dispatcher is read from the Lazy only on Success or Failure, so a
                    // loading state never forces it to be created.
                    Lazy analyticsManager = fragment.analyticsManager;
                    ViewModelMarker state = (ViewModelMarker) o;
                    if (state instanceof LoadingState) {
                        fragment.getBinding().loadingIndicator.setVisibility(View.VISIBLE);
                    } else if (state instanceof Success) {
                        ((AnalyticsDispatcher) analyticsManager.getValue()).dispatchEvent(ScreenEvent.INSTANCE);
                        fragment.getBinding().loadingIndicator.setVisibility(View.GONE);
                    } else if (state instanceof Failure) {
                        ((AnalyticsDispatcher) analyticsManager.getValue()).dispatchEvent(ScreenEvent.INSTANCE);
                        fragment.getBinding().loadingIndicator.setVisibility(View.GONE);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SearchEvent event = (SearchEvent) o;
                    if (event instanceof SelectedListItem) {
                        androidx.arch.core.executor.d.v(fragment.getBinding().searchEditText);
                        MediaItem selectedItem = ((SelectedListItem) event).getItem();
                        if (selectedItem instanceof Podcast) {
                            Podcast podcast = (Podcast) selectedItem;
                            // The returned NavController moves from the search screen to the
                            // podcast detail destination.
                            NavController navController = androidx.media3.common.audio.b.i(fragment);
                            Bundle args = new Bundle();
                            // This type check picks how the podcast is stored under argPodcast: as
                            // a Parcelable if Podcast implements it, otherwise as a Serializable.
                            // A type that is neither throws UnsupportedOperationException before
                            // any navigation happens.
                            if (Parcelable.class.isAssignableFrom(Podcast.class)) {
                                args.putParcelable("argPodcast", (Parcelable) (Object) podcast);
                            } else {
                                if (!Serializable.class.isAssignableFrom(Podcast.class)) {
                                    throw new UnsupportedOperationException(Podcast.class.getName()
                                            .concat(" must implement Parcelable or Serializable or must be an Enum."));
                                }
                                args.putSerializable("argPodcast", (Serializable) (Object) podcast);
                            }
                            navController.navigate(R.id.action_searchFragment_to_podcastDetailFragment, args, null);
                        } else if (selectedItem instanceof Playable) {
                            CastManager castController = this.fragment.castController;
                            android.support.v4.media.i controller = (android.support.v4.media.i) castController.getMediaController();
                            // When getMediaController returns null, a selected playable starts no
                            // request and nothing else happens.
                            if (controller != null) {
                                // play the selected item
                                Bundle bundle = new Bundle(1);
                                // Marks the source of this playback request as SEARCH under the
                                // tordato.STATISTICS key.
                                bundle.putString("tordato.STATISTICS", OPTION_SEARCH);
                                // Passes the tagged bundle and the item's media ID to the
                                // controller.
                                controller.p().a(bundle, selectedItem.getMediaID());

                                kotlin.jvm.a.s(true, true, true);
                            }
                        }
                    } else if (event instanceof ShowMoreResults) {
                        // The content type is forwarded unchanged as the contentType argument of
                        // the full results screen.
                        int contentType = ((ShowMoreResults) event).contentType;
                        NavController navController = androidx.media3.common.audio.b.i(fragment);
                        Bundle args = new Bundle();
                        args.putInt("contentType", contentType);
                        navController.navigate(R.id.action_to_searchResultsFullFragment, args, null);
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
