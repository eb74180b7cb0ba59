/*
 * Plain mutable holder for one image entry: a numeric id, a pixel width and height, and a URL
 * string. Every field is public, so the getters and setters are a convenience and not the only way
 * in.
 */
package com.garlano.mytuner.dataprovider.api;

public final class Artwork {
    public long id;
    public int width;
    public int height;
    public String url;

    public Artwork() {
    }

    public final long getId() {
        return this.id;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
