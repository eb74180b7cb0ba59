/*
 * Runs either a latency test or an upload speed test, chosen by the constructor used: mode 0 for
 * latency and mode 1 for upload. runTest builds a measurement task, registers this object as both
 * its tracker and its listener, then blocks on doneLatch. The measurement callbacks (onProgress,
 * onResult, onFinished, onError) share the measurement, resultObject and classHandler39 fields
 * with runTest, turn measurements into result records for the TaskListener, and release the latch.
 * The latency run stores its per-server records in resultStore under taskId. The upload run reads
 * any list stored under the same taskId back as the starting server list of its own measurement.
 */
package com.cyleren;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garlano.mytunerlib.core.EventLink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class DispatchTask extends ConnectionTracker implements MeasurementListener {
    /**
     * Set to 0 by the latency constructor and 1 by the upload constructor. Each callback switches
     * on it, and in those callbacks any value other than 0 takes the upload branch.
     */
    public final int mode;
    public final AdNetworkLoaderBase dataSource;
    /**
     * Holds the constructor's extra argument: the Context in latency mode, which runTest casts
     * back to Context, and the networkDataAdapter in upload mode.
     */
    public final Object payload;

    public final MeasurementTaskFactory taskFactory;
    public final EventLink networkInfo;
    public final ResourceHolder config;
    public final com.google.android.exoplayer2.util.g clock;
    public final SpeedTestConfigMapper cellInfoReader;
    public final JobProvider serverSelector;
    public final androidx.appcompat.widget.w resultStore;
    /**
     * In latency mode this holds the LatencyResult that buildResult creates. In upload mode
     * runTest puts the upload task itself here, and reads it back after the latch opens to clear
     * the task's tracker and listener.
     */
    public Object resultObject;
    /**
     * Count of one, so a single countDown releases runTest. onFinished counts it down in both
     * modes and onError only in upload mode. A CountDownLatch cannot be reset, so once it reaches
     * zero any later await on this instance returns at once.
     */
    public final CountDownLatch doneLatch;

    /**
     * Created anew on each runTest from config.first and config.second. Its currentValue() goes
     * into every result, and -1 is used while it is still null.
     */
    public ClassHandler39 classHandler39;
    /**
     * runTest replaces it on each run, and in latency mode onProgress replaces it again with each
     * progress measurement.
     */
    public SpeedMeasurement measurement; // nullable
    public final String testName;

    // --- Constructor Definitions --- //

    // Constructor for the latency test
    public DispatchTask(
        Context ctx,
        TaskRepository taskRepository,
        ResourceHolder resourceHolder,
        NetworkDetector networkDetector,
        com.google.android.exoplayer2.util.g adSettingsAdapter,
        androidx.compose.animation.core.c1 eventLog,
        com.google.android.exoplayer2.util.h adResponseParser2,
        JobProvider jobProvider,
        androidx.appcompat.widget.w widget,
        EventLink eventLink,
        ErrorReporter errorReporter,
        SpeedTestConfigMapper configMapper,
        AdNetworkLoaderBase adNetworkLoaderBase,
        MeasurementTaskFactory measurementTaskFactory,
        String name
    ) {
        // Both constructors pass the shared collaborators to the base class the same way, with
        // milliseconds as the time unit.
        super(
            adResponseParser2,
            eventLog,
            adSettingsAdapter,
            networkDetector,
            errorReporter,
            taskRepository,
            TimeUnit.MILLISECONDS,
            name
        );
        this.mode = 0;
        this.payload = ctx;
        this.taskFactory = measurementTaskFactory;
        this.networkInfo = eventLink;
        this.dataSource = adNetworkLoaderBase;
        this.cellInfoReader = configMapper;
        this.serverSelector = jobProvider;
        this.resultStore = widget;
        this.clock = adSettingsAdapter;
        this.config = resourceHolder;
        // Each instance gets its own latch, so the latency and upload instances wait independently
        // of each other.
        this.doneLatch = new CountDownLatch(1);
        this.testName = "LATENCY";
    }

    // Constructor for the upload speed test
    public DispatchTask(
        MeasurementTaskFactory measurementTaskFactory,
        SpeedTestConfigMapper configMapper,
        JobProvider jobProvider,
        androidx.appcompat.widget.w widget,
        AdNetworkLoaderBase adNetworkLoaderBase,
        EventLink eventLink,
        com.google.android.exoplayer2.util.g adSettingsAdapter,
        ResourceHolder resourceHolder,
        ErrorReporter errorReporter,
        com.google.android.exoplayer2.util.v networkDataAdapter,
        androidx.compose.animation.core.c1 eventLog,
        NetworkDetector networkDetector,
        TaskRepository taskRepository,
        com.google.android.exoplayer2.util.h adResponseParser2,
        String name
    ) {
        super(
            adResponseParser2,
            eventLog,
            adSettingsAdapter,
            networkDetector,
            errorReporter,
            taskRepository,
            TimeUnit.MILLISECONDS,
            name
        );
        this.mode = 1;
        this.taskFactory = measurementTaskFactory;
        this.cellInfoReader = configMapper;
        this.serverSelector = jobProvider;
        this.resultStore = widget;
        this.dataSource = adNetworkLoaderBase;
        this.networkInfo = eventLink;
        this.clock = adSettingsAdapter;
        this.config = resourceHolder;
        this.payload = networkDataAdapter;
        this.doneLatch = new CountDownLatch(1);
        this.testName = "UPLOAD_SPEED";
    }


    private final void noOp() {
    }

    /**
     * The latency run ignores errors here, so its runTest stays blocked until onFinished is
     * called. The upload run releases the latch, and runTest then builds its result from whatever
     * the measurement holds.
     */
    @Override
    public final void onError() {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                this.doneLatch.countDown();
                return;
            }
        }
    }

    /**
     * The latency branch discards the measurement and only reports the "START" state through the
     * base class. The upload branch reports each non-null result as progress, not as the final
     * result.
     */
    @Override
    public final void onResult(SpeedMeasurement measurementResult) {
        switch (this.mode) {
            case 0: {
                Objects.toString(measurementResult);
                ConnectionTracker.notifyState(this, "START");
                return;
            }
            default: {
                if (measurementResult != null) {
                    UploadResult record = this.toResultRecord(measurementResult);
                    TaskListener listener = this.taskListener;
                    if (listener != null) {
                        listener.onTaskProgress(this.testName, record);
                    }
                }
            }
        }
    }

    /**
     * Progress is forwarded only while the inherited reportProgress flag is set and the
     * measurement is non-null.
     */
    @Override
    public final void onProgress(SpeedMeasurement progressMeasurement) {
        switch (this.mode) {
            case 0: {
                if (this.reportProgress && progressMeasurement != null) {
                    // The latency branch keeps the newest measurement and rebuilds the
                    // LatencyResult from it, so each progress report carries the current lowest
                    // median latency.
                    this.measurement = progressMeasurement;
                    this.buildResult();
                    LatencyResult result = (LatencyResult) this.resultObject;
                    if (result != null) {
                        TaskListener listener = this.taskListener;
                        if (listener != null) {
                            listener.onTaskProgress(this.testName, result);
                        }
                    }
                }
                return;
            }
            default: {
                if (this.reportProgress && progressMeasurement != null) {
                    UploadResult record = this.toResultRecord(progressMeasurement);
                    TaskListener listener = this.taskListener;
                    if (listener != null) {
                        listener.onTaskProgress(this.testName, record);
                    }
                }
            }
        }
    }

    /**
     * Both modes release runTest here. Objects.toString on the latency result has no effect on
     * state.
     */
    @Override
    public final void onFinished() {
        switch (this.mode) {
            case 0: {
                Objects.toString((LatencyResult) this.resultObject);
                this.doneLatch.countDown();
                return;
            }
            default: {
                this.doneLatch.countDown();
            }
        }
    }

    /**
     * The whole run sits inside one try block. Any Throwable, including the checked
     * InterruptedException from the latch, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void runTest(long startDate, String countryCode, boolean manualRun) {
        try {
            switch (this.mode) {
                case 0: {
                    // The base run goes first. configState, which is read next, is a base-class
                    // field, and the speed-test settings inside it are mapped to a
                    // SpeedTestConfig.
                    super.runTest(startDate, countryCode, manualRun);
                    ConfigState state = this.configState;
                    if (state == null) {
                        state = null;
                    }
                    SpeedTestSettings settings = state.taskConfig.speedTest;
                    SpeedTestConfig speedConfig = this.cellInfoReader.map(settings);
                    this.classHandler39 = new ClassHandler39((EventLink) this.config.first, (AdNetworkLoaderBase) this.config.second);
                    int networkType = this.networkInfo.getActiveNetworkType();
                    int networkState = this.dataSource.getState().getValue();
                    ArrayList serverResults = new ArrayList();
                    // The measurement starts with the active network type, the state value and an
                    // empty server list, which the latency task fills.
                    this.measurement = new SpeedMeasurement(networkType, networkState, serverResults);
                    MeasurementTaskFactory factory = this.taskFactory;
                    // getClass() is called only for its side effect: it throws a
                    // NullPointerException if the factory is null, before any field of the factory
                    // is read.
                    factory.getClass();
                    long testDuration = speedConfig.latencyTestDuration;
                    ArrayList latencyServers = speedConfig.latencyServers;
                    // A null server list counts as zero servers.
                    int serverCount = latencyServers != null ? latencyServers.size() : 0;
                    LatencyTask latencyTask = new LatencyTask(testDuration, serverCount, speedConfig,
                            (com.google.android.exoplayer2.util.h) factory.taskScheduler, (ResourceHolder) factory.resources,
                            (ThreadFactory) factory.threadFactory);
                    // Wiring both roles to this object routes the task's progress and finish calls
                    // into the callbacks above.
                    latencyTask.tracker = this;
                    latencyTask.listener = this;
                    SpeedMeasurement current = this.measurement;
                    Context context = (Context) this.payload;
                    Objects.toString(current);
                    Objects.toString(context);
                    MeasurementType latencyType = MeasurementType.LATENCY;
                    latencyTask.start(latencyType, current);
                    // After start, the measurement's server list is made the same list object as
                    // serverResults, so the entries added in the loop below show through it.
                    latencyTask.measurement.serverMeasurements = latencyTask.serverResults;
                    latencyTask.prepare();
                    // getAndSet(true) makes sure the timeout timer is created only once per task.
                    // Which timeout action is scheduled depends on config.scheduleByType, and any
                    // exception thrown while scheduling is dropped.
                    if (!latencyTask.timerStarted.getAndSet(true)) {
                        Timer timer = new Timer();
                        latencyTask.intervalTimer = timer;
                        try {
                            if (latencyTask.config.scheduleByType) {
                                timer.schedule(new TimerAction(latencyTask, latencyType, 1), latencyTask.timeoutMs);
                            } else {
                                timer.schedule(new com.obrazo.sdk.trafficprofile.c(latencyTask, 3), latencyTask.timeoutMs);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Shuffling only changes the order in which the pings are queued.
                    if (latencyTask.config.shuffleServers) {
                        Collections.shuffle(latencyTask.servers);
                    }
                    // Each server's entry is added to serverResults before its ping request is
                    // queued with a callback that holds that entry.
                    for (TestServer server : (ArrayList<TestServer>) latencyTask.servers) {
                        ServerMeasurement serverMeasurement = new ServerMeasurement(server);
                        latencyTask.serverResults.add(serverMeasurement);
                        BundleHelper.enqueue(serverMeasurement.server.url, new LatencyPingCallback(latencyTask, serverMeasurement));
                    }
                    // Blocks until onFinished counts the latch down.
                    this.doneLatch.await();
                    // This is the result built by the last onProgress, if any. It is reported once
                    // more as progress before the final result is rebuilt.
                    LatencyResult result = (LatencyResult) this.resultObject;
                    if (result != null) {
                        TaskListener progressListener = this.taskListener;
                        if (progressListener != null) {
                            progressListener.onTaskProgress(this.testName, result);
                        }
                    }
                    this.completeTask(startDate);
                    // The result is rebuilt after completeTask so that the final result reflects
                    // the completed task.
                    this.buildResult();
                    Collection collected = this.collectResults();
                    // An empty list is not stored, so whatever was stored earlier under this
                    // taskId stays in place. Access to the map is synchronized on the map itself.
                    if (!collected.isEmpty()) {
                        androidx.appcompat.widget.w store = this.resultStore;
                        long id = this.taskId;
                        store.getClass();
                        synchronized (((HashMap) store.b_3)) {
                            ((HashMap) store.b_3).put(id, collected);
                        }
                    }
                    TaskListener resultListener = this.taskListener;
                    if (resultListener != null) {
                        // The final callback receives the result just built at the top of this
                        // block, not the one reported as progress.
                        resultListener.onTaskResult(this.testName, (LatencyResult) this.resultObject);
                    }
                    break;
                }
                case 1: {
                    super.runTest(startDate, countryCode, manualRun);
                    ConfigState state = this.configState;
                    if (state == null) {
                        state = null;
                    }
                    SpeedTestSettings settings = state.taskConfig.speedTest;
                    SpeedTestConfig speedConfig = this.cellInfoReader.map(settings);
                    this.classHandler39 = new ClassHandler39((EventLink) this.config.first, (AdNetworkLoaderBase) this.config.second);
                    int networkType = this.networkInfo.getActiveNetworkType();
                    int networkState = this.dataSource.getState().getValue();
                    // This reads the list the latency branch stores under the same taskId, locking
                    // the same map.
                    androidx.appcompat.widget.w store = this.resultStore;
                    long id = this.taskId;
                    Iterable stored;
                    synchronized (((HashMap) store.b_3)) {
                        stored = (List) ((HashMap) store.b_3).get(id);
                    }

                    List previousResults;
                    // Each stored record is turned back into a ServerMeasurement by
                    // serverSelector. When nothing is stored, kotlin.collections.z.a is used
                    // instead.
                    if (stored != null) {
                        ArrayList mapped = new ArrayList(kotlin.collections.t.H(stored, 10));
                        previousResults = mapped;
                        for (ClassHandler23 record : (Iterable<ClassHandler23>) stored) {
                            mapped.add((ServerMeasurement) this.serverSelector.toMeasurement(record));
                        }
                    } else {
                        previousResults = kotlin.collections.z.a;
                    }

                    // The upload measurement starts out carrying the previous server measurements.
                    this.measurement = new SpeedMeasurement(networkType, networkState, previousResults);
                    MeasurementTaskFactory factory = this.taskFactory;
                    factory.getClass();
                    // Scheduled runs use uploadScheduledCount. Manual runs use uploadThreadCount
                    // when the active network type is 1, and uploadChunkCount otherwise. For
                    // example, manualRun true with network type 1 gives uploadThreadCount.
                    long uploadSize = !manualRun ? speedConfig.uploadScheduledCount
                            : ((EventLink) factory.networkInfo).getActiveNetworkType() == 1 ? speedConfig.uploadThreadCount
                            : speedConfig.uploadChunkCount;
                    int uploadDuration = speedConfig.uploadDurationSeconds;
                    EventPayload uploadTask = new EventPayload(
                            uploadSize,
                            uploadDuration,
                            speedConfig,
                            ((androidx.appcompat.widget.w) factory.serverRegistry),
                            speedConfig.uploadWarmupCount,
                            speedConfig.threadCount,
                            speedConfig.packetSize,
                            speedConfig.bufferSize,
                            this,
                            ((ResourceHolder) factory.resources),
                            ((ThreadFactory) factory.threadFactory)
                            );

                    // The task is kept in resultObject so that the code after the latch can detach
                    // it.
                    this.resultObject = uploadTask;
                    uploadTask.tracker = this;
                    uploadTask.listener = this;
                    SpeedMeasurement current = this.measurement;
                    MeasurementType uploadType = MeasurementType.UPLOAD;
                    uploadTask.start(uploadType, current);
                    // The barrier trips only when this many threads await it: one per worker, one
                    // for this thread, and one more when OS traffic is measured. For example, 4
                    // workers with OS traffic give 4 + 1 + 1 = 6 parties.
                    int parties = uploadTask.threadCount + 1;
                    uploadTask.barrier = new CyclicBarrier((uploadTask.measuresOsTraffic() ? 1 : 0) + parties);

                    // Pick the upload server and build the matching provider
                    androidx.appcompat.widget.w providerSource = uploadTask.providerFactory;
                    SpeedTestConfig taskConfig = uploadTask.config;
                    Object serverList = uploadTask.measurement.serverMeasurements;
                    // The context, telephony manager and other inputs of the server selector are
                    // taken from the provider factory's fields by cast.
                    Context appContext = (Context) providerSource.b_3;
                    TelephonyManager telephonyManager = (TelephonyManager) providerSource.c_3;
                    androidx.compose.animation.core.e1 animationState = (androidx.compose.animation.core.e1) providerSource.d_3;
                    androidx.appcompat.widget.a widgetHelper = (androidx.appcompat.widget.a) providerSource.e_3;
                    ConnectionSettings connectionSettings = (ConnectionSettings) providerSource.g;
                    UploadServerSelector selector = new UploadServerSelector(appContext, telephonyManager, animationState,
                            taskConfig, (List) serverList, widgetHelper, connectionSettings);
                    String selected = selector.selectServer((ArrayList) selector.servers);
                    selector.selectedServer = selected;
                    // "invalid-server-name" is the selector's failure value. In that case a random
                    // server from the list is used, or "server-list-empty-error" if the list is
                    // empty. That name is non-empty and matches no prefix, so it falls through to
                    // the default provider below.
                    if (selected.equals("invalid-server-name")) {
                        ArrayList servers = (ArrayList) selector.servers;
                        selector.selectedServer = servers.isEmpty() ? "server-list-empty-error"
                                : (String) servers.get(((Random) selector.random).nextInt(servers.size()));
                    }
                    String url = selector.buildUrl((String) selector.selectedServer, uploadType);
                    String serverName = (String) selector.selectedServer;
                    TestServer server = new TestServer(serverName, url);
                    int timeout = HttpClient.defaultTimeout;
                    // The URL scheme alone picks between the HTTPS and plain-HTTP variant of each
                    // provider.
                    boolean secure = url.startsWith("https://");
                    UploadProvider provider;
                    // An empty server name leaves the provider null, which leads to the failure
                    // branch further down.
                    if (!TextUtils.isEmpty(serverName)) {
                        if (serverName.startsWith("akamai")) {
                            // The first prefix's providers need a timestamp. The server's time
                            // reply is parsed as a long, and a null or unparseable reply falls
                            // back to local time in seconds. For example, a reply of "abc" throws
                            // NumberFormatException, and currentTimeMillis()/1000 is used instead.
                            String serverTime = ((HttpClient) providerSource.f).get("https://time.akamai.com");
                            long timestamp;
                            parse: {
                                if (serverTime != null) {
                                    try {
                                        timestamp = Long.parseLong(serverTime);
                                        break parse;
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                                timestamp = System.currentTimeMillis() / 1000L;
                            }
                            if (secure) {
                                provider = new AkamaiHttpsProvider(server, timestamp);
                            } else {
                                provider = new AkamaiHttpProvider(server, timestamp);
                            }
                        } else if (serverName.startsWith("cloudflare")) {
                            if (secure) {
                                provider = new CloudflareHttpsProvider(server);
                            } else {
                                provider = new CloudflareHttpProvider(server);
                            }
                        } else if (serverName.startsWith("cloudfront")) {
                            if (secure) {
                                provider = new CloudfrontHttpsProvider(server);
                            } else {
                                provider = new CloudfrontHttpProvider(server);
                            }
                        } else if (secure) {
                            provider = new CloudflareHttpsProvider(server);
                        } else {
                            provider = new CloudflareHttpProvider(server);
                        }
                    } else {
                        provider = null;
                    }
                    uploadTask.provider = provider;
                    if (provider != null) {
                        // The provider name is recorded on the measurement so that it appears
                        // later in UploadResult.providerName.
                        current.providerName = provider.providerName();
                        uploadTask.provider.uploadUrl();
                        // The traffic source follows the same measuresOsTraffic() check that sized
                        // the barrier.
                        uploadTask.measurement.trafficSource = uploadTask.measuresOsTraffic() ? TrafficSource.OS_TRAFFIC : TrafficSource.SENT_TO_BUFFER_OR_REC_FROM_BUFFER;
                        // Each worker gets its own runnable over the shared provider and
                        // measurement. The thread is added to uploadTask.threads while holding the
                        // task's monitor and is started only after that.
                        for (int i = 0; i < uploadTask.threadCount; ++i) {
                            UploadProvider threadProvider = uploadTask.provider;
                            SpeedMeasurement threadMeasurement = uploadTask.measurement;
                            androidx.core.provider.m uploadRunnable = new androidx.core.provider.m(uploadTask, threadProvider, threadMeasurement, 5);
                            String threadName = android.support.v4.media.m.i(i, "UPLOAD-THREAD-");
                            Thread thread = uploadTask.threadFactory.newThread(uploadRunnable);
                            thread.setName(threadName);
                            synchronized (uploadTask) {
                                uploadTask.threads.add(thread);
                            }

                            thread.start();
                        }

                        // This thread exists only when OS traffic is measured, and it is the extra
                        // barrier party counted above.
                        if (uploadTask.measuresOsTraffic()) {
                            com.google.android.exoplayer2.upstream.v dataTrafficRunnable = uploadTask.trafficMonitor;
                            Thread trafficThread = uploadTask.threadFactory.newThread(dataTrafficRunnable);
                            trafficThread.setName("UPLOAD-DATATRAFFIC-THREAD");
                            synchronized (uploadTask) {
                                uploadTask.threads.add(trafficThread);
                            }
                            trafficThread.start();
                        }

                        // The upload request below is queued only once every worker has reached
                        // the barrier. An interrupt or broken barrier stops the task and is
                        // rethrown, so the request is not queued.
                        try {
                            uploadTask.barrier.await();
                        } catch (InterruptedException | BrokenBarrierException e) {
                            uploadTask.stop();
                            throw e;
                        }
                        // The provider's upload URL is queued together with a callback bound to
                        // the task.
                        BundleHelper.enqueue(uploadTask.provider.uploadUrl(), new ProviderCallback(uploadTask, 1));
                    } else {
                        // With no provider, the task is failed and stopped. Its tracker's onError
                        // is this object's upload branch, which counts down doneLatch, so the
                        // await below returns instead of blocking.
                        uploadTask.fail(new NullPointerException("Upload service provider is null"));
                        uploadTask.failed = true;
                        uploadTask.stop();
                        ConnectionTracker tracker = uploadTask.tracker;
                        if (tracker != null) {
                            ((MeasurementListener) tracker).onError();
                        }

                        // The timeout timer is cancelled and cleared so that it does not fire
                        // after the failure.
                        Timer timeoutTimer = uploadTask.timeoutTimer;
                        if (timeoutTimer != null) {
                            timeoutTimer.cancel();
                        }

                        uploadTask.timeoutTimer = null;
                    }

                    // Blocks until onFinished or onError releases the latch.
                    this.doneLatch.await();
                    this.completeTask(startDate);
                    // The finished task's references back to this object are cleared, so later
                    // calls through them no longer reach these callbacks.
                    MeasurementTask finishedTask = (EventPayload) this.resultObject;
                    if (finishedTask != null) {
                        finishedTask.tracker = null;
                    }

                    if (finishedTask != null) {
                        finishedTask.listener = null;
                    }

                    SpeedMeasurement finalMeasurement = this.measurement;
                    if (finalMeasurement != null) {
                        // The final record is built from this.measurement, the object that was
                        // passed to the task's start.
                        UploadResult record = this.toResultRecord(finalMeasurement);
                        String recordServerName = record.serverName;
                        String recordServerAddress = record.serverAddress;
                        androidx.appcompat.widget.w nameStore = this.resultStore;
                        long storeKey = this.taskId;
                        String storedName;
                        synchronized (((HashMap) nameStore.c_3)) {
                            storedName = (String) ((HashMap) nameStore.c_3).get(storeKey);
                        }

                        String storedAddress = this.resultStore.a0(this.taskId);

                        // The name and address are written for this taskId only when both stored
                        // values are null or satisfy kotlin.text.o.g0, so an existing value is
                        // never overwritten.
                        if ((storedName == null || kotlin.text.o.g0(storedName)) && (storedAddress == null || kotlin.text.o.g0(storedAddress))) {
                            this.resultStore.a(this.taskId, recordServerName);
                            this.resultStore.b0(this.taskId, recordServerAddress);
                        }

                        TaskListener resultListener = this.taskListener;
                        if (resultListener != null) {
                            resultListener.onTaskResult(this.testName, record);
                        }
                    } else {
                        // Only a null measurement reaches this branch, and it is reported as an
                        // error rather than a result.
                        TaskListener errorListener = this.taskListener;
                        if (errorListener != null) {
                            errorListener.onTaskError(this.testName, "Speed measurement result is null");
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, and its return type only lets this line be written as a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getTestName() {
        switch (this.mode) {
            case 0: {
                return this.testName;
            }
            default: {
                return this.testName;
            }
        }
    }

    /**
     * Converts each ServerMeasurement of the current measurement into a record through
     * serverSelector, keeping the order. A null measurement or a null server list returns
     * kotlin.collections.z.a.
     */
    public List collectResults() {
        SpeedMeasurement current = this.measurement;
        if (current != null) {
            Object serverMeasurements = current.serverMeasurements;
            if (serverMeasurements != null) {
                ArrayList records = new ArrayList();
                for (Iterator iterator = ((Iterable) serverMeasurements).iterator(); iterator.hasNext();) {
                    ServerMeasurement serverMeasurement = (ServerMeasurement) iterator.next();
                    records.add((ClassHandler23) serverSelector.toRecord(serverMeasurement));
                }
                return records;
            }
        }

        return kotlin.collections.z.a;
    }

    /**
     * Builds a LatencyResult whose latency is the lowest positive median across servers, rounded.
     * For example, medians of 12.4, null, 0 and 8.6 give 8.6, which rounds to 9. If no median is
     * positive, or the server list is empty, the latency is -1. If the measurement is null, the
     * latency is null.
     */
    public void buildResult() {
        long resultId = this.resultId();
        long taskId = this.taskId;
        String endpoint = this.dataEndpoint;
        // The clock is only checked for null with getClass(), and the timestamp comes straight
        // from System.currentTimeMillis().
        this.clock.getClass();
        long now = System.currentTimeMillis();
        ClassHandler39 handler = this.classHandler39;
        int minLatency = -1;
        int handlerValue = handler != null ? handler.currentValue() : -1;
        SpeedMeasurement current = this.measurement;
        Integer latency;
        if (current != null) {
            int size = ((List) current.serverMeasurements).size();
            Float[] medians = new Float[size];
            Object serverMeasurements = current.serverMeasurements;
            if (serverMeasurements != null && ((List) serverMeasurements).size() != 0) {
                for (int i = 0; i < size; ++i) {
                    // Each server's median is the 50th percentile of its recorded latencies.
                    medians[i] = SpeedMeasurement.percentile(50, ((ServerMeasurement) ((List) current.serverMeasurements).get(i)).latencies);
                }

                // Lowest positive median across all servers
                float lowest = Float.MAX_VALUE;
                for (int i2 = 0; i2 < size; ++i2) {
                    Float median = medians[i2];
                    if (median != null && median < lowest && median > 0f) {
                        lowest = median;
                    }
                }

                minLatency = Math.round(lowest == Float.MAX_VALUE ? -1f : lowest);
            }
            latency = minLatency;
        } else {
            latency = null;
        }

        // The metadata string and the server records are read at build time, so every rebuild
        // picks up the current values.
        String metadata = this.metadataSource.read();
        List records = this.collectResults();
        Integer handlerResult = handlerValue;
        String name = this.taskName;
        String jobName = this.testName;
        this.resultObject = new LatencyResult(resultId, taskId, name, jobName, endpoint, now, handlerResult, latency, records, metadata);
    }

    /**
     * Turns a measurement into an UploadResult. The traffic source picks whether the OS-counted or
     * the buffer-counted byte and time lists supply the main speed, the byte total and the joined
     * sample strings. The buffer figures are always added as well.
     */
    public UploadResult toResultRecord(SpeedMeasurement measurementResult) {
        CopyOnWriteArrayList osBytes = measurementResult.osBytes;
        CopyOnWriteArrayList bufferTimes = measurementResult.bufferTimes;
        CopyOnWriteArrayList bufferBytes = measurementResult.bufferBytes;
        CopyOnWriteArrayList osTimes = measurementResult.osTimes;
        ClassHandler39 handler = this.classHandler39;
        int handlerValue = handler != null ? handler.currentValue() : -1;
        long resultId = this.resultId();
        long taskId = this.taskId;
        String endpoint = this.dataEndpoint;
        this.clock.getClass();
        long now = System.currentTimeMillis();
        long osDuration = measurementResult.osDuration;
        TrafficSource osTraffic = TrafficSource.OS_TRAFFIC;
        long osSpeed = -1;
        // The OS speed is osBytesTotal * 8 / osDuration, rounded. For example, 1,000,000 bytes
        // over a duration of 2000 gives 4000. It stays -1 unless the source is OS traffic and the
        // duration is non-zero.
        if (measurementResult.trafficSource == osTraffic && osDuration != 0) {
            osSpeed = ((long) Math.round(((float) (measurementResult.osBytesTotal * 8)) / ((float) osDuration)));
        }

        // The trimmed speed is the 10th percentile of the per-sample speeds times 8, taken from
        // the OS lists for OS traffic and from the buffer lists otherwise.
        long trimmedSpeed = measurementResult.trafficSource != osTraffic ? ((long) Math.round(SpeedMeasurement.percentile(10, SpeedMeasurement.speeds(bufferBytes, bufferTimes)) * 8f)) : ((long) Math.round(SpeedMeasurement.percentile(10, SpeedMeasurement.speeds(osBytes, osTimes)) * 8f));
        long bytesTotal = measurementResult.trafficSource == osTraffic ? measurementResult.osBytesTotal : measurementResult.bufferBytesTotal;
        // This is the last OS timestamp whatever the traffic source, and it is null when there are
        // no OS samples.
        Long lastTime = osTimes != null && osTimes.size() != 0 ? (Long) osTimes.get(osTimes.size() - 1) : null;
        String metadata = this.metadataSource.read();
        String serverName = measurementResult.serverName;
        int serverPort = measurementResult.serverPort;
        String speeds = SpeedMeasurement.join(measurementResult.trafficSource == osTraffic ? osBytes : bufferBytes);
        String times = SpeedMeasurement.join(measurementResult.trafficSource != osTraffic ? bufferTimes : osTimes);
        String bufferBytesText = SpeedMeasurement.join(bufferBytes);
        String bufferTimesText = SpeedMeasurement.join(bufferTimes);
        String providerName = measurementResult.providerName;
        String serverAddress = measurementResult.serverAddress;
        long timeOffset = measurementResult.timeOffset;
        int trafficSourceValue = measurementResult.trafficSource.value;
        long bufferDuration = measurementResult.bufferDuration;
        // The buffer speed uses the same formula as the OS speed, and a zero buffer duration gives
        // -1 instead of a division by zero.
        long bufferSpeed = bufferDuration == 0 ? -1 : ((long) Math.round(((float) (measurementResult.bufferBytesTotal * 8)) / ((float) bufferDuration)));
        // Unlike trimmedSpeed, this figure always comes from the buffer samples.
        long bufferTrimmedSpeed = ((long) Math.round(SpeedMeasurement.percentile(10, SpeedMeasurement.speeds(bufferBytes, bufferTimes)) * 8f));
        long errorCount = measurementResult.errorCount;
        String name = this.taskName;
        return new UploadResult(resultId, taskId, name, this.testName, endpoint, now, timeOffset, osSpeed, trimmedSpeed, bytesTotal,
                                lastTime, speeds, times, serverAddress, serverName, serverPort, providerName, handlerValue, metadata, trafficSourceValue, bufferSpeed, bufferTrimmedSpeed, errorCount, bufferBytesText, bufferTimesText);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that does not declare it.
     * The method never returns normally, and the RuntimeException return type exists only so that
     * callers can write it after throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
