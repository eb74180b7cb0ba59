/*
 * Turns an ad source string into a Uri and prefers a copy kept in the app cache directory. The
 * constructor fixes the cache path. exec() either calls loadListener.onLoaded() at once or passes
 * source and cachePath to q3$b on the AsyncTask thread pool, and getUri() then returns the cached
 * file or the source.
 */
package com.calsavex.ads.ads.tools;

import android.net.Uri;
import android.os.AsyncTask;

import com.calsavex.ads.Controller;
import com.tappx.a.q3$b;

import io.grpc.NameResolver$Factory;

import java.io.File;

public final class FileLoader {

    public final String source;
    public String cacheDirectory;
    public String cachePath;
    public boolean cached = false;
    public NameResolver$Factory loadListener;

    public FileLoader(String source) {
        this.source = source;
        // Resource URIs are never cached, so cacheDirectory and cachePath stay null for them;
        // exec() and getUri() test the same prefix before using either.
        if (source.contains("android.resource://")) {
            return;
        }
        cacheDirectory = Controller.getInstance().context.getCacheDir() + File.separator + "calsavex.ads-cache";
        cachePath = cacheDirectory + File.separator + source.split("/")[source.split("/").length - 1];
    }

    public boolean loading = false;

    public final void exec() {
        if (source.contains("android.resource://")) {
            if (loadListener != null) {
                loadListener.onLoaded();
            }
            return;
        }
        new File(cacheDirectory).mkdir();
        File file = new File(cachePath);
        // A zero-length file counts as missing, so cached is reset and q3$b is run again.
        if (!file.exists() || file.length() == 0) {
            cached = false;
            new q3$b(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, source, cachePath);
        } else {
            if (!file.canRead())
                file.setReadable(true);
            if (file.canRead()) {
                cached = true;
                if (loadListener != null) {
                    loadListener.onLoaded();
                }
            }
        }
    }

    public final Uri getUri() {
        if (source.contains("android.resource://")) {
            return Uri.parse(source);
        }
        File file = new File(cachePath);
        if (!file.canRead())
            file.setReadable(true);
        if (cached && file.exists() && file.length() > 0) {
            return Uri.parse(cachePath);
        }
        return Uri.parse(source);
    }
}
