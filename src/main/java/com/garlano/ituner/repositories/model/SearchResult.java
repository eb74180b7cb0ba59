/*
 * Holds one immutable search hit: a radio id, its title and a lastUpdated long. The constructor
 * takes them in the order radioId, lastUpdated, title.
 */
package com.garlano.ituner.repositories.model;

public final class SearchResult {
    public final long lastUpdated;
    public final long radioId;
    public final String title;

    public SearchResult(long radioId, long lastUpdated, String title) {
        this.radioId = radioId;
        this.title = title;
        this.lastUpdated = lastUpdated;
    }
}
