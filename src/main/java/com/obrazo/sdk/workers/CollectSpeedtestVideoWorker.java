/*
 * Runs one video playback speedtest and stores what it measured as a database row. runAndStore is
 * the entry point: it picks a playlist by weight, builds a VideoTestConfig, starts a background
 * poll that counts connection type changes, takes traffic and screen snapshots, then blocks while
 * the harness plays the video on the main thread. buildResultMetric turns the harness's timed
 * player and suite events into playback events and error codes. releaseResources runs last in
 * every path, and cancel also calls it. Because it shuts down the one executor, each instance can
 * run only one test.
 */
package com.obrazo.sdk.workers;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.obrazo.sdk.database.ConnectionType;
import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.database.SDKRoomDatabase;
import com.obrazo.sdk.networking.beans.request.SpeedtestVideoMetric;
import com.obrazo.sdk.networking.beans.request.VideoPlaybackEvent;
import com.obrazo.sdk.networking.beans.request.VideoPlaybackEventType;
import com.obrazo.sdk.networking.beans.response.SpeedtestVideoPlaylist;
import com.obrazo.sdk.networking.beans.response.SpeedtestVideoRendition;
import com.obrazo.sdk.speedtestvideo.VideoPlayerListenerEvent;
import com.obrazo.sdk.speedtestvideo.VideoTestCombinedResult;
import com.obrazo.sdk.speedtestvideo.VideoTestData;
import com.obrazo.sdk.speedtestvideo.VideoTestError;
import com.obrazo.sdk.speedtestvideo.VideoTestHarness;
import com.obrazo.sdk.speedtestvideo.VideoTestResult;
import com.obrazo.sdk.speedtestvideo.VideoTestSuiteListenerEvent;
import com.obrazo.sdk.speedtestvideo.VideoTestView;
import com.obrazo.sdk.speedtestvideo.config.AssetUrl;
import com.obrazo.sdk.speedtestvideo.config.Rendition;
import com.obrazo.sdk.speedtestvideo.config.Resolution;
import com.obrazo.sdk.speedtestvideo.config.Video;
import com.obrazo.sdk.speedtestvideo.config.VideoTestConfig;
import com.obrazo.sdk.speedtestvideo.models.SpeedtestVideoError;
import com.obrazo.sdk.trafficprofile.HarnessStopTask;
import com.obrazo.sdk.utils.TrackingHelper;
import com.obrazo.sdk.utils.TrafficObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Pair;

/**
 * Collects a single video speedtest measurement: picks a playlist, builds a
 * {@link VideoTestConfig}, runs it through {@link VideoTestHarness} and stores
 * the resulting {@link SpeedtestVideoMetric} in the database.
 */
public class CollectSpeedtestVideoWorker extends BaseMetricsWorker {

    public static final int ZERO_VALUE = 0;

    /**
     * Single-thread scheduler used only for the connection type poll. It is final and
     * releaseResources shuts it down, so a second runAndStore on the same instance fails when it
     * schedules the poll, and the outer catch swallows that failure.
     */
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Must be set before runAndStore; if it is null or empty, runAndStore returns without
     * measuring anything.
     */
    public List<SpeedtestVideoPlaylist> playlists;
    public VideoTestConfig testConfig;
    public VideoTestHarness.Impl harness;

    public int screenWidthPx;
    public int screenHeightPx;
    public VideoTestView videoView;
    public Context context;
    /**
     * Handle to the 500 ms connection type poll. buildResultMetric and releaseResources both
     * cancel it, and both check isCancelled first, so the second cancel does nothing.
     */
    public ScheduledFuture<?> pollFuture;
    public final TrafficObserver trafficObserver = new TrafficObserver();
    public ConnectionType startConnectionType;
    /**
     * Volatile because the poll thread writes it while the test is running and the worker thread
     * reads it afterwards.
     */
    public volatile ConnectionType endConnectionType;

    /** Number of access technology changes observed during the test. */
    public volatile int accessTechChanges;

    /** Released when the video test has delivered its result. */
    public CountDownLatch resultLatch;

    /** Measurement sequence id attached to the stored metric. */
    public String measurementId;

    /**
     * Fallback duration used only when the chosen playlist has no duration. runAndStore passes
     * startTimeoutMs as the config's second argument and timeoutMs as its third, so these names do
     * not match buildTestConfig's parameter names.
     */
    public int defaultDurationMs;
    public int timeoutMs;
    public int startTimeoutMs;

    /** Builds a {@link VideoTestConfig} from a playlist. */
    public static VideoTestConfig buildTestConfig(
            @NonNull SpeedtestVideoPlaylist playlist,
            long defaultDurationMs, long timeoutMs, long testTimeoutMs
    ) {
        // The base URL is used as a path prefix. For a url of "v/a", the variant asset becomes
        // "v/a/playlist.m3u8" and the fallback 240p asset becomes "v/a/240p.m3u8".
        String name = playlist.playlistName;
        String displayName = playlist.playlistDisplayName;
        String url = playlist.playlistUrl;
        AssetUrl variantAsset = new AssetUrl(name, displayName, url + "/playlist.m3u8");

        List<Rendition> renditionList;
        if (playlist.renditions != null && !playlist.renditions.isEmpty()) {
            // Build video data from the playlist's renditions when provided
            List<Rendition> fromBackend = new ArrayList<>();
            // Each rendition from the playlist uses its own name for all three name arguments and
            // gets exactly one asset URL, which is its own url, not derived from the playlist URL.
            for (SpeedtestVideoRendition rendition : playlist.renditions) {
                fromBackend.add(new Rendition(
                        rendition.name, rendition.name, rendition.name,
                        new Resolution(rendition.width, rendition.height), rendition.bitrate,
                        Collections.singletonList(new AssetUrl(rendition.name, rendition.name, rendition.url))
                ));
            }
            renditionList = fromBackend;
        } else {
            // Fall back to hardcoded values to ensure correct functioning
            renditionList = Collections.unmodifiableList(Arrays.asList(
                    new Rendition("240p", "240p", "240p", new Resolution(240, 426), 600000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/240p.m3u8"))),
                    new Rendition("360p", "360p", "360p", new Resolution(360, 640), 1000000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/360p.m3u8"))),
                    new Rendition("480p", "480p", "480p", new Resolution(480, 842), 2500000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/480p.m3u8"))),
                    new Rendition("720p", "720p", "720p", new Resolution(720, 1280), 5000000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/720p.m3u8"))),
                    new Rendition("1080p", "1080p", "1080p", new Resolution(1080, 1920), 8000000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/1080p.m3u8"))),
                    new Rendition("1440p", "1440p", "1440p", new Resolution(1440, 2560), 16000000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/1440p.m3u8"))),
                    new Rendition("2160p", "4K", "2160p", new Resolution(2160, 3840), 35000000,
                            Collections.singletonList(new AssetUrl(name, displayName, url + "/2160p.m3u8")))
            ));
        }

        // The boxed playlist duration is unboxed here; a null duration falls back to
        // defaultDurationMs.
        long duration = playlist.duration != null ? playlist.duration : defaultDurationMs;
        Video video = new Video(Collections.singletonList(variantAsset), renditionList);
        return new VideoTestConfig(
                duration,
                timeoutMs,
                testTimeoutMs,
                video
        );
    }

    /**
     * Translates a harness error subtype into the stored error code by instanceof checks. A null
     * input, or any subtype not listed here, gives null. A caller that assigns the result can
     * therefore clear an error it set earlier.
     */
    public static SpeedtestVideoError mapError(VideoTestError error) {
        if (error == null) return null;
        if (error instanceof VideoTestError.InvalidConfig.NoAssetUrls)
            return SpeedtestVideoError.InvalidConfigNoAssetUrls;
        if (error instanceof VideoTestError.InvalidConfig.ParameterOutOfSpec)
            return SpeedtestVideoError.InvalidConfigParameterOutOfSpec;
        if (error instanceof VideoTestError.VideoPlayerCreationFailed)
            return SpeedtestVideoError.VideoPlayerCreationFailed;
        if (error instanceof VideoTestError.VideoPlayerPlaybackException)
            return SpeedtestVideoError.VideoPlayerPlaybackException;
        if (error instanceof VideoTestError.VideoPlayerSetupError)
            return SpeedtestVideoError.VideoPlayerSetupError;
        if (error instanceof VideoTestError.VideoPlayerLoadTimeout)
            return SpeedtestVideoError.VideoPlayerLoadTimeout;
        if (error instanceof VideoTestError.VideoPlayerStallTimeout)
            return SpeedtestVideoError.VideoPlayerStallTimeout;
        if (error instanceof VideoTestError.VideoMediaCodecException)
            return SpeedtestVideoError.VideoMediaCodecException;
        return null;
    }

    /** Cumulative-weight random pick: a playlist with larger weight has proportionally higher probability. */
    public static SpeedtestVideoPlaylist pickWeightedPlaylist(List<SpeedtestVideoPlaylist> list) {
        // A null weight counts as 1. Example: weights [3, null, 2] give a total of 6.
        int total = 0;
        for (SpeedtestVideoPlaylist p : list) {
            total += p.weight != null ? p.weight : 1;
        }

        // Continuing the example, rand is in 0..5. Values 0–2 pick the first playlist, 3 picks the
        // second and 4–5 pick the third. If the total is 0, nextInt throws
        // IllegalArgumentException, and in runAndStore the outer catch absorbs it.
        int rand = new Random().nextInt(total);
        int cumulative = 0;
        for (SpeedtestVideoPlaylist p : list) {
            cumulative += p.weight != null ? p.weight : 1;
            if (rand < cumulative)
                return p;
        }

        // Fallback only; with non-negative weights and a positive total, the loop above returns
        // first.
        return list.get(0);
    }

    @Override
    public final void cancel() {
        // Shares the cleanup path with runAndStore's finally block, so cleanup may run twice. A
        // second call finds the poll already cancelled and the harness already null.
        releaseResources();
    }

    /**
     * Builds the part of the metric that does not depend on a result. Every stored row starts
     * here, including the setup-failure and null-result rows.
     */
    public final SpeedtestVideoMetric createMetric(
        @NonNull SpeedtestVideoPlaylist playlist
    ) {
        SpeedtestVideoMetric metric = new SpeedtestVideoMetric();
        // With no context, populateBaseMetric is skipped and only the fields set below are filled.
        if (context != null) {
            populateBaseMetric(context, metric);
        }
        metric.measurementSequenceId = measurementId;

        metric.playlistName = playlist.playlistName;
        metric.playlistDisplayName = playlist.playlistDisplayName;
        metric.playlistUrl = playlist.playlistUrl;
        metric.serverName = playlist.serverName;

        // These values come from the snapshot runAndStore takes; they are 0 if createMetric runs
        // before it.
        metric.screenWidthPx = this.screenWidthPx;
        metric.screenHeightPx = this.screenHeightPx;

        // Start connection type
        if (startConnectionType != null)
            metric.accessTechStart = startConnectionType.value;

        return metric;
    }

    public final SpeedtestVideoMetric buildResultMetric(
            @NonNull SpeedtestVideoPlaylist playlist,
            @NonNull VideoTestCombinedResult combined
    ) {
        // A result with no VideoTestData gives just the base metric. Poll cancellation, the end
        // access tech and the traffic counts are then left to releaseResources or left unset.
        SpeedtestVideoMetric metric = createMetric(playlist);
        VideoTestResult videoTestResult = combined.getVideoTestResult();
        VideoTestData data = videoTestResult != null ? videoTestResult.videoTestData : null;
        if (data == null) return metric;

        // Cancel the polling if not already cancelled (test run finished)
        if (pollFuture != null && !pollFuture.isCancelled()) {
            // cancel(false) lets a poll run that is already in progress finish. The read below
            // then sets the final end connection type directly.
            pollFuture.cancel(false);
        }

        // Retrieve the end connection type after the test
        endConnectionType = TrackingHelper.getInstance().getConnectionType(context);

        // Base metric
        metric.serverIp = data.hostAddress;
        metric.cdnLocation = data.colo;

        // Playback events
        List<VideoPlaybackEvent> events = new ArrayList<>();
        VideoPlaybackEvent startEvent = new VideoPlaybackEvent();
        startEvent.type = VideoPlaybackEventType.Start;
        // The synthetic Start event always comes first, stamped with the harness's start time,
        // before any player events.
        startEvent.timestamp = (data.startTimeMs);
        events.add(startEvent);
        // Only the first suite error is recorded. Any player error in the loop below overwrites
        // it, and the last player error wins.
        for (Pair<Long, VideoTestSuiteListenerEvent> e : data.testSuiteEvents) {
            VideoTestSuiteListenerEvent event = e.getSecond();
            if (event instanceof VideoTestSuiteListenerEvent.SuiteError) {
                metric.error = mapError(((VideoTestSuiteListenerEvent.SuiteError) event).error);
                break;
            }
        }

        Long currentBitrate = null;
        Long currentRenditionWidth = null;
        // Each player event is handled in two passes. The first pass updates the error and the
        // current bitrate and width. The second builds the playback event. A rendition change
        // therefore updates the current bitrate and width before its own RenditionShift event is
        // built from the same bitrate.
        for (Pair<Long, VideoPlayerListenerEvent> p : data.playerEvents) {
            VideoPlayerListenerEvent event = p.getSecond();
            if (event instanceof VideoPlayerListenerEvent.PlayerError) {
                metric.error = mapError(((VideoPlayerListenerEvent.PlayerError) event).error);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerRenditionChange) {
                int renditionBitrate = ((VideoPlayerListenerEvent.PlayerRenditionChange) event).renditionBitrate;
                currentBitrate = (long) renditionBitrate;
                // Despite the method name, this stores a rendition width, or null when the bitrate
                // is not in the config's rendition map.
                currentRenditionWidth = getRenditionBitrate(renditionBitrate);
            }

            Long timestamp = p.getFirst();
            event = p.getSecond();
            VideoPlaybackEvent pe = new VideoPlaybackEvent();
            pe.timestamp = (timestamp);
            // PreplayBuffer events carry only a timestamp. Every other mapped event carries the
            // bitrate and width current at that point, and these stay null until the first
            // rendition change.
            if (event instanceof VideoPlayerListenerEvent.PlayerPreplayBuffer) {
                pe.type = VideoPlaybackEventType.PreplayBuffer;
            } else if (event instanceof VideoPlayerListenerEvent.PlayerFirstFrame) {
                pe.type = VideoPlaybackEventType.FirstFrame;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerComplete) {
                pe.type = VideoPlaybackEventType.Complete;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerRenditionChange) {
                int renditionBitrate = ((VideoPlayerListenerEvent.PlayerRenditionChange) event).renditionBitrate;
                pe.type = VideoPlaybackEventType.RenditionShift;
                pe.bitrate = (long) renditionBitrate;
                pe.rendition = (getRenditionBitrate(renditionBitrate));
            } else if (event instanceof VideoPlayerListenerEvent.PlayerPlay) {
                pe.type = VideoPlaybackEventType.Resume;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerStall) {
                pe.type = VideoPlaybackEventType.Stalling;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerCancel) {
                pe.type = VideoPlaybackEventType.Cancel;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else if (event instanceof VideoPlayerListenerEvent.PlayerError) {
                pe.type = VideoPlaybackEventType.Failure;
                pe.bitrate = currentBitrate;
                pe.rendition = (currentRenditionWidth);
            } else {
                // Player event types not listed above are dropped from the timeline.
                pe = null;
            }

            if (pe != null) {
                events.add(pe);
            }
        }
        metric.events = events;

        // End connection type
        metric.accessTechEnd = endConnectionType.value;
        // The change count comes from the 500 ms poll. Example: a test that goes Wi-Fi, then
        // cellular, then Wi-Fi gives 2, though a switch and switch-back within one interval is not
        // seen.
        metric.accessTechNumChanges = accessTechChanges;

        // Traffic
        metric.bytesSent = TrafficStats.getTotalTxBytes() - trafficObserver.txBytesStart;
        metric.bytesReceived = TrafficStats.getTotalRxBytes() - trafficObserver.rxBytesStart;

        return metric;
    }

    public final VideoTestCombinedResult runTest(VideoTestConfig config) {
        final AtomicReference<VideoTestCombinedResult> resultHolder = new AtomicReference<>();
        // Stored in a field, unlike resultHolder, so the latch is reachable from outside this
        // call.
        resultLatch = new CountDownLatch(1);

        // Video test has to run in main thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Blocks the calling thread until the main thread has run startTest, which returns the
        // combined result synchronously. This method must not be called on the main thread, since
        // the posted runnable could never run while the main thread is waiting.
        mainHandler.post(() -> {
            VideoTestCombinedResult combinedResult = harness.startTest(
                    videoView,
                    config
            );
            resultHolder.set(combinedResult);
            resultLatch.countDown();
        });

        try {
            // On interrupt this returns whatever is held, possibly null, and runAndStore stores
            // nothing for a null result on an interrupted thread.
            resultLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        return resultHolder.get();
    }

    /** Returns the width of the rendition with the given bitrate, or null if it is unknown. */
    public final Long getRenditionBitrate(int renditionBitrate) {
        if (testConfig != null) {
            // Looks up the config's lazily computed rendition map, using the bitrate, autoboxed to
            // an Integer, as the key; the raw Map cast drops the type check.
            Rendition rendition = (Rendition) ((Map) testConfig.getVideo().getRenditionMap().getValue()).get(renditionBitrate);
            if (rendition != null)
                return (long) rendition.getResolution().getWidth();
        }

        return null;
    }

    /**
     * Posts the screen setup to the main thread and waits until ScreenSizeRunnable releases the
     * latch. An interrupt ends the wait early, and the interrupt flag is not restored.
     */
    public final void setScreenSize(int width, int height) {
        // Video test has to run in main thread
        CountDownLatch latch = new CountDownLatch(1);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new ScreenSizeRunnable(
            this, width, height, latch, 0
        ));

        try {
            latch.await();
        } catch (InterruptedException e) {
            // Pass
        }
    }

    public final void runAndStore(
            @NonNull Context context
    ) {
        this.context = context;

        try {
            // Returns before any poll or harness is created. The finally block still runs
            // releaseResources, but it has nothing to cancel except the executor.
            if (playlists == null || playlists.isEmpty()) return;

            SpeedtestVideoPlaylist selected = pickWeightedPlaylist(playlists);
            String playlistName = selected.playlistName;

            // The duration fields are passed as defaultDurationMs, startTimeoutMs, timeoutMs into
            // buildTestConfig's defaultDurationMs, timeoutMs, testTimeoutMs.
            testConfig = buildTestConfig(selected,
                defaultDurationMs,
                startTimeoutMs,
                timeoutMs
            );

            harness = new VideoTestHarness.Impl();

            // Records the starting connection type
            startConnectionType = TrackingHelper.getInstance().getConnectionType(context);
            // Starting end at the start value means the poll counts a change only when it sees a
            // different connection type. The comparison uses identity, not equals.
            endConnectionType = startConnectionType;
            accessTechChanges = 0;

            // Poll the connection type to count access technology changes during the test
            pollFuture = executor.scheduleWithFixedDelay(
                () -> {
                    ConnectionType current = TrackingHelper.getInstance().getConnectionType(context);
                    if (current != endConnectionType) {
                        endConnectionType = current;
                        accessTechChanges++;
                    }
                }, 0L, 500L, TimeUnit.MILLISECONDS
            );

            // Initialize traffic snapshot
            trafficObserver.txBytesStart = TrafficStats.getTotalTxBytes();
            trafficObserver.rxBytesStart = TrafficStats.getTotalRxBytes();

            // Get screen size
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            this.screenWidthPx = displayMetrics.widthPixels;
            this.screenHeightPx = displayMetrics.heightPixels;
            // Screen setup is expected to provide videoView. If no view exists once it returns, a
            // row with only a setup error is stored and the test is not run.
            setScreenSize(screenWidthPx, screenHeightPx);

            if (videoView == null) {
                SpeedtestVideoError setupError = SpeedtestVideoError.VideoPlayerSetupError;
                SpeedtestVideoMetric setupMetric = createMetric(selected);
                setupMetric.error = setupError;
                SDKRoomDatabase db = DatabaseClient.database;
                if (db != null) {
                    try {
                        // Storage failures, including OutOfMemoryError, are swallowed, so a failed
                        // insert loses the row silently. A null database skips the insert.
                        db.speedtestVideoDao().insert(setupMetric);
                    } catch (OutOfMemoryError | Exception ignored) {
                        // Pass
                    }
                }
                return;
            }

            VideoTestCombinedResult combinedResult = runTest(testConfig);
            if (combinedResult == null) {
                // An interrupted wait leaves the result null; nothing is stored in that case, so a
                // cancelled run does not look like a playback failure.
                if (Thread.currentThread().isInterrupted()) return;
                // We assume the video test has internal error if result is null
                SpeedtestVideoError playbackError = SpeedtestVideoError.VideoPlayerPlaybackException;
                SpeedtestVideoMetric playbackMetric = createMetric(selected);
                playbackMetric.error = playbackError;
                SDKRoomDatabase db = DatabaseClient.database;
                if (db != null) {
                    try {
                        db.speedtestVideoDao().insert(playbackMetric);
                    } catch (OutOfMemoryError | Exception ignored) {
                        // Pass
                    }
                }
                return;
            }

            // Only this path stores events, traffic and the end access tech; the two early-return
            // rows carry just the createMetric fields and an error.
            SpeedtestVideoMetric metric = buildResultMetric(selected, combinedResult);
            SDKRoomDatabase db = DatabaseClient.database;
            if (db != null) {
                try {
                    db.speedtestVideoDao().insert(metric);
                } catch (OutOfMemoryError | Exception ignored) {
                    // Pass
                }
            }
        } catch (Exception ignored) {
            // Pass
        } finally {
            // Runs on every exit, including the early returns and swallowed exceptions, so the
            // poll, harness and executor are always released.
            releaseResources();
        }
    }

    public final void releaseResources() {
        try {
            if (pollFuture != null && !pollFuture.isCancelled()) {
                pollFuture.cancel(false);
            }

            if (harness != null) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                // The harness is stopped on the main thread, where it was started. The post does
                // not wait, so the stop may run after this method has returned.
                mainHandler.post(new HarnessStopTask(harness, 4));
            }

            try {
                executor.shutdown();
                // Waits up to one second for a poll run that is in progress, then forces shutdown.
                // An interrupt during the wait also forces shutdown and restores the interrupt
                // flag.
                if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            } catch (InterruptedException e) {
                executor.shutdownNow();
                Thread.currentThread().interrupt();
            }

            // Dropping these references after the stop has been posted is why a second cleanup
            // call skips posting another stop.
            videoView = null;
            harness = null;
        } catch (Exception ignored) {
            // Pass
        }
    }
}
