/*
 * Runs one short-form video measurement. measure reads settings and fills the metric with sequence
 * id, file URL, resolved server IP and source. If the device is inactive, it submits a skipped
 * metric; otherwise it records the starting traffic counters and starts the samplers.
 * startSampling records the starting access technology, schedules one sampler after startDelay
 * seconds and posts another to the main thread, while measure runs a third every 500 ms and blocks
 * on a CountDownLatch. finishMeasurement counts that latch down after recording the end access
 * technology and byte deltas and submitting the metric, and stop cancels every future, detaches
 * the player and shuts down all three executors.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.VideoLoadScore;
import com.obrazo.sdk.networking.beans.request.ShortFormVideoMetric;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.networking.beans.response.ShortFormVideoSource;
import com.obrazo.sdk.ping.IPTools;
import com.obrazo.sdk.shortformvideo.player.ShortFormVideoPlayerView;
import com.obrazo.sdk.shortformvideo.player.WebViewShortFormVideoPlayer;
import com.obrazo.sdk.utils.SettingsManager;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.TrafficObserver;
import com.obrazo.sdk.utils.Utils;
import com.obrazo.sdk.youtube.utils.VideoMetricSaver;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CollectShortVideoMetricsWorker extends BaseMetricsWorker {

    public final VideoMetricSaver metricSaver = new VideoMetricSaver();
    public final TrafficObserver trafficObserver = new TrafficObserver();
    public String sequenceId;
    /**
     * Seconds before the one-shot sampler scheduled by startSampling runs.
     */
    public int startDelay;
    public int retryDelay;
    public ConnectionType connectionType;
    /**
     * Reported by finishMeasurement as the number of access technology changes.
     */
    public int accessTechChanges;
    /**
     * When non-null and non-empty, finishMeasurement submits the metric together with these
     * segments instead of on its own.
     */
    public List segments;
    public final VideoLoadScore loadScore = new VideoLoadScore();
    public Settings settings;

    // Video data
    public ShortFormVideoSource videoSource;
    public String videoUrl;
    public String fileUrl;
    public WebViewShortFormVideoPlayer webPlayer;

    // Background task's state
    public ScheduledFuture scheduleFuture;
    public ScheduledFuture sampleFuture;
    public ScheduledFuture timeoutFuture;
    /**
     * measure replaces this on every run, with a count of two for a normal measurement and one
     * when the device is inactive.
     */
    public CountDownLatch latch = new CountDownLatch(2);
    /**
     * Copied into metric.metricId before being incremented, so the first run gets id 0 and the
     * second gets id 1.
     */
    public int metricCounter = 0;

    // Short video metric data
    public ShortFormVideoMetric metric = new ShortFormVideoMetric();

    // Player and its listener
    public ShortFormVideoPlayerView playerView;
    public VideoPlayerListener playerListener;

    // Executors
    public final ScheduledExecutorService sampleExecutor = Executors.newSingleThreadScheduledExecutor();
    public final ScheduledExecutorService startExecutor = Executors.newSingleThreadScheduledExecutor();
    public final ScheduledExecutorService loopExecutor = Executors.newSingleThreadScheduledExecutor();

    @Override
    public final void stop() {
        // After shutdownNow the executors reject new tasks, so a later measure call throws inside
        // its catch when startSampling tries to schedule and then returns.
        cancelAll(scheduleFuture, sampleFuture, timeoutFuture);
        stopVideo2();

        ScheduledExecutorService[] executors = {
                sampleExecutor,
                startExecutor,
                loopExecutor
        };

        for (ScheduledExecutorService executor : executors) {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdownNow();
            }
        }

    }

    public final void measure(Context context) {
        try {
            // Without settings the run ends before any metric field is written, and computeScore
            // would also return without scoring.
            settings = SettingsManager.getInstance().getSettings();
            if (settings == null) {
                return;
            }
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            metric.measurementSequenceId = sequenceId;
            metric.fileUrl(fileUrl);
            metric.serverIp = (IPTools.resolveHostIp(fileUrl));
            metric.videoSource(videoSource);

            metric.metricId = metricCounter;
            metricCounter++;
            // A fresh latch is needed because the previous run may already have counted its latch
            // down to zero.
            latch = new CountDownLatch(2);

            // On this path no traffic counters or samplers are started: the metric gets state 500
            // and the skipped flag, and measure then waits on a latch of one.
            if (!TrackingHelper.getInstance().isDeviceActive()) {
                metric.stateDuringMeasurement(500);
                isMeasurementSkipped = true;
                // need to wait
                latch = new CountDownLatch(1);
                submitMetric(context, metric, new WorkerTask(this, 3));
                // An interrupt here is swallowed by the outer catch, unlike the inner try around
                // the normal await below.
                latch.await();
                return;
            }

            Utils.populateBaseMetric(metric, BaseMetricsWorker.globalTrigger, isAppOpen, powerManager, isClosed, isManual, isForeground, isBackground);

            // These are device-wide totals; finishMeasurement subtracts them from the totals at
            // the end, so 1,000 received bytes at start and 5,000 at end reports 4,000.
            trafficObserver.txBytesStart = TrafficStats.getTotalTxBytes();
            trafficObserver.rxBytesStart = TrafficStats.getTotalRxBytes();

            startSampling(context);

            // The mode 0 sampler starts immediately and repeats every 500 ms until
            // finishMeasurement or the cancel after the wait stops it.
            sampleFuture = sampleExecutor.scheduleAtFixedRate(new MetricsSampler(this, context, 0), 0, 500, TimeUnit.MILLISECONDS);
            try {
                // An interrupt only ends the wait early, and sampling is still cancelled below.
                latch.await();
            } catch (InterruptedException ignored) {
            }
            cancelAll(sampleFuture);
        } catch (OutOfMemoryError | Exception ignored) {
        }
    }

    /**
     * The score is settings.connectionTestVideoScore minus the start time divided by 1000, then
     * divided by a stall penalty; a start time of zero or less leaves the score at 0.
     */
    public final void computeScore(ShortFormVideoMetric metric) {
        if (settings == null || metric == null) {
            return;
        }
        double score = 0.0;
        if (metric.videoTimeToStart() > 0) {
            // With a threshold, the divisor is 2 when stalled plus rebuffering time exceeds it and
            // 1 otherwise, so a base of 10 with a start time of 2000 and the threshold exceeded
            // gives (10 - 2) / 2 = 4.
            if (settings.videoBufferingThreshold != null) {
                long totalTime = metric.videoStalledTime() + metric.videoRebufferingTime();
                score =
                        (settings.connectionTestVideoScore() - (metric.videoTimeToStart() / 1000.0)) / (totalTime > settings.videoBufferingThreshold ? 2 : 1);
            } else {
                // Without a threshold, each stall or rebuffer adds one to the divisor, so a base
                // of 10, a start time of 2000 and 3 events give 8 / 4 = 2.
                int frequency = metric.videoRebufferingCount + metric.videoStalledCount;
                score =
                        (settings.connectionTestVideoScore() - (metric.videoTimeToStart() / 1000.0)) / (frequency + 1.0);
            }
        }
        // A negative result, such as a start time whose value divided by 1000 exceeds the base
        // score, is clamped to 0.
        loadScore.score = Math.max(score, 0.0);
    }

    public final void startSampling(Context context) {
        connectionType = TrackingHelper.getInstance().getConnectionType(context);
        // finishMeasurement reads the connection type again for the end value.
        metric.accessTechStart(connectionType.value);

        // The mode 1 sampler runs once, after startDelay seconds.
        scheduleFuture = startExecutor.schedule(new MetricsSampler(this, context, 1), startDelay, TimeUnit.SECONDS);

        // The mode 2 sampler runs on the main thread rather than on an executor.
        new Handler(Looper.getMainLooper()).post(new MetricsSampler(this, context, 2));
    }

    public static void finishMeasurement(CollectShortVideoMetricsWorker collectShortVideoMetricsWorker, Context context, ShortFormVideoMetric metric) {
        TrafficObserver trafficObserver = collectShortVideoMetricsWorker.trafficObserver;
        try {
            // The sampling and timeout futures are cancelled and cleared first, so neither fires
            // again after the end values are taken.
            ScheduledFuture scheduledFuture = collectShortVideoMetricsWorker.sampleFuture;
            if (scheduledFuture != null) {
                scheduledFuture.cancel(true);
                collectShortVideoMetricsWorker.sampleFuture = null;
            }
            ScheduledFuture scheduledFuture2 = collectShortVideoMetricsWorker.timeoutFuture;
            if (scheduledFuture2 != null) {
                scheduledFuture2.cancel(true);
                collectShortVideoMetricsWorker.timeoutFuture = null;
            }
            collectShortVideoMetricsWorker.connectionType = TrackingHelper.getInstance().getConnectionType(context);
            metric.accessTechEnd(collectShortVideoMetricsWorker.connectionType.value);
            metric.accessTechNumChanges(collectShortVideoMetricsWorker.accessTechChanges);
            metric.bytesSent(TrafficStats.getTotalTxBytes() - trafficObserver.txBytesStart);
            metric.bytesReceived(TrafficStats.getTotalRxBytes() - trafficObserver.rxBytesStart);
            // A missing or empty segment list selects the plain submit with callback mode 1, and
            // segments use mode 0.
            if (collectShortVideoMetricsWorker.segments == null || collectShortVideoMetricsWorker.segments.isEmpty()) {
                submitMetric(context, metric, new MetricsResultCallback(collectShortVideoMetricsWorker, metric, 1));
            } else {
                submitMetricWithSegments(context, metric, collectShortVideoMetricsWorker.segments, new MetricsResultCallback(collectShortVideoMetricsWorker, metric, 0));
            }
            // Counted down right after the submit call, not when submission completes. An
            // exception in an earlier step still leads to the countdown.
        } catch (OutOfMemoryError | Exception ignored) {
        } finally {
            collectShortVideoMetricsWorker.latch.countDown();
        }
    }

    public static final int UNUSED_FLAG = 0;

    /**
     * The listener is added before the load task is posted to the player's handler, so callbacks
     * from that load reach it; webPlayer must be set before this is called.
     */
    public final void playVideo(Context context) {
        playerListener = new VideoPlayerListener(this, context);
        webPlayer.listeners.add(playerListener);

        WebViewShortFormVideoPlayer player = webPlayer;
        player.handler.post(new com.applovin.impl.sdk.u(player, fileUrl, videoUrl, 8));
    }

    /**
     * Acts only when playVideo has registered a listener: it removes the listener, mutes the
     * player, runs the page's stopVideo script and posts a WorkerTask to the main thread, logging
     * any error instead of throwing.
     */
    public final void stopVideo2() {
        try {
            if (playerListener != null && webPlayer != null) {
                webPlayer.listeners.remove(playerListener);
                webPlayer.setVolume(0.0F);
                webPlayer.evaluateScript("stopVideo();");
                new Handler(Looper.getMainLooper()).post(new WorkerTask(this, 0));
            }
        } catch (OutOfMemoryError | Exception error) {
            TimberUtils.reportException(error);
            TimberUtils.logError("Error while unregistering receiver", error);
        }
    }

    /**
     * Null entries are skipped, so futures that were never scheduled can be passed, and each of
     * the others is cancelled with interruption.
     */
    public static void cancelAll(ScheduledFuture... futures) {
        for (Future future : futures) {
            if (future != null) {
                future.cancel(true);
            }
        }
    }
}
