/*
 * Value type for a play-radio action that carries a nullable radio ID, a nullable website slug and
 * a favorite flag. equals, hashCode and toString cover all three fields, so instances can serve as
 * map keys or be compared by value.
 */
package com.tordato.countryradios.parsers.model;

import a.d$$ExternalSyntheticOutline0;

import kotlin.jvm.internal.Intrinsics;

public final class AppProxyAction$PlayRadio implements AppProxyAction {
    public final Long eitherRadioID;
    public final String eitherWebsiteSlug;
    public final boolean addFavorite;

    public AppProxyAction$PlayRadio(Long eitherRadioID, String eitherWebsiteSlug, boolean addFavorite) {
        this.eitherRadioID = eitherRadioID;
        this.eitherWebsiteSlug = eitherWebsiteSlug;
        this.addFavorite = addFavorite;
    }

    /**
     * Builds the ID form. The slug is always null here, so two actions made from the same id and
     * flag are equal.
     */
    public AppProxyAction$PlayRadio(long radioId, boolean addFavorite) {
        this(Long.valueOf(radioId), null, addFavorite);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppProxyAction$PlayRadio)) {
            return false;
        }
        AppProxyAction$PlayRadio otherAction = (AppProxyAction$PlayRadio) other;
        // Nulls compare equal to nulls, so when both IDs are null the actions match on slug and
        // flag alone.
        if (!Intrinsics.areEqual(this.eitherRadioID, otherAction.eitherRadioID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eitherWebsiteSlug, otherAction.eitherWebsiteSlug)) {
            return false;
        }
        if (this.addFavorite == otherAction.addFavorite) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long radioId = this.eitherRadioID;
        int hashCode = (radioId == null ? 0 : radioId.hashCode()) * 31;
        String slug = this.eitherWebsiteSlug;
        int hashCode2 = slug == null ? 0 : slug.hashCode();
        boolean favorite = this.addFavorite;
        int favoriteHash = favorite ? 1 : 0;
        // Combines the fields as (h(id)*31 + h(slug))*31 + flag, with nulls counted as 0. For
        // example, id 5 with a null slug and true gives (155+0)*31+1 = 4806.
        return ((hashCode + hashCode2) * 31) + favoriteHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayRadio(eitherRadioID=");
        sb.append(this.eitherRadioID);
        sb.append(", eitherWebsiteSlug=");
        sb.append(this.eitherWebsiteSlug);
        sb.append(", addFavorite=");
        return d$$ExternalSyntheticOutline0.m(sb, this.addFavorite, ")");
    }
}
