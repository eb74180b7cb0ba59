package com.ixnedor.sdk.internal;

import android.content.Context;

import java.util.UUID;

// Written from its caller (no source file holds it): the SDK's helpers that the files
// in the build call: a new install id, random for each install; the text between two markers.
public final class Utils {
    private Utils() {}

    public static String createInstallId(Context context) {
        return UUID.randomUUID().toString();
    }

    /** The text between the first open marker and the close marker after it; null if either is missing. */
    public static String substringBetween(String text, String open, String close) {
        if (text == null) {
            return null;
        }
        int start = text.indexOf(open);
        if (start < 0) {
            return null;
        }
        start += open.length();
        int end = text.indexOf(close, start);
        return end < 0 ? null : text.substring(start, end);
    }
}
