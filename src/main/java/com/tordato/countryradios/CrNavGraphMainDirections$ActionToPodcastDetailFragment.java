/*
 * Describes one navigation action, to the podcast detail screen, carrying a single Podcast
 * argument. getActionId names the action, and getArguments packs the podcast into a Bundle under
 * the key argPodcast, choosing Parcelable or Serializable storage from Podcast's class. Equality
 * and hash code depend on the podcast alone.
 */
package com.tordato.countryradios;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.tordato.radios.egypt.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CrNavGraphMainDirections$ActionToPodcastDetailFragment implements NavDirections {
    public final Podcast argPodcast;

    public CrNavGraphMainDirections$ActionToPodcastDetailFragment(Podcast podcast) {
        this.argPodcast = podcast;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CrNavGraphMainDirections$ActionToPodcastDetailFragment)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        return Intrinsics.areEqual(this.argPodcast, ((CrNavGraphMainDirections$ActionToPodcastDetailFragment) obj).argPodcast);
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return R.id.action_to_podcastDetailFragment;
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Podcast podcast = this.argPodcast;
        // The test is on the Podcast class rather than the instance, so every call takes the same
        // branch.
        if (Parcelable.class.isAssignableFrom(Podcast.class)) {
            bundle.putParcelable("argPodcast", (Parcelable) (Object) podcast);
        } else if (Serializable.class.isAssignableFrom(Podcast.class)) {
            bundle.putSerializable("argPodcast", podcast);
        } else {
            // Reached only if Podcast implements neither interface, and the message states that
            // requirement.
            throw new UnsupportedOperationException(Podcast.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Hashes the podcast alone to match equals, which requires argPodcast to be non-null here.
        return this.argPodcast.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionToPodcastDetailFragment(argPodcast=" + this.argPodcast + ")";
    }
}
