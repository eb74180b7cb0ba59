/*
 * Helpers for the cast code: posting work to the main thread, and choosing the content type sent
 * with a cast load.
 */
package com.garlano.coreprovider.cast;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.text.v;

public abstract class CastUtils {

    public static void runOnMainThread(Runnable r) {
        // Each call creates a new Handler on the main looper. post returns without waiting for r
        // to run, and the return value is ignored.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(r);
    }

    // Guesses the stream's MIME type from the URL with its query removed.
    public static String getMimeType(String url) {
        String cleanUrl = Uri.parse(url).buildUpon().clearQuery().toString();

        // Checks run in this order and the first match wins. A URL matching none of them gets
        // audio/wav.
        if (v.L(cleanUrl, ".mpd", false)) {
            return "application/dash+xml";
        } else if (v.L(cleanUrl, ".m3u8", false)) {
            return "application/vnd.apple.mpegurl";
        } else if (androidx.media3.container.b.z(".*\\.ism(l)?(/manifest(\\(.+\\))?)?", cleanUrl)) {
            return "application/vnd.ms-sstr+xml";
        } else if (v.L(cleanUrl, ".mp3", false)) {
            return "audio/mp3";
        } else if (v.L(cleanUrl, ".aac", false)) {
            return "audio/mp4";
        } else {
            return "audio/wav";
        }
    }
}
