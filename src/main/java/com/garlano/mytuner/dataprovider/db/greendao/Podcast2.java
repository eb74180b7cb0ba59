package com.garlano.mytuner.dataprovider.db.greendao;

import java.io.Serializable;

/**
 * Entity mapped to table "podcasts": the podcasts the user keeps (favourites and recents).
 */
public final class Podcast2 implements Serializable {

    public Long id;
    public String name;
    public String description;
    public String artist;
    public String artworkUrl;

    public Podcast2() {
    }

    public Podcast2(String name, String artist, String description, String artworkUrl, Long id) {
        this.name = name;
        this.artist = artist;
        this.description = description;
        this.artworkUrl = artworkUrl;
        this.id = id;
    }
}
