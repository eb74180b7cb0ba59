/*
 * Gathers many small adapters for Glide, ExoPlayer, Media3 and other libraries in one class; each
 * method returns a fixed value, throws, or delegates to a platform or library call. Only create
 * reads the variant field, so every other method behaves the same on all instances. The static
 * helpers decide retry handling for failed media loads and convert CacheKey lists to and from
 * JSON, where chant carries kind, artists carries name and local carries version.
 */
package com.garlano.mytunerlib.player.compat;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.container.b;
import androidx.media3.exoplayer.upstream.m;

import com.garlano.mytunerlib.continuations2.CodecAdapter;
import com.garlano.mytunerlib.cache.key.CacheKey;
import com.bumptech.glide.load.engine.y;
import com.bumptech.glide.load.engine.z;
import com.bumptech.glide.load.i;
import com.bumptech.glide.load.resource.bitmap.l;
import com.bumptech.glide.load.resource.gif.g;
import com.bumptech.glide.manager.f;
import com.explorestack.protobuf.b5;
import com.facebook.j;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.k;
import com.google.android.exoplayer2.extractor.p_2;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.mediacodec.r;
import com.google.android.exoplayer2.source.hls.playlist.h;
import com.google.android.exoplayer2.source.hls.playlist.n;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.collections.t;

public final class PlayerAdapter implements com.bumptech.glide.util.pool.a,
        com.bumptech.glide.load.engine.cache.a,
        l,
        com.bumptech.glide.load.l,
        f,
        b5,
        j, com.google.android.datatransport.runtime.time.a, k, r
        , com.google.android.exoplayer2.source.chunk.l, n {
    /**
     * Picks what create returns: 4 gives a new y, and any other value gives a new ArrayList.
     */
    public final int variant;

    public PlayerAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public Object create() {
        switch (variant) {
            case 4:
                return new y();
            default:
                return new ArrayList();
        }
    }

    public static m createRetryAction(
            androidx.media3.exoplayer.upstream.l fallbackOptions,
            androidx.media3.exoplayer.upstream.n httpError
    ) {
        // Only an InvalidResponseCodeException can lead to a retry action; any other error falls
        // through to null.
        IOException mediaError = httpError.a;
        if (mediaError instanceof HttpDataSource.InvalidResponseCodeException) {
            int statusCode =
                    ((HttpDataSource.InvalidResponseCodeException) mediaError).responseCode;

            if (statusCode == 403 || statusCode == 404 || statusCode == 410 || statusCode == 416 ||
                    statusCode == 500 || statusCode == 503) {

                // Option 1 wins when both are available. For example, a 404 with a(1) false and
                // a(2) true returns m(2, 60000L, 3), while a 401 returns null whatever the
                // options.
                if (fallbackOptions.a(1)) {
                    return new m(1, 300_000L, 3);
                } else if (fallbackOptions.a(2)) {
                    return new m(2, 60_000L, 3);
                }
            }
        }

        return null;
    }

    @Override
    public void l(FragmentActivity activity) {
    }

    @Override
    public void e(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.a pool) {
    }

    @Override
    public File m(com.bumptech.glide.load.f key) {
        return null;
    }

    @Override
    public void n(com.bumptech.glide.load.f key, CodecAdapter codec) {
    }

    @Override
    public boolean k(Object resource, File file, i options) {
        // The resource must wrap a GIF drawable; any other type fails with ClassCastException
        // before the try block is entered.
        com.bumptech.glide.load.resource.gif.b drawable =
                (com.bumptech.glide.load.resource.gif.b) ((z) resource).get();
        try {
            // asReadOnlyBuffer gives an independent view over the same content, so writing it out
            // does not move the position of the GIF's own buffer.
            com.bumptech.glide.util.a.d(
                    ((g) drawable.a.b).a.d.asReadOnlyBuffer(),
                    file);
            return true;
        } catch (IOException e) {
            if (
                    Log.isLoggable("GifEncoder", 5))
                ;
            // A failed write is reported only through the false result; the exception is not
            // rethrown.
            return false;
        }
    }

    @Override
    public String j() {
        return "refresh_access_token";
    }

    @Override
    public String f() {
        return "ig_refresh_token";
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public void i() {
    }

    @Override
    public boolean c(String codecName, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }

    @Override
    public boolean secureDecodersExplicit() {
        return false;
    }

    @Override
    public boolean d(
            String feature,
            String mimeType,
            MediaCodecInfo.CodecCapabilities capabilities
    ) {
        // Calling equals on the literal makes null arguments give false instead of throwing; only
        // this one feature and MIME type pair returns true.
        return "secure-playback".equals(feature) &&
                "video/avc".equals(mimeType);
    }

    @Override
    public long a() {
        throw new NoSuchElementException();
    }

    @Override
    public long b() {
        throw new NoSuchElementException();
    }

    @Override
    public long getTime() {
        // elapsedRealtime counts from boot, includes deep sleep and ignores wall-clock changes, so
        // differences between readings are stable intervals.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }

    @Override
    public com.google.android.exoplayer2.upstream.y h() {
        return new com.google.android.exoplayer2.source.hls.playlist.m(
                com.google.android.exoplayer2.source.hls.playlist.k.n,
                null);
    }

    @Override
    public com.google.android.exoplayer2.upstream.y g(com.google.android.exoplayer2.source.hls.playlist.k masterPlaylist, h playlistParser) {
        return new com.google.android.exoplayer2.source.hls.playlist.m(masterPlaylist, playlistParser);
    }

    public static long getRetryDelayMs(androidx.media3.exoplayer.upstream.n
                                        httpError) {
        IOException mediaError =
                httpError.a;

        // These errors are not retried
        if (mediaError instanceof ParserException ||
                mediaError instanceof FileNotFoundException ||
                mediaError instanceof HttpDataSource.CleartextNotPermittedException ||
                mediaError instanceof Loader.UnexpectedLoaderException) {
            // Both non-retry paths return this same sentinel value.
            return -9223372036854775807L;
        }

        int httpOffset = DataSourceException.POSITION_OUT_OF_RANGE;
        // Unlike the instanceof checks above, this walks the whole cause chain. An IOException
        // whose cause is a DataSourceException with reason 2008 returns the sentinel on the loop's
        // second pass.
        for (
                Throwable t = mediaError;
                t != null;
                t = t.getCause()
        ) {
            if (t instanceof DataSourceException &&
                    ((DataSourceException) t).reason ==
                            2008) {
                return -9223372036854775807L;
            }
        }

        return b.A(httpError.b, 1, 1000, 5000);
    }

    @Override
    public void endTracks() {
        // endTracks, p and track all throw UnsupportedOperationException, so any caller that uses
        // this object as track output fails on the first such call.
        throw new UnsupportedOperationException();
    }

    @Override
    public void p(p_2
                                   map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int u(i key) {
        return 1;
    }

    public int resolveStreamType(int streamType) {
        // For example, 7 maps to 6, while 0, 3 or any other value maps to 3; variant plays no part
        // here.
        if (streamType == 7) {
            return 6;
        }
        return 3;
    }

    public static String toJson(ArrayList list) {
        JsonArray array = new JsonArray();
        // Because the cast is unchecked, an element that is not a CacheKey throws
        // ClassCastException during iteration; an empty list gives "[]".
        for (CacheKey key : (Iterable<CacheKey>) list) {
            JsonObject entry = new JsonObject();
            entry.addProperty("chant", key.kind);
            entry.addProperty("artists", key.name);
            entry.addProperty("local", key.version);
            array.add(entry);
        }
        return array.toString();
    }

    public static ArrayList fromJson(String json) {
        // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array, and
        // each element must carry all three properties, or get returns null and the call after it
        // throws.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        ArrayList list = new ArrayList(t.H(array, 10));
        for (com.google.gson.JsonElement element :
                (Iterable<? extends com.google.gson.JsonElement>) array) {
            JsonObject entry = element.getAsJsonObject();
            int kind = entry.get("chant").getAsInt();
            String name = entry.get("artists").getAsString();
            int version = entry.get("local").getAsInt();
            // Arguments are passed in the order kind, version, name, which differs from the order
            // toJson writes them.
            list.add(new CacheKey(kind, version, name));
        }
        return list;
    }
}
