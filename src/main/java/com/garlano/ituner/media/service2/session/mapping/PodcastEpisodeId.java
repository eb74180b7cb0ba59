/*
 * Media id for one podcast episode, carrying both the episode id and the id of its podcast. toKey
 * writes both ids with the literals "PodcastEpisode:" and "/Podcast:", the same literals
 * MediaIdParser reads. Equality needs both ids to match.
 */
package com.garlano.ituner.media.service2.session.mapping;

import android.support.v4.media.m;

import androidx.compose.foundation.text.modifiers.h;

public final class PodcastEpisodeId implements MediaId {
    public final long episodeId;
    public final long podcastId;

    public PodcastEpisodeId(long episodeId, long podcastId) {
        this.episodeId = episodeId;
        this.podcastId = podcastId;
    }

    @Override // com.garlano.ituner.media.service2.session.mapping.MediaId
    public final String toKey() {
        StringBuilder sr = h.r(this.episodeId, "PodcastEpisode:", "/Podcast:");
        // podcastId goes last, after the "/Podcast:" literal.
        sr.append(this.podcastId);
        return sr.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastEpisodeId)) {
            return false;
        }
        PodcastEpisodeId podcastEpisodeId = (PodcastEpisodeId) obj;
        return this.episodeId == podcastEpisodeId.episodeId && this.podcastId == podcastEpisodeId.podcastId;
    }

    public final int hashCode() {
        // Example: episodeId 2 and podcastId 5 give 2 * 31 + 5 = 67.
        return Long.hashCode(this.podcastId) + (Long.hashCode(this.episodeId) * 31);
    }

    public final String toString() {
        StringBuilder sr = h.r(episodeId, "PodcastEpisodeId(episodeId=", ", podcastId=");
        return m.k(podcastId, ")", sr);
    }
}
