package io.bidmachine.rendering.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.HttpURLConnection;
import java.net.URL;

import io.bidmachine.util.Callback;

/** Opens a link in the app that handles it, and fires tracking requests. */
public final class IntentLauncher {

    private IntentLauncher() {
    }

    /** Tells the callback (on the main thread) whether an activity took the link. */
    public static void launch(Context context, Uri uri, Callback callback) {
        boolean opened;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            opened = true;
        } catch (ActivityNotFoundException | SecurityException e) {
            opened = false;
        }
        HandlerUtils.postCallback(opened, callback);
    }

    /** Sends a GET to the URL on a background thread; a missing URL or a failure does nothing. */
    public static void startRequest(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                connection.getResponseCode();
            } catch (Exception ignored) {
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "IntentLauncherRequest").start();
    }
}
