package com.garlano.player.mime;

/**
 * A media (MIME) type, top-level type and subtype, that a playlist parser declares it reads.
 */
public final class MediaType {

    private final String type;
    private final String subtype;

    private MediaType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /** The type video/{@code subtype}. */
    public static MediaType video(String subtype) {
        return new MediaType("video", subtype);
    }

    /** The type application/{@code subtype}. */
    public static MediaType application(String subtype) {
        return new MediaType("application", subtype);
    }
}
