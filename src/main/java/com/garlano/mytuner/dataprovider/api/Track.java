/*
 * Mutable holder for one track: title, URL, album, artist, image URL, duration, track number, four
 * flags and three lists. Every field is public; the lists are created empty with the object and,
 * being final, are filled in place rather than replaced. They are raw ArrayLists, so their element
 * type is not checked at compile time.
 */
package com.garlano.mytuner.dataprovider.api;

import java.util.ArrayList;

public final class Track {

    public long id;
    public String title;
    public String url;
    public String album;
    public String artist;
    /**
     * final fixes the reference, not the contents; callers add and remove items but cannot swap in
     * a new list, and none of the three lists has a getter.
     */
    public final ArrayList genres = new ArrayList();
    public final ArrayList tags = new ArrayList();
    public String imageUrl;
    public final ArrayList credits = new ArrayList();
    /**
     * The setter stores any long, including negative values; no unit is fixed here.
     */
    public long duration;
    public int trackNumber;
    public boolean playable;
    public boolean downloadable;
    public boolean explicit;
    /**
     * hidden has a setter but no getter; read it through the field.
     */
    public boolean hidden;

    public final long getDuration() {
        return this.duration;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final boolean isExplicit() {
        return this.explicit;
    }

    public final boolean isPlayable() {
        return this.playable;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean isDownloadable() {
        return this.downloadable;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final int getTrackNumber() {
        return this.trackNumber;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAlbum() {
        return this.album;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }


    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setExplicit(boolean explicit) {
        this.explicit = explicit;
    }

    public final void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public final void setArtist(String artist) {
        this.artist = artist;
    }

    public final void setTrackNumber(int trackNumber) {
        this.trackNumber = trackNumber;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setAlbum(String album) {
        this.album = album;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
