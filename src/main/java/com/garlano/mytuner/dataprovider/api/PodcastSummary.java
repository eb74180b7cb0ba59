/*
 * Mutable holder for one podcast's list data: id, title, image URL, description and three flags
 * for favorite, hidden and subscribed. Every field is public; id and hidden have setters but no
 * getters, so readers use the fields directly. No setter checks its value, and null strings are
 * kept as given.
 */
package com.garlano.mytuner.dataprovider.api;

public final class PodcastSummary {

    public long id;
    public boolean favorite;
    public String title;
    public String imageUrl;
    public String description;
    public boolean hidden;
    public boolean subscribed;

    public final String getDescription() {
        return this.description;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isFavorite() {
        return this.favorite;
    }

    public final boolean isSubscribed() {
        return this.subscribed;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
}
