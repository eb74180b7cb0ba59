/*
 * Main-screen event carrying a podcast id. Equality and hashing use only that id, so two items
 * with the same id count as the same key in sets and maps.
 */
package com.tordato.countryradios.screens.main;

public final class PodcastIdItem implements MainEvent {

    public final long podcastId;

    public PodcastIdItem(long podcastId) {
        this.podcastId = podcastId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastIdItem)) {
            return false;
        }
        PodcastIdItem podcastIdItem = (PodcastIdItem) obj;
        return this.podcastId == podcastIdItem.podcastId;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which compares only podcastId.
        return Long.hashCode(this.podcastId);
    }

    @Override
    public final String toString() {
        return androidx.compose.foundation.text.modifiers.h.j(this.podcastId, "Podcast(podcastId=", ")");
    }
}
