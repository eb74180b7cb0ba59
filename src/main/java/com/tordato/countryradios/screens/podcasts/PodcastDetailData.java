/*
 * Value holder for a podcast's description text and its episode list, with field-by-field
 * equality, hashing and a readable toString. The list is stored as passed rather than copied, so
 * later changes to the caller's list show through here.
 */
package com.tordato.countryradios.screens.podcasts;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PodcastDetailData {
    public final String description;
    public final List episodes;
    
    public PodcastDetailData(final String description, final List episodes) {
        this.description = description;
        this.episodes = episodes;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PodcastDetailData)) {
            return false;
        }
        final PodcastDetailData podcastDetailData = (PodcastDetailData)o;
        // Intrinsics.areEqual is Kotlin's null-safe equals, so a null episodes list equals only
        // another null list.
        return Intrinsics.areEqual(this.description, podcastDetailData.description) && Intrinsics.areEqual(this.episodes, podcastDetailData.episodes);
    }
    
    @Override
    public final int hashCode() {
        final int hashCode = this.description.hashCode();
        final List episodes = this.episodes;
        int hashCode2;
        if (episodes == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = episodes.hashCode();
        }
        // Combines the fields as description hash * 31 + episodes hash, with a null list counting
        // as 0; for example, description hash 2 with null episodes gives 62.
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        final String description = this.description;
        final List episodes = this.episodes;
        final StringBuilder sb = new StringBuilder("PodcastDetailData(description=");
        sb.append(description);
        sb.append(", episodes=");
        sb.append(episodes);
        sb.append(")");
        return sb.toString();
    }
}
