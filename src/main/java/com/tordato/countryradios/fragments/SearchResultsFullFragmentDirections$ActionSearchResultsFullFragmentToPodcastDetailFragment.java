/*
 * Navigation action from the full search results screen to the podcast detail screen. getActionId
 * supplies the action id and getArguments packs the one Podcast into a Bundle under the key
 * "argPodcast". equals, hashCode and toString depend only on that Podcast.
 */
package com.tordato.countryradios.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.radios.egypt.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SearchResultsFullFragmentDirections$ActionSearchResultsFullFragmentToPodcastDetailFragment implements NavDirections {

    public final Podcast argPodcast;

    @Override
    public final int getActionId() {
        return R.id.action_searchResultsFullFragment_to_podcastDetailFragment;
    }

    public SearchResultsFullFragmentDirections$ActionSearchResultsFullFragmentToPodcastDetailFragment(
    Podcast argPodcast
    ) {
        this.argPodcast = argPodcast;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle is made on every call, so a caller may change it without affecting later
        // calls.
        Bundle bundle = new Bundle();
        // The check is on the Podcast class, not the instance, so every call takes the same
        // branch. Parcelable wins when both interfaces apply, and a class with neither leads to
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Podcast.class)) {
            bundle.putParcelable("argPodcast", (Parcelable) (Object) this.argPodcast);
        } else if (Serializable.class.isAssignableFrom(Podcast.class)) {
            bundle.putSerializable("argPodcast", (Serializable) this.argPodcast);
        } else {
            throw new UnsupportedOperationException(Podcast.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsFullFragmentDirections$ActionSearchResultsFullFragmentToPodcastDetailFragment)) {
            return false;
        }
        // Compares through Intrinsics.areEqual rather than calling equals on the field.
        if (!Intrinsics.areEqual(this.argPodcast, ((SearchResultsFullFragmentDirections$ActionSearchResultsFullFragmentToPodcastDetailFragment) obj).argPodcast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on argPodcast directly, so argPodcast must be non-null when hashing.
        return this.argPodcast.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionSearchResultsFullFragmentToPodcastDetailFragment(argPodcast=" + this.argPodcast + ")";
    }
}
