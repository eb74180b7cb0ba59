/*
 * Immutable value holder pairing a podcast id and favourite flag with an optional Podcast object.
 * Equality, hashing and the text form all cover the three fields in declaration order, so two
 * instances built from the same values compare equal and hash alike.
 */
package com.tordato.countryradios.screens.main;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;

import io.grpc.Grpc;

public final class PodcastDeeplinkInfo {
    public final long id;
    public final boolean isFavorite;
    public final Podcast podcast;
    
    public PodcastDeeplinkInfo(final long id, final boolean isFavorite, final Podcast podcast) {
        this.id = id;
        this.isFavorite = isFavorite;
        this.podcast = podcast;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PodcastDeeplinkInfo)) {
            return false;
        }
        final PodcastDeeplinkInfo podcastDeeplinkInfo = (PodcastDeeplinkInfo)o;
        // Equal only when the ids and favourite flags match and the podcasts match under
        // Grpc.areEqual; the cheap primitive checks run first and short-circuit.
        return this.id == podcastDeeplinkInfo.id && this.isFavorite == podcastDeeplinkInfo.isFavorite && Grpc.areEqual(this.podcast, podcastDeeplinkInfo.podcast);
    }
    
    @Override
    public final int hashCode() {
        int i = Long.hashCode(this.id);
        final int n = this.isFavorite ? 1 : 0;
        final Podcast podcast = this.podcast;
        // Folds the fields with multiplier 31, and a null podcast counts as 0; for id 5, favourite
        // true and no podcast: 5*31+1 = 156, then 156*31 = 4836.
        return 31 * (i * 31 + n) + (podcast == null ? 0 : podcast.hashCode());
    }
    
    @Override
    public final String toString() {
        final long id = this.id;
        final boolean isFavorite = this.isFavorite;
        final Podcast podcast = this.podcast;
        final StringBuilder sb = new StringBuilder("PodcastDeeplinkInfo(id=");
        sb.append(id);
        sb.append(", isFavorite=");
        sb.append(isFavorite);
        sb.append(", podcast=");
        sb.append(podcast);
        sb.append(")");
        return sb.toString();
    }
}
