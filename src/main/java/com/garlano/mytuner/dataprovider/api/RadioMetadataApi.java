/*
 * Fetches now-playing metadata for a radio station through a Retrofit service that initialize
 * builds once. initialize stores the code name, key bytes, an OkHttp client with a disk cache and
 * the HmacAuthInterceptor, and the service in shared static fields. fetchRadioMetadata reads those
 * fields, blocks on the Guava future, and returns a result only when the response reports error
 * code 0.
 */
package com.garlano.mytuner.dataprovider.api;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.text.StringsKt;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public abstract class RadioMetadataApi {

    public static byte[] secretKey;
    public static MetadataApi service;
    public static String codename;
    public static OkHttpClient httpClient;

    public static APIResponse.RadioMetadata fetchRadioMetadata(
            long radioId,
            long quality,
            String track
    ) {
        // Returns null instead of failing when initialize has not yet set the service and client,
        // or when the code name is empty or only whitespace.
        if (service == null
            || httpClient == null
            || StringsKt.isBlank(codename)) return null;

        try {
            // The radio id is sent as its decimal string, and get blocks the calling thread for at
            // most 30 seconds.
            APIResponse.Metadata res = service
                    .fetchMetadata(codename, String.valueOf(radioId), quality, track)
                    .get(30, TimeUnit.SECONDS);

            // A non-zero error code or a missing list gives null, the same result as any failure.
            if (res != null && res.getErrorCode() == 0 && res.getRadiosMetadata() != null) {
                return (APIResponse.RadioMetadata) kotlin.collections.s.i0(res.getRadiosMetadata());
            }

        } catch (InterruptedException | ExecutionException e) {
            // no metadata available, fall through and return null
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that get cleared, so callers can still see the
                // interrupt.
                Thread.currentThread().interrupt();
            }

        } catch (TimeoutException e) {
            // A timeout is only logged, and the method still returns null.
            e.printStackTrace();
        }

        return null;
    }

    // ===========================================================================================
    // Initializers
    // ===========================================================================================

    public static void initialize(ObfuscatedApplicationBase app, String codeName, String hmacKey, Moshi moshi) {
        RadioMetadataApi.codename = codeName;
        RadioMetadataApi.secretKey = hmacKey.getBytes(StandardCharsets.UTF_8);
        // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the "http" folder under the app cache
        // directory.
        int byteCount = 10 * 1024 * 1024; // 10 MB = 10 * 1024kB * 1024B
        Cache httpCache = new Cache(new File(app.getCacheDir(), "http"), byteCount);
        // As a network interceptor it runs only for requests that reach the network, not for
        // responses served from the cache.
        HmacAuthInterceptor interceptor = new HmacAuthInterceptor(codeName);
        httpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .cache(httpCache)
                .build();

        service = new Retrofit.Builder()
                // The setting metadata.api.url points it at another server (the stand-in on this machine).
                .baseUrl(System.getProperty("metadata.api.url", "https://metadata-api.example/api/"))
                .client(httpClient)
                .addCallAdapterFactory(GuavaCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(MetadataApi.class);

    }
}
