/*
 * Sends the stored short-form video metrics and blocks the calling thread until sendLatch is
 * released, with a 15-second timer as the fallback. Rows are flagged as sending and written back
 * before the upload. The request URL comes from the current settings, and the eh callback gets
 * this worker, the timeout thread, its handler and the rows. sendLatch is final with a count of
 * one, so once it has been released, a later sendMetrics on the same instance no longer waits.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.SDKRoomDatabase;
import com.obrazo.sdk.database.dao.ShortFormVideoMetricDAO;
import com.obrazo.sdk.networking.ApiClient;
import com.obrazo.sdk.networking.UrlProvider;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.utils.SettingsManager;
import com.ironsource.adqualitysdk.sdk.resolver.eh;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class SendShortFormVideoMetricsWorker extends BaseSendWorker {

    public static final int ZERO_VALUE = 0;

    public ShortFormVideoMetricDAO shortFormVideoDao;
    public final CountDownLatch sendLatch = new CountDownLatch(1);

    public final void sendMetrics(Context context) {
        SDKRoomDatabase db = DatabaseClient.database;
        // Any Exception or OutOfMemoryError, including one from the DAO or the network setup, is
        // swallowed and the method returns normally.
        try {
            if (db != null) {
                shortFormVideoDao = db.shortFormVideoDao();
                ArrayList<ShortFormVideoMetric> videoData;
                videoData = shortFormVideoDao.getAll();

                if (!videoData.isEmpty()) {
                    for (ShortFormVideoMetric metric : videoData) {
                        // Each row is flagged as sending and persisted through the DAO before the
                        // upload is enqueued.
                        metric.isSending(true);
                        shortFormVideoDao.update(videoData);
                    }

                    // Failsafe for case when neither failure nor response callback is invoked
                    HandlerThread customThread = new HandlerThread("CustomTimeoutThread");
                    customThread.start();
                    Handler customHandler = new Handler(customThread.getLooper());
                    // After 15 000 ms the latch reaches zero, releasing the wait below even if no
                    // callback ever ran.
                    customHandler.postDelayed(() -> sendLatch.countDown(), 15_000L);

                    videoData.toString();
                    Settings settings = SettingsManager.getInstance().getSettings();
                    // call is inherited from BaseSendWorker, not declared here.
                    call = ApiClient.getApi().sendShortFormVideoMetrics(videoData, UrlProvider.getShortFormVideoUrl(settings));
                    call.enqueue(new eh(this, customThread, customHandler, videoData));

                    try {
                        // Blocks until the latch is released; an interruption just ends the wait
                        // early.
                        sendLatch.await();
                    } catch (InterruptedException ignored) {
                        // Ignored
                    }
                }
            }
        } catch (OutOfMemoryError | Exception ex) {
            // Pass
        }
    }
}
