/*
 * Holds the single Podcast argument handed to the podcast detail screen; equality, hashing and
 * toString all delegate to that Podcast.
 */
package com.tordato.countryradios.screens.podcasts;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;

import kotlin.jvm.internal.Intrinsics;

public final class PodcastDetailFragmentArgs {
    public final Podcast argPodcast;

    public PodcastDetailFragmentArgs(Podcast argPodcast) {
        this.argPodcast = argPodcast;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PodcastDetailFragmentArgs)) {
            return false;
        }
        PodcastDetailFragmentArgs that = (PodcastDetailFragmentArgs) object;
        // Two instances are equal exactly when their podcasts are equal under Kotlin's null-safe
        // comparison, which also treats two nulls as equal.
        if (Intrinsics.areEqual(this.argPodcast, that.argPodcast)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        return this.argPodcast.hashCode();
    }

    @Override
    public final String toString() {
        return "PodcastDetailFragmentArgs(argPodcast=" + this.argPodcast + ")";
    }
}
