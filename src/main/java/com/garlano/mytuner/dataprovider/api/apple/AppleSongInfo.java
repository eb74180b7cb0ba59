/*
 * Immutable song result holding track id, name, artist and one artwork URL, built from the first
 * artwork link given by rewriting its size part.
 */
package com.garlano.mytuner.dataprovider.api.apple;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class AppleSongInfo {
    @NotNull
    public static final AppleSongInfoCompanion Companion;
    public static final AppleSongInfo EMPTY = new AppleSongInfo(0L, "", "", "", "");
    public final long trackId;
    public final String trackName;
    public final String artistName;
    public final String artworkUrl;

    public AppleSongInfo(long trackId, String trackName, String artistName, String artwork_url_100, String artwork_url_60) {
        this.trackId = trackId;
        this.trackName = trackName;
        this.artistName = artistName;
        // Formats to 400x400b; every match of digits x digits b in the URL is replaced, e.g.
        // .../100x100bb.jpg becomes .../400x400bb.jpg.
        String artWorkUrlSize = String.format(Locale.US, "%1$dx%1$db", 400);
        Pattern pat = Pattern.compile("\\d+x\\d+b");
        Matcher matc = pat.matcher(artwork_url_100);
        this.artworkUrl = matc.replaceAll(artWorkUrlSize);
    }

    static {
        Companion = new AppleSongInfoCompanion();
    }
}
