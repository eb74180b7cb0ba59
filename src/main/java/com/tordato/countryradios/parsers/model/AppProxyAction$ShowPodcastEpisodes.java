/*
 * Value type for showing a podcast's episodes, holding a nullable podcast ID, a nullable website
 * slug and a favorite flag, with equality and hashing over all three. It matches the play-radio
 * action field for field, but the instanceof check keeps the two types from ever being equal.
 */
package com.tordato.countryradios.parsers.model;

import a.d$$ExternalSyntheticOutline0;

import kotlin.jvm.internal.Intrinsics;

public final class AppProxyAction$ShowPodcastEpisodes implements AppProxyAction {
    public final Long eitherPodcastID;
    public final String eitherWebsiteSlug;
    public final boolean addFavorite;

    public AppProxyAction$ShowPodcastEpisodes(Long eitherPodcastID, String eitherWebsiteSlug, boolean addFavorite) {
        this.eitherPodcastID = eitherPodcastID;
        this.eitherWebsiteSlug = eitherWebsiteSlug;
        this.addFavorite = addFavorite;
    }

    /**
     * ID form: boxes the id and leaves the slug null.
     */
    public AppProxyAction$ShowPodcastEpisodes(long podcastId, boolean addFavorite) {
        this(Long.valueOf(podcastId), null, addFavorite);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppProxyAction$ShowPodcastEpisodes)) {
            return false;
        }
        AppProxyAction$ShowPodcastEpisodes otherAction = (AppProxyAction$ShowPodcastEpisodes) other;
        if (!Intrinsics.areEqual(this.eitherPodcastID, otherAction.eitherPodcastID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eitherWebsiteSlug, otherAction.eitherWebsiteSlug)) {
            return false;
        }
        // The flag is compared last, so differing flags make otherwise identical actions unequal.
        if (this.addFavorite == otherAction.addFavorite) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long podcastId = this.eitherPodcastID;
        int hashCode = (podcastId == null ? 0 : podcastId.hashCode()) * 31;
        String slug = this.eitherWebsiteSlug;
        int hashCode2 = slug == null ? 0 : slug.hashCode();
        boolean favorite = this.addFavorite;
        int favoriteHash = favorite ? 1 : 0;
        // Uses the same formula as the play-radio action. For example, id 2 with a null slug and
        // false gives (62+0)*31+0 = 1922. Equal hashes across the two types are therefore
        // possible, but equals still tells them apart.
        return ((hashCode + hashCode2) * 31) + favoriteHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowPodcastEpisodes(eitherPodcastID=");
        sb.append(this.eitherPodcastID);
        sb.append(", eitherWebsiteSlug=");
        sb.append(this.eitherWebsiteSlug);
        sb.append(", addFavorite=");
        return d$$ExternalSyntheticOutline0.m(sb, this.addFavorite, ")");
    }
}
