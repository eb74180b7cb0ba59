/*
 * Identifies a queue by one podcast id. Two keys are equal exactly when their ids match, and the
 * hash comes from the same id, so keys can serve as map or set keys.
 */
package com.garlano.ituner.media.service2.queue;

public final class PodcastKey implements QueueKey {
    public final long podcastId;

    public PodcastKey(long podcastId) {
        this.podcastId = podcastId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastKey)) {
            return false;
        }
        return this.podcastId == ((PodcastKey) obj).podcastId;
    }

    public final int hashCode() {
        return Long.hashCode(this.podcastId);
    }

    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(this.podcastId, "Podcast(podcastId=", ")");
    }
}
