/*
 * One shared instance holds the app key and config. Until a key is set, sendCustomMediationRevenue
 * queues reports in pending. initialize stores the key and config and takes that queue out under
 * the same lock, then sends it. Each send runs on one daemon worker thread, so the caller never
 * waits on the network. A later initialize is ignored once a non-null key is stored.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad quality SDK's front: the app starts it with its app key and reports the revenue of the
 * impressions its own mediation served. Reports made before initialize wait for it; each goes to
 * the ad quality server as JSON (POST /revenue) off the calling thread. The server address is the
 * system property {@code adquality.server.url}; without one the reports are only logged.
 */
public final class IronSourceAdQuality {
    private static final String TAG = "IronSourceAdQuality";
    private static final String SDK_VERSION = "1.0.0";
    /**
     * Created eagerly with the class, so getInstance never returns null and needs no locking.
     */
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    /**
     * A single daemon thread: reports are handled one at a time, and a queued report does not keep
     * the process alive.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, TAG);
        thread.setDaemon(true);
        return thread;
    });
    private final List<ISAdQualityCustomMediationRevenue> pending = new ArrayList<>();
    private String appKey;
    private ISAdQualityConfig config;

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public void initialize(Context context, String appKey, ISAdQualityConfig config) {
        List<ISAdQualityCustomMediationRevenue> waiting;
        synchronized (this) {
            // Only a non-null key counts as initialized. initialize with a null key still stores
            // the config and flushes the queue, but later reports queue again and a later call may
            // replace both.
            if (this.appKey != null) {
                return;
            }
            this.appKey = appKey;
            this.config = config;
            // The copy is sent after the lock is released, so a report arriving in between can
            // reach the worker ahead of these.
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        // config must not be null: this throws NullPointerException after the key is already
        // stored.
        if (config.isTestMode()) {
            Log.d(TAG, "initialized in test mode for " + context.getPackageName());
        }
        for (ISAdQualityCustomMediationRevenue revenue : waiting) {
            send(revenue);
        }
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        synchronized (this) {
            if (appKey == null) {
                pending.add(revenue);
                return;
            }
        }
        send(revenue);
    }

    private void send(ISAdQualityCustomMediationRevenue revenue) {
        worker.execute(() -> {
            // The property is read when the task runs, so setting it later affects reports still
            // waiting on the worker.
            String server = System.getProperty("adquality.server.url");
            try {
                JSONObject body = new JSONObject()
                        .put("appKey", appKey)
                        .put("testMode", config.isTestMode())
                        .put("mediationNetwork", revenue.getMediationNetwork().name())
                        .put("adType", revenue.getAdType().getValue())
                        .put("placement", revenue.getPlacement())
                        .put("revenue", revenue.getRevenue());
                if (server == null) {
                    Log.i(TAG, "revenue " + body);
                    return;
                }
                // Trailing slashes are cut first, so a base ending in "/api//" posts to
                // ".../api/revenue".
                post(server.replaceAll("/+$", "") + "/revenue", body);
            } catch (JSONException | java.io.IOException e) {
                Log.w(TAG, "revenue report failed", e);
            }
        });
    }

    private static void post(String url, JSONObject body) throws java.io.IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // For example, 204 / 100 is 2, so the report passes; 404 / 100 is 4, so it throws and
            // is logged as failed.
            if (code / 100 != 2) {
                throw new java.io.IOException("revenue answered " + code);
            }
        } finally {
            // Runs even when writing the body or reading the code throws.
            connection.disconnect();
        }
    }
}
