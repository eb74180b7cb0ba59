/*
 * Runs one video playback measurement and reports it as a VideoTestResult through the inherited
 * result listener. runTest picks a weighted endpoint from the video test config and classifies its
 * host into a VideoPlatform. It then chooses URL resolvers and a stream parser for that platform
 * and builds a PlayerSession that owns the threads, timeouts and player, before blocking on
 * readyLatch. stop interrupts the session and releases that latch, and both paths lead into
 * reportResults, which the resultsReported flag lets run once. When streamInfo is still null at
 * report time, the test is failed with bufferingStatus as the reason.
 */
package com.cyleren;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Messenger;
import android.os.SystemClock;

import com.garlano.mytunerlib.continuations2.CodecAdapter;
import com.tordato.countryradios.screens.home.recents.RecentStationsCallback;
import com.tordato.countryradios.screens.podcasts.WeakCastListener;
import com.tordato.countryradios.screens.search.SearchCallbacks;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class VideoPlaybackTest extends ConnectionTracker {
    public final String mediaType;
    /**
     * Reason passed to onFailure when no StreamStats were collected; it starts as "unknown".
     */
    public String bufferingStatus;
    /**
     * Source of every measured value in reportResults; a null value there means the test is
     * reported as failed.
     */
    public StreamStats streamInfo;
    public PlayerController player;
    /**
     * Count of one: runTest waits on it after starting playback, and stop counts it down so
     * runTest can finish.
     */
    public final CountDownLatch readyLatch;
    /**
     * Set by whichever of runTest or stop reports first, so results are delivered once per test.
     */
    private final AtomicBoolean resultsReported = new AtomicBoolean(false);
    public final ResourceHolder playbackCallback;
    public final VideoTestDependencies context;
    public final com.google.android.exoplayer2.util.v sessionConfig;
    public final com.google.android.exoplayer2.util.g audioConfig;
    public final androidx.appcompat.widget.w settings;
    public final androidx.appcompat.widget.a appCache;
    public final NetworkStatusProvider networkMonitor;
    public final WeakCastListener searchRepository;
    public final com.google.android.exoplayer2.util.g videoConfig;
    public final DashManifestChecker bundleFactory;
    public final TrafficListener trafficListener;
    public final ResourceHolder eventListener;
    public final com.google.android.exoplayer2.util.v sourceConfig;
    public final boolean allowFallback;
    public final SearchCallbacks mediaResolver;
    public VideoPlaybackTest(final VideoTestDependencies context, final com.google.android.exoplayer2.util.v sessionConfig, final com.google.android.exoplayer2.util.g audioConfig, final androidx.appcompat.widget.w settings, final androidx.appcompat.widget.a appCache, final NetworkStatusProvider networkMonitor, final WeakCastListener searchRepository, final com.google.android.exoplayer2.util.g videoConfig, final DashManifestChecker bundleFactory, final TrafficListener trafficListener, final ResourceHolder eventListener, final com.google.android.exoplayer2.util.v sourceConfig, final boolean allowFallback, final SearchCallbacks mediaResolver, final com.google.android.exoplayer2.util.h testDateTime, final UploadParams uploadUrlParam, final androidx.compose.animation.core.c1 unitConfig, final NetworkDetector appTime, final TestLogger testLogger, final String testSyncSource) {
        super(testDateTime, unitConfig, audioConfig, appTime, uploadUrlParam, testLogger, TimeUnit.MILLISECONDS, testSyncSource);
        this.readyLatch = new CountDownLatch(1);
        this.context = context;
        this.sessionConfig = sessionConfig;
        this.audioConfig = audioConfig;
        this.settings = settings;
        this.appCache = appCache;
        this.networkMonitor = networkMonitor;
        this.searchRepository = searchRepository;
        this.videoConfig = videoConfig;
        this.bundleFactory = bundleFactory;
        this.trafficListener = trafficListener;
        this.eventListener = eventListener;
        this.sourceConfig = sourceConfig;
        this.allowFallback = allowFallback;
        this.mediaResolver = mediaResolver;
        // Given to the session as its callback in runTest and detached again in reportResults.
        this.playbackCallback = new ResourceHolder(0, this, testSyncSource);
        this.bufferingStatus = "unknown";
        this.mediaType = "VIDEO";
    }

    /**
     * Runs the whole test on the calling thread: configuration, resolver selection, session and
     * player start, then a blocking wait until readyLatch is released.
     */
    @Override
	public final void runTest(final long n, final String s, final boolean b) {
        try {
            // The inherited runTest runs before any video configuration is read.
            super.runTest(n, s, b);
            final VideoTestConfig config = this.jobStore.taskConfig.videoTest;
            final VideoTestDependencies context = this.context;
            final androidx.appcompat.widget.a appCache = this.appCache;
            final NetworkStatusProvider networkMonitor = this.networkMonitor;
            final WeakCastListener searchRepository = this.searchRepository;
            final com.google.android.exoplayer2.util.g audioConfig = this.audioConfig;
            final com.google.android.exoplayer2.util.g videoConfig = this.videoConfig;
            final DashManifestChecker bundleFactory = this.bundleFactory;
            final TrafficListener trafficListener = this.trafficListener;
            final ResourceHolder eventListener = this.eventListener;
            final com.google.android.exoplayer2.util.v sourceConfig = this.sourceConfig;
            final boolean allowFallback = this.allowFallback;
            Objects.requireNonNull(context);

            // Pick an endpoint at random, weighted by each endpoint's share out of 100
            final List endpoints = config.endpoints;
            // nextInt(100) + 1 draws a number from 1 to 100, and each endpoint owns the range
            // (total, total + weight]. With weights 30 and 70, a draw of 45 misses 1–30 and lands
            // in 31–100, so the second endpoint is picked.
            final int nextInt = new Random().nextInt(100) + 1;
            final int size = endpoints.size();
            int index = -1;
            int total = 0;
            for (int j = 0; j < size; ++j) {
                final int weight = ((VideoEndpoint) endpoints.get(j)).weight;
                if (nextInt > total && nextInt <= weight + total) {
                    index = j;
                    break;
                }
                total += weight;
            }
            // The lookup relies on the weights covering every draw from 1 to 100, which a total of
            // 100 guarantees.
            final VideoEndpoint endpoint = (VideoEndpoint) endpoints.get(index);
            final long id = config.testId;
            final String url = endpoint.url;
            final String videoType = endpoint.videoType;
            final EndpointOptions options = endpoint.options;
            final int adaptivePercentage = endpoint.adaptivePercentage;
            // Bundles the chosen endpoint with the global test settings; the session later reads
            // its timeouts, resolverMode and videoType from here.
            final DispatchRequest request = new DispatchRequest(endpoint.weight, endpoint.host, url, videoType, id, config.globalTimeout, config.initialisationTimeout, config.bufferingTimeout, config.seekingTimeout, config.videoInfoRequestTimeout, config.trafficStatsInterval, config.resolverMode, options, adaptivePercentage, config.metadata);
            // The host is upper-cased with Locale.US so the comparison does not depend on the
            // device locale. The platforms are tried in a fixed order: the first one whose host
            // keyword passes the check wins, and UNKNOWN is the result when none does.
            final String upperCase = endpoint.host.toUpperCase(Locale.US);
            final VideoPlatform youtube = VideoPlatform.YOUTUBE;
            VideoPlatform platform;
            if (kotlin.text.o.U(upperCase, youtube.getHostKeyword(), false)) {
                platform = youtube;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.FACEBOOK.getHostKeyword(), false)) {
                platform = VideoPlatform.FACEBOOK;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.NETFLIX.getHostKeyword(), false)) {
                platform = VideoPlatform.NETFLIX;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.CLOUDFRONT.getHostKeyword(), false)) {
                platform = VideoPlatform.CLOUDFRONT;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.CLOUDFLARE.getHostKeyword(), false)) {
                platform = VideoPlatform.CLOUDFLARE;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.GOOGLECLOUD.getHostKeyword(), false)) {
                platform = VideoPlatform.GOOGLECLOUD;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.AKAMAI.getHostKeyword(), false)) {
                platform = VideoPlatform.AKAMAI;
            } else if (kotlin.text.o.U(upperCase, VideoPlatform.TWITCH.getHostKeyword(), false)) {
                platform = VideoPlatform.TWITCH;
            } else {
                platform = VideoPlatform.UNKNOWN;
            }
            // urlFormat is the template used to resolve the video. YOUTUBE keeps the configured
            // one, FACEBOOK gets a fixed page template, and TWITCH uses "%s" so the value passes
            // through. Every other platform gets null, which later becomes an empty string.
            String urlFormat = config.urlFormat;
            switch (platform) {
                case YOUTUBE:
                    break;
                case FACEBOOK:
                    urlFormat = "https://www.facebook.com/facebook/videos/%s";
                    break;
                case TWITCH:
                    urlFormat = "%s";
                    break;
                default:
                    urlFormat = null;
                    break;
            }
            // componentFactory is cast to CodecAdapter, and its holders and event dispatcher are
            // passed to whichever resolver is built.
            final CodecAdapter componentFactory = (CodecAdapter) context.componentFactory;
            final int[] switchMap = PlatformSwitchMap.$SwitchMap$com$cyleren$VideoPlatform;
            com.ironsource.adqualitysdk.sdk.i.fc resolver;
            // Only the first two switch-map cases get a local resolver: the second always uses
            // PageUrlResolver, and all other platforms get null.
            switch (switchMap[platform.ordinal()]) {
                case 1: {
                    // In the first case resolverMode picks the resolver. Mode 4 builds
                    // CustomHeaders from headerValue plus a PatternUrlResolver around the compiled
                    // urlPattern and infoUrl. Mode 5 uses FallbackUrlResolver with fallbackConfig,
                    // and any other mode uses DefaultUrlResolver.
                    final int mode = config.resolverMode;
                    final String headerValue = config.headerValue;
                    final com.google.android.exoplayer2.util.h headers = mode != 4 ? new com.google.android.exoplayer2.util.h(13) : new CustomHeaders(headerValue);
                    final FallbackConfig fallbackConfig = config.fallbackConfig;
                    final String infoUrl = config.infoUrl;
                    final String urlPattern = config.urlPattern;
                    if (mode != 4) {
                        if (mode != 5) {
                            resolver = new DefaultUrlResolver((ResourceHolder) componentFactory.resourceHolder, (TypedHolder) componentFactory.typedHolder, videoType, options, headers, (EventDispatcher) componentFactory.eventDispatcher);
                        } else {
                            resolver = new FallbackUrlResolver((ResourceHolder) componentFactory.resourceHolder, (TypedHolder) componentFactory.typedHolder, videoType, options, headers, fallbackConfig, (EventDispatcher) componentFactory.eventDispatcher);
                        }
                    } else {
                        final com.google.android.exoplayer2.analytics.b matcher = new com.google.android.exoplayer2.analytics.b();
                        // Pattern.compile throws PatternSyntaxException for a malformed
                        // urlPattern, and the outer catch passes it on unchanged.
                        matcher.a_3 = Pattern.compile(urlPattern);
                        resolver = new PatternUrlResolver((ResourceHolder) componentFactory.resourceHolder, (TypedHolder) componentFactory.typedHolder, videoType, options, headers, matcher, infoUrl, (EventDispatcher) componentFactory.eventDispatcher);
                    }
                    break;
                }
                case 2: {
                    resolver = new PageUrlResolver((ResourceHolder) componentFactory.resourceHolder, (TypedHolder) componentFactory.typedHolder, videoType, (EventDispatcher) componentFactory.eventDispatcher);
                    break;
                }
                default:
                    resolver = null;
                    break;
            }
            final VideoSource source = new VideoSource(platform, videoType, url);
            final String streamTemplate = config.streamTemplate;
            StreamParser parser;
            // A stream parser is built only when bundleFactory is present, and only for FACEBOOK,
            // YOUTUBE or TWITCH; FACEBOOK reuses bundleFactory's pattern config and callbacks.
            if (bundleFactory != null) {
                switch (platform) {
                    case FACEBOOK:
                        parser = new DashManifestChecker(bundleFactory.patternConfig, bundleFactory.callbacks);
                        break;
                    case YOUTUBE:
                        parser = new com.google.android.exoplayer2.util.g(17);
                        break;
                    case TWITCH:
                        parser = new com.google.android.exoplayer2.util.v(9);
                        break;
                    default:
                        parser = null;
                        break;
                }
            } else {
                parser = null;
            }
            final CodecAdapter remoteFactory = (CodecAdapter) context.componentFactory;
            RemoteUrlResolver remoteResolver;
            switch (switchMap[platform.ordinal()]) {
                case 1:
                case 2:
                case 3: {
                    // A remote resolver is built only for adaptive or live streams, judged by
                    // substrings of videoType; other video types in cases 1 to 3 get null.
                    if (!videoType.contains("ADAPTIVE") && !videoType.contains("LIVE")) {
                        remoteResolver = null;
                        break;
                    }
                    remoteResolver = new RemoteUrlResolver((ResourceHolder) remoteFactory.resourceHolder, (TypedHolder) remoteFactory.typedHolder, videoConfig, source, streamTemplate, parser, trafficListener, (EventDispatcher) remoteFactory.eventDispatcher);
                    break;
                }
                default:
                    remoteResolver = null;
                    break;
            }
            endpoint.toString();
            request.toString();
            platform.toString();
            // Shared collaborators come from the dependency bundle and are cast to the concrete
            // types PlayerSession expects; a bundle holding other types fails here with
            // ClassCastException.
            final Context appContext = (Context) context.context;
            final com.google.android.exoplayer2.util.g sharedSettings = (com.google.android.exoplayer2.util.g) context.settings;
            final com.google.android.exoplayer2.util.v sharedSessionConfig = (com.google.android.exoplayer2.util.v) context.sessionConfig;
            final com.google.android.exoplayer2.util.g sharedAudioConfig = (com.google.android.exoplayer2.util.g) context.audioConfig;
            final ResourceHolder progressRecorder = (ResourceHolder) context.progressRecorder;
            final ThreadFactory threadFactory = (ThreadFactory) context.threadFactory;
            final ResourceHolder handler = (ResourceHolder) context.handler;
            final TypedHolder dataRecorder = (TypedHolder) context.dataRecorder;
            final PlayerSession playerSession = new PlayerSession(appContext, eventListener, appCache, sourceConfig, networkMonitor, searchRepository, sharedSettings, sharedSessionConfig, sharedAudioConfig, audioConfig, progressRecorder, threadFactory, handler, dataRecorder, allowFallback);
            playerSession.testId = id;
            playerSession.request = request;
            // Buffer sizes go in this fixed order (min, max, for playback, for playback after
            // rebuffer) and reach the player bundle as buffer_array.
            playerSession.bufferSizes = new int[] { config.minBufferMs, config.maxBufferMs, config.bufferForPlaybackMs, config.bufferForPlaybackAfterRebufferMs };
            AdaptiveConfig adaptiveConfig = config.adaptiveConfig;
            // For a percentage from 0 to 100, the adaptive flag is drawn once per run. A draw of 1
            // to 100 enables it when it is at most adaptivePercentage, so 0 never enables it, 100
            // always does, and 25 enables it in about one run in four. The config is copied with
            // only that flag replaced, and out-of-range percentages keep the configured object as
            // is.
            if (adaptivePercentage >= 0 && adaptivePercentage < 101) {
                final boolean adaptiveEnabled = new Random().nextInt(100) + 1 <= adaptivePercentage;
                final int initialBitrate = adaptiveConfig.initialBitrate;
                final int minBitrate = adaptiveConfig.minBitrate;
                final int maxBitrate = adaptiveConfig.maxBitrate;
                final float bandwidthFraction = adaptiveConfig.bandwidthFraction;
                final long minDurationForQualityIncrease = adaptiveConfig.minDurationForQualityIncrease;
                final int maxHeight = adaptiveConfig.maxHeight;
                final int networkMode = adaptiveConfig.networkMode;
                final long minDurationForQualityDecrease = adaptiveConfig.minDurationForQualityDecrease;
                final long minDurationToRetainAfterDiscard = adaptiveConfig.minDurationToRetainAfterDiscard;
                final long bitrateSampleInterval = adaptiveConfig.bitrateSampleInterval;
                final long initialDelay = adaptiveConfig.initialDelay;
                final long startupTimeout = adaptiveConfig.startupTimeout;
                final long rebufferDelay = adaptiveConfig.rebufferDelay;
                final long reevaluationInterval = adaptiveConfig.reevaluationInterval;
                final long trackSelectionInterval = adaptiveConfig.trackSelectionInterval;
                final long estimateWindow = adaptiveConfig.estimateWindow;
                final long minSampleTime = adaptiveConfig.minSampleTime;
                final long maxSampleTime = adaptiveConfig.maxSampleTime;
                final float bufferedFractionToLiveEdge = adaptiveConfig.bufferedFractionToLiveEdge;
                final float playbackSpeed = adaptiveConfig.playbackSpeed;
                adaptiveConfig = new AdaptiveConfig(initialBitrate, minBitrate, maxBitrate, bandwidthFraction, minDurationForQualityIncrease, maxHeight, networkMode, minDurationForQualityDecrease, minDurationToRetainAfterDiscard, bitrateSampleInterval, initialDelay, startupTimeout, rebufferDelay, reevaluationInterval, trackSelectionInterval, estimateWindow, minSampleTime, maxSampleTime, adaptiveEnabled, bufferedFractionToLiveEdge, playbackSpeed);
            }
            playerSession.adaptiveConfig = adaptiveConfig;
            playerSession.platform = platform;
            // PlayerController wraps the session together with both resolvers, and the session's
            // testListener is pointed back at this test.
            this.player = new PlayerController(playerSession, platform, url, urlFormat, resolver, id, remoteResolver);
            Objects.toString(playerSession);
            final PlayerController player = this.player;
            if (player != null) {
                player.session.testListener = this;
            }
            // The null format given to unsupported platforms becomes an empty string so the checks
            // below can take it as a String.
            if (urlFormat == null) {
                urlFormat = "";
            }
            final int resolverMode = config.resolverMode;
            VideoResource videoResource;
            // Resolution order: the remote resolver is used for YOUTUBE in resolverMode 6,
            // FACEBOOK or TWITCH when it exists and urlFormat passes the check. Otherwise the
            // local resolver is used, with a null answer replaced by EmptyVideoResource. Failing
            // both, the endpoint URL is used as is.
            if (remoteResolver != null && !kotlin.text.o.g0(urlFormat) && ((resolverMode == 6 && platform == youtube) || platform == VideoPlatform.FACEBOOK || platform == VideoPlatform.TWITCH)) {
                videoResource = remoteResolver.resolve(remoteResolver.buildRequest(url, urlFormat));
            }
            else if (resolver != null && !kotlin.text.o.g0(urlFormat)) {
                videoResource = resolver.b(url, urlFormat);
                if (videoResource == null) {
                    videoResource = new EmptyVideoResource();
                }
            }
            else {
                videoResource = new VideoResource(url);
            }

            // Callback and owner are attached before any session thread starts, and stopped is
            // cleared because the player is built below only while it is false.
            playerSession.callback = playbackCallback;
            playerSession.owner = this;
            playerSession.stopped.set(false);
            final StreamFormat format = playerSession.detectFormat(videoResource);
            final WeakCastListener castListener = playerSession.castListener;
            // A null format maps to -1. Only switch-map values 1 and 2 need a library check,
            // against MEDIA3_DASH and MEDIA3_HLS respectively; every other format counts as
            // available.
            final int formatIndex = format != null ? StreamFormatSwitchMap.$SwitchMap$com$cyleren$StreamFormat[format.ordinal()] : -1;
            boolean libraryAvailable;
            if (formatIndex != 1) {
                if (formatIndex != 2) {
                    libraryAvailable = true;
                } else {
                    final SearchCallbacks callbacks = (SearchCallbacks) castListener.callbacks;
                    libraryAvailable = SearchCallbacks.isAvailable(MediaLibrary.MEDIA3_HLS);
                }
            } else {
                final SearchCallbacks callbacks = (SearchCallbacks) castListener.callbacks;
                libraryAvailable = SearchCallbacks.isAvailable(MediaLibrary.MEDIA3_DASH);
            }
            // Each early failure reports an error code and finishes the session without starting
            // any thread or the player. The library error joins the detected format's name with
            // _LIBRARY_UNAVAILABLE, so a format named X gives X_LIBRARY_UNAVAILABLE.
            if (!libraryAvailable) {
                playerSession.reportError(playerSession.detectFormat(videoResource).name() + "_LIBRARY_UNAVAILABLE");
                playerSession.finish();
            }
            else if (!videoResource.isValid()) {
                final VideoPlatform sessionPlatform = playerSession.platform;
                // The same platform test as the remote-resolution branch decides which empty-URL
                // error is reported, which separates a failed remote resolution from a failed
                // local one.
                if ((playerSession.request.resolverMode == 6 && sessionPlatform == youtube) || sessionPlatform == VideoPlatform.FACEBOOK || sessionPlatform == VideoPlatform.TWITCH) {
                    playerSession.reportError("EMPTY_URL_RESOLVED_REMOTELY");
                    playerSession.finish();
                }
                else {
                    playerSession.reportError("EMPTY_URL");
                    playerSession.finish();
                }
            }
            else if (!playerSession.connectivity.isConnected()) {
                playerSession.reportError("NO_CONNECTION");
                playerSession.finish();
            }
            else {
                final String resourceUrl = videoResource.url;
                Thread.currentThread().getId();
                Looper.myLooper();
                Looper.getMainLooper();
                playerSession.url = resourceUrl;
                playerSession.initStartTime = SystemClock.uptimeMillis();
                final Thread progressThread = playerSession.progressThread;
                // The progress thread is kept while it exists and is not interrupted, and
                // otherwise it is recreated; priority 10 is Thread.MAX_PRIORITY.
                if (progressThread == null || progressThread.isInterrupted()) {
                    playerSession.progressThread = playerSession.threadFactory.newThread(playerSession.progressUpdater);
                    playerSession.progressThread.setPriority(10);
                    playerSession.progressThread.setName("PROGRESS-UPDATER-THREAD");
                    playerSession.progressThread.start();
                }

                Helpers.resolveUrl(resourceUrl, new PlayerCallback(playerSession, 2));
                playerSession.logEvent("START_INITIALISATION", null);
                playerSession.startTime = SystemClock.uptimeMillis();
                // A single handler thread per session hosts the timeout tasks, and it must be
                // running before any Handler is built on its looper below.
                if (playerSession.handlerThread == null) {
                    playerSession.handlerThread = playerSession.handlerThreadFactory.newHandlerThread("VideoTest-Handler");
                    playerSession.handlerThread.start();
                }
                final long globalTimeout = playerSession.request.globalTimeout;
                // The global timeout is armed only when positive, whereas the other four timeouts
                // are scheduled unconditionally. Each long is narrowed to int, so values above
                // Integer.MAX_VALUE milliseconds wrap.
                if (globalTimeout > 0L) {
                    playerSession.globalTimeout = globalTimeout;
                    final Handler timeoutHandler = new Handler(playerSession.handlerThread.getLooper());
                    timeoutHandler.post(new SessionTask(playerSession, 3));
                    playerSession.scheduleTimeout((int) globalTimeout, "GLOBAL_TIMEOUT");
                }
                playerSession.initialisationTimeout = playerSession.request.initialisationTimeout;
                playerSession.scheduleTimeout((int) playerSession.initialisationTimeout, "INITIALISATION_TIMEOUT");
                playerSession.bufferingTimeout = playerSession.request.bufferingTimeout;
                playerSession.scheduleTimeout((int) playerSession.bufferingTimeout, "BUFFERING_TIMEOUT");
                playerSession.scheduleTimeout((int) playerSession.request.seekingTimeout, "SEEKING_TIMEOUT");
                playerSession.videoInfoTimeout = playerSession.request.videoInfoRequestTimeout;
                playerSession.scheduleTimeout((int) playerSession.videoInfoTimeout, "VIDEO_INFO_REQUEST_TIMEOUT");
                new Handler(playerSession.handlerThread.getLooper()).post(new SessionTask(playerSession, 2));
                final androidx.compose.animation.core.e1 statsSource = new androidx.compose.animation.core.e1(13, (byte) 0);
                final RecentStationsCallback statsCallback = new RecentStationsCallback(playerSession, 25);
                final ThreadFactory sessionThreadFactory = playerSession.threadFactory;
                final long statsInterval = playerSession.request.trafficStatsInterval;
                // Traffic statistics are sampled every trafficStatsInterval on their own thread,
                // which follows the same reuse rule as the progress thread.
                final TrafficStatsMonitor trafficStats = new TrafficStatsMonitor(statsSource, statsCallback, statsInterval);
                playerSession.trafficStats = trafficStats;
                final Thread statsThread = trafficStats.thread;
                if (statsThread == null || statsThread.isInterrupted()) {
                    trafficStats.thread = sessionThreadFactory.newThread(new com.google.android.exoplayer2.upstream.v(trafficStats, 8));
                    trafficStats.thread.setName("TRAFFIC-STATS-THREAD");
                    trafficStats.thread.start();
                }
                // If the session was stopped during setup, the player is never built and runTest
                // goes straight to waiting on the latch.
                if (!playerSession.stopped.get()) {
                    // The player, its PLAYER-THREAD handler and the Messenger are created together
                    // under playerLock, so anything synchronizing on that lock sees them as a
                    // complete set.
                    synchronized (playerSession.playerLock) {
                        final Context sessionContext = playerSession.context;
                        final Looper mainLooper = Looper.getMainLooper();
                        final NetworkStatusProvider statusProvider = playerSession.networkStatusProvider;
                        final com.google.android.exoplayer2.util.g sessionSettings = playerSession.settings;
                        final TypedHolder sessionRecorder = playerSession.dataRecorder;
                        // PlayerWrapper is bound to the main looper, while the message handler
                        // runs on the new player thread's looper.
                        playerSession.player = new PlayerWrapper(sessionContext, mainLooper, statusProvider, sessionSettings, sessionRecorder);
                        final HandlerThread playerThread = playerSession.playerThreadFactory.newHandlerThread("PLAYER-THREAD");
                        playerThread.start();
                        final Looper playerLooper = playerThread.getLooper();
                        playerSession.playerHandler = new androidx.localbroadcastmanager.content.a(playerSession, playerLooper, 13);
                        final androidx.localbroadcastmanager.content.a playerHandler = playerSession.playerHandler;
                        playerSession.messenger = new Messenger(playerHandler);
                    }
                    final int[] bufferSizes = playerSession.bufferSizes;
                    final AdaptiveConfig sessionAdaptiveConfig = playerSession.adaptiveConfig;
                    // The bundle for message 0 carries the buffer sizes and the resolved resource.
                    // It adds the adaptive config only for ADAPTIVE video types, and a network
                    // type observer only when networkMode is 3.
                    final Bundle bundle = new Bundle();
                    bundle.putIntArray("buffer_array", bufferSizes);
                    if (playerSession.request.videoType.contains("ADAPTIVE")) {
                        bundle.putSerializable("adaptive_configuration", sessionAdaptiveConfig);
                        if (playerSession.adaptiveConfig.networkMode == 3) {
                            final NetworkTypeObserver observer = NetworkTypeObserver.create(playerSession.context, playerSession.telephonyManager, playerSession.connectivityManager, playerSession.networkExecutor);
                            observer.networkStatusProvider = playerSession.networkStatusProvider;
                            bundle.putSerializable("network_type_observer", observer);
                        }
                    }
                    bundle.putSerializable("video_resource", videoResource);
                    playerSession.sendMessage(0, bundle);
                }
            }
            // Blocks until readyLatch is counted down, which stop does. complete(n) then runs, and
            // results are reported here only if stop has not already done so.
            this.readyLatch.await();
            this.complete(n);
            if (this.resultsReported.compareAndSet(false, true)) {
                this.reportResults();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
	public final String getTestName() {
        return this.mediaType;
    }

    @Override
	public final void stop(final long n) {
        // The session is sent message 10, marked unsuccessful, logged as an intentional interrupt
        // and finished before results are gathered, so the report reflects an interrupted run.
        final PlayerController player = this.player;
        if (player != null) {
            final PlayerSession session = player.session;
            session.sendMessage(10, null);
            session.success = Boolean.FALSE;
            session.logEvent("INTENTIONAL_INTERRUPT", null);
            session.finish();
        }
        // Reporting happens before countDown, so when runTest wakes, the flag is already set and
        // it does not report a second time.
        if (this.resultsReported.compareAndSet(false, true)) {
            this.reportResults();
        }
        super.stop(n);
        this.readyLatch.countDown();
    }

    /**
     * Builds the outcome from streamInfo; the resultsReported flag limits it to one call per test.
     */
    public final void reportResults() {
        final PlayerController player = this.player;
        // Callback and owner are detached first, so later session callbacks no longer reach this
        // test once results are out.
        if (player != null) {
            final BasePlayerSession session = player.session;
            session.callback = null;
            session.owner = null;
        }
        final StreamStats streamInfo = this.streamInfo;
        final String mediaType = this.mediaType;
        // Without stream stats, the listener gets onFailure with bufferingStatus as the reason,
        // and the task is failed whether or not a listener is set.
        if (streamInfo == null) {
            final long taskId = this.taskId;
            final ResultListener listener = this.resultListener;
            if (listener != null) {
                listener.onFailure(mediaType, this.bufferingStatus);
            }
            this.fail(taskId);
            return;
        }
        final long elapsedTime = this.getElapsedTime();
        final long taskId = this.taskId;
        final String executionId = this.executionId;
        long currentTime;
        this.audioConfig.getClass();
        // currentTime is wall-clock time, unlike the duration returned by getElapsedTime.
        currentTime = System.currentTimeMillis();
        final long initialisationTime = streamInfo.initialisationTime;
        final long bufferingTime = streamInfo.bufferingTime;
        final long playingTime = streamInfo.playingTime;
        final long seekingTime = streamInfo.seekingTime;
        final long timeToFirstFrame = streamInfo.timeToFirstFrame;
        final long testDuration = streamInfo.testDuration;
        final String formattedTime = DeviceClock.formattedTime();
        final String resolution = streamInfo.resolution;
        final String codec = streamInfo.codec;
        final String mimeType = streamInfo.mimeType;
        final String containerFormat = streamInfo.containerFormat;
        final long bytesDownloaded = streamInfo.bytesDownloaded;
        final String requestedQuality = streamInfo.requestedQuality;
        final boolean live = streamInfo.live;
        final String host = streamInfo.host;
        final String ipAddress = streamInfo.ipAddress;
        final long bitrate = streamInfo.bitrate;
        final long bandwidthEstimate = streamInfo.bandwidthEstimate;
        final String errorMessage = streamInfo.errorMessage;
        final int bufferingEvents = streamInfo.bufferingEvents;
        final int droppedFrames = streamInfo.droppedFrames;
        final String playerState = streamInfo.playerState;
        final int width = streamInfo.width;
        final int height = streamInfo.height;
        // startupDelay and stallRatio are scaled by 1000 before reporting, so 1.25 becomes 1250.0.
        final double startupDelay = streamInfo.startupDelay * 1000.0;
        final double frameRate = streamInfo.frameRate;
        final double stallRatio = streamInfo.stallRatio * 1000.0;
        final int qualitySwitches = streamInfo.qualitySwitches;
        final int minBitrateLevel = streamInfo.minBitrateLevel;
        final int maxBitrateLevel = streamInfo.maxBitrateLevel;
        final String events = streamInfo.events;
        final int errorCount = streamInfo.errorCount;
        final long timeToFirstByte = streamInfo.timeToFirstByte;
        final String playerVersion = streamInfo.playerVersion;
        final boolean adaptive = streamInfo.adaptive;
        this.searchRepository.getClass();
        // Library version and HLS/DASH availability are looked up at report time rather than taken
        // from the stream stats.
        final String libraryVersion = WeakCastListener.getLibraryVersion();
        final MediaLibrary media3Dash = MediaLibrary.MEDIA3_DASH;
        this.mediaResolver.getClass();
        final boolean dashAvailable = SearchCallbacks.isAvailable(media3Dash);
        final boolean hlsAvailable = SearchCallbacks.isAvailable(MediaLibrary.MEDIA3_HLS);
        final VideoTestResult result = new VideoTestResult(elapsedTime, taskId, this.taskName, this.mediaType, executionId, currentTime, initialisationTime, bufferingTime, playingTime, seekingTime, timeToFirstFrame, testDuration, formattedTime, resolution, codec, mimeType, containerFormat, bytesDownloaded, false, requestedQuality, live, host, ipAddress, bitrate, bandwidthEstimate, errorMessage, bufferingEvents, droppedFrames, playerState, width, height, startupDelay, frameRate, stallRatio, qualitySwitches, minBitrateLevel, maxBitrateLevel, events, errorCount, timeToFirstByte, playerVersion, adaptive, libraryVersion, hlsAvailable, dashAvailable);
        // Host and IP address are passed to settings under taskId before the listener receives the
        // result.
        this.settings.a(this.taskId, streamInfo.host);
        this.settings.b0(this.taskId, streamInfo.ipAddress);
        final ResultListener listener = this.resultListener;
        if (listener != null) {
            listener.onResult(mediaType, result);
        }
    }

    // Lets a checked exception pass through a method that does not declare it
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because T is erased, the cast performs no check at runtime and the original throwable is
        // thrown as is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
