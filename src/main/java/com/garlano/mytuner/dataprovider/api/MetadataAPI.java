/*
 * Fetches metadata for one radio from a remote HTTP API and signs each request with an HMAC. init
 * must run first: it stores the key bytes, builds an OkHttp client with a disk cache and a signing
 * network interceptor, and creates the Retrofit service. Until then getMetadataForRadio returns
 * null. On each call the service puts the app codename in the query and the device token in a
 * header, and the interceptor reads both back to build the Authorization header. The static fields
 * are shared state written by init and read by every later call.
 */
package com.garlano.mytuner.dataprovider.api;

import android.content.Context;
import android.util.Base64;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.guava.GuavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class MetadataAPI {

    private static final String METADATA_API_BASE_URL = "https://metadata-api.example/api/";
    private static final String USER_AGENT = "myTuner - Android";
    private static final int NETWORK_TIMEOUT_SECONDS = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the size limit given to the OkHttp disk cache.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024L;

    /**
     * These names are used both by the service annotations and by the interceptor, which reads the
     * values back by name, so the two must stay the same.
     */
    private static final String RETROFIT_QUERY_APP_CODENAME = "app_codename";
    private static final String RETROFIT_HEADER_DEVICE_TOKEN = "X-DeviceToken";

    private static MyTunerMetadataApiService sMyTunerMetadataApiService;
    private static OkHttpClient sHttpClient;

    /**
     * Holds the UTF-8 bytes of the key passed to init and stays null until init runs.
     */
    private static byte[] METADATA_HMAC_KEY;

    /**
     * Signs "codename:token:path", where path holds the query string too. HMAC-SHA256 gives 32
     * bytes, which become 43 URL-safe Base64 characters with no padding or line breaks. The result
     * has the form "HMAC codename:token:signature".
     */
    private static String calculateHmacHeader(String appCodename, String deviceToken, String path)
            throws NoSuchAlgorithmException, InvalidKeyException {
        final String hmacMessage = appCodename + ":" + deviceToken + ":" + path;
        final Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
        sha256_HMAC.init(new SecretKeySpec(METADATA_HMAC_KEY, sha256_HMAC.getAlgorithm()));
        final byte[] rawHmac = sha256_HMAC.doFinal(hmacMessage.getBytes(StandardCharsets.UTF_8));
        final byte[] rawHmacBase64 = Base64.encode(rawHmac, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        return "HMAC " + appCodename + ":" + deviceToken + ":" + new String(rawHmacBase64, StandardCharsets.UTF_8);
    }

    public static APIResponse.RadioMetadata getMetadataForRadio(String appCodename, long radioId_, long time, String apiDeviceToken) {
        // Both fields are set only by init, so this returns null for any call made before it.
        if (sMyTunerMetadataApiService == null || sHttpClient == null) { // Make sure that we initialized properly
            return null;
        }
        // The id is sent as the radio_ids query value, which is a string.
        final String radioId = String.valueOf(radioId_);

        try {
            ListenableFuture<APIResponse.Metadata> callForMetadataResultFuture =
                    sMyTunerMetadataApiService.getMetadataForRadio(appCodename, radioId, time, apiDeviceToken);

            // Blocks the calling thread for up to 30 seconds while waiting for the response.
            final APIResponse.Metadata metadataForRadiosResponse = callForMetadataResultFuture
                    .get(NETWORK_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            if (metadataForRadiosResponse == null) {
                return null;
            }
            final List<APIResponse.RadioMetadata> metadataList = metadataForRadiosResponse.getRadiosMetadata();
            // A nonzero error code or an empty list counts as no data, and only the first entry is
            // returned.
            if (metadataForRadiosResponse.getErrorCode() == 0 && metadataList != null
                    && !metadataList.isEmpty()) {
                return metadataList.get(0);
            } else {
                return null;
            }
        } catch (InterruptedException | ExecutionException | TimeoutException error) {
            // Only timeouts are logged. Interruption and execution failures return null silently,
            // and the interrupt flag is restored on interruption.
            if (error instanceof TimeoutException) {
                error.printStackTrace();
            } else if (error instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }

    public static void init(Context context, String apiHmacKey) {
        // Calling init again replaces the key, the client and the service for every later request.
        METADATA_HMAC_KEY = apiHmacKey.getBytes(StandardCharsets.UTF_8);

        final Retrofit retrofit;
        // As a network interceptor, signing runs only on requests that reach the network, not on
        // responses served from the cache.
        sHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new AuthInterceptorMetadata())
                .cache(new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(METADATA_API_BASE_URL)
                .client(sHttpClient)
                .addCallAdapterFactory(GuavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit builds the implementation from the annotations on the interface below.
        sMyTunerMetadataApiService = retrofit.create(MyTunerMetadataApiService.class);
    }

    public interface MyTunerMetadataApiService {

        /**
         * The path is resolved against the base URL, and the full path is part of the signed
         * message.
         */
        @GET("v1/metadata-api/apps/metadata")
        ListenableFuture<APIResponse.Metadata> getMetadataForRadio(
                @Query(RETROFIT_QUERY_APP_CODENAME) String appCodename,
                @Query("radio_ids") String radioId,
                @Query("time") long time,
                @Header(RETROFIT_HEADER_DEVICE_TOKEN) String apiDeviceToken);

    }

    public static class AuthInterceptorMetadata implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            final String appCodename = request.url().queryParameter(RETROFIT_QUERY_APP_CODENAME);
            // getFile returns the path plus the query, so the signature also covers radio_ids,
            // time and app_codename.
            final String path = request.url().url().getFile();
            final String deviceToken = request.header(RETROFIT_HEADER_DEVICE_TOKEN);
            try {
                final String hmacHeader = calculateHmacHeader(appCodename, deviceToken, path);
                // The device token is removed as a header, so it travels only inside the
                // Authorization value.
                Request modifiedRequest = request.newBuilder()
                        .removeHeader(RETROFIT_HEADER_DEVICE_TOKEN)
                        .header("User-Agent", USER_AGENT)
                        .header("Authorization", hmacHeader)
                        .header("Accept-Encoding", "gzip")
                        .build();
                return chain.proceed(modifiedRequest);
            } catch (NoSuchAlgorithmException | InvalidKeyException e) {
                // Crypto failures are rethrown as IOException so they fail the call.
                // getMetadataForRadio then sees an ExecutionException and returns null.
                throw new IOException("Could not calculate HMAC for request: " + path);
            }
        }
    }

}
