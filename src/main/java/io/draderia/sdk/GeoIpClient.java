/*
 * Fetches connectivity details by issuing a blocking GET to a geo-IP endpoint and parsing the JSON
 * reply into ConnectivityInfo. The endpoint comes from the cached remote config when that config
 * has one. One shared OkHttpClient with short timeouts serves every call, and fetchGeoIpOrError
 * wraps fetchGeoIp for callers that must not see exceptions.
 */
package io.draderia.sdk;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GeoIpClient {
    public static final GeoIpClient INSTANCE = new GeoIpClient();
    private static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Connect and read each time out after 3000 ms, so a stalled lookup fails within about
        // three seconds per phase.
        OkHttpClient okHttpClientBuild = builder.connectTimeout(3000L, timeUnit).readTimeout(3000L, timeUnit).build();
        client = okHttpClientBuild;
    }

    private GeoIpClient() {
    }

    // Prefers the URL from the cached remote config, otherwise the built-in default.
    private final String baseUrl() {
        String geoipUrl;
        ConfigManager configManager = ConfigManager.INSTANCE;
        RemoteConfig cachedConfig = configManager.getCachedConfig();
        return (cachedConfig == null || (geoipUrl = cachedConfig.getGeoipUrl()) == null) ? "https://geoip.sdk.example/" : geoipUrl;
    }

    public final ConnectivityInfo fetchGeoIp() throws IOException {
        Request request = new Request.Builder().url(baseUrl()).build();
        // This is a synchronous call on the current thread, so it must not run on the Android main
        // thread.
        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
        ConnectivityInfo connectivityInfo;
        try {
            ResponseBody body = response.body();
            // A missing body gives null, and Gson returns null for null input, which ends in the
            // IllegalArgumentException below.
            String responseBody = body != null ? body.string() : null;
            Gson gson = GsonProvider.getGson();
            connectivityInfo = gson.fromJson(responseBody, ConnectivityInfo.class);
        } catch (Throwable e) {
            com.bumptech.glide.c.h(response, e);
            throw e;
        }
        response.close();
        if (connectivityInfo == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return connectivityInfo;
    }

    public final Object fetchGeoIpOrError() {
        try {
            return fetchGeoIp();
        } catch (Throwable e) {
            return new kotlin.o(e);
        }
    }
}
