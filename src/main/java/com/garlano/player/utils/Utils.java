package com.garlano.player.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * The playlist parsers' helpers: closing their streams and checking an entry's address.
 */
public final class Utils {

    private Utils() {
    }

    /** Closes the stream, if any; a failure to close is ignored. */
    public static void closeInputStream(InputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /** Closes the reader, if any; a failure to close is ignored. */
    public static void closeBufferedReader(BufferedReader reader) {
        if (reader == null) return;
        try {
            reader.close();
        } catch (IOException ignored) {
        }
    }

    /** Whether {@code url} is an absolute address with a scheme and a host (http, mms, rtsp, ...). */
    public static boolean validateUrl(String url) {
        if (url == null || url.isEmpty()) return false;
        try {
            URI uri = new URI(url);
            return uri.getScheme() != null && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }
}
