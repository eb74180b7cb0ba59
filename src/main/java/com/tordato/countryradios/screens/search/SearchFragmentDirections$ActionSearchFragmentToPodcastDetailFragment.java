/*
 * Navigation action from search to a podcast detail screen that carries one Podcast. It gives the
 * navigation component a fixed action id and a Bundle holding that podcast. Equality and hashing
 * depend only on the podcast, so two actions for equal podcasts compare equal.
 */
package com.tordato.countryradios.screens.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.radios.egypt.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class SearchFragmentDirections$ActionSearchFragmentToPodcastDetailFragment implements NavDirections {
    public final Podcast argPodcast;

    public SearchFragmentDirections$ActionSearchFragmentToPodcastDetailFragment(Podcast podcast){
        this.argPodcast = podcast;
    }

    @Override
    public final int getActionId() {
        return R.id.action_searchFragment_to_podcastDetailFragment;
    }

    @Override
    public final Bundle getArguments(){
        Bundle bundle = new Bundle();
        // Picks the storage form by checking the Podcast class at runtime. Parcelable is tried
        // first, then Serializable; if the class is neither, getArguments throws instead of
        // returning a bundle.
        if (Parcelable.class.isAssignableFrom(Podcast.class)) {
            // Both branches store under the key argPodcast, so the receiving side reads one key
            // whichever form was used.
            bundle.putParcelable("argPodcast", (Parcelable) (Object) this.argPodcast);
        } else if (Serializable.class.isAssignableFrom(Podcast.class)) {
            bundle.putSerializable("argPodcast", (Serializable) this.argPodcast);
        } else {
            throw new UnsupportedOperationException(Podcast.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SearchFragmentDirections$ActionSearchFragmentToPodcastDetailFragment
                && Intrinsics.areEqual(this.argPodcast, ((SearchFragmentDirections$ActionSearchFragmentToPodcastDetailFragment) obj).argPodcast);
    }

    @Override
    public final int hashCode() {
        return this.argPodcast.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionSearchFragmentToPodcastDetailFragment(argPodcast=" + this.argPodcast + ")";
    }
}
