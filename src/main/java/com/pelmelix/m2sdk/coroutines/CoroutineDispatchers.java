/*
 * Builds a fixed set of process-wide coroutine scopes and five queues, all created once during
 * class initialization, plus helpers that send blocks of work into them. Each queue is paired at
 * startup with a draining coroutine in its matching scope. The launch helpers wrap a caller's
 * block in a runScopeBlock helper, build it in the matching scope and post the result to that
 * scope's queue. The mutex helpers instead wrap the block in a MutexTaskExecutor inside a scope
 * the caller chooses. Every scope except executorScope carries a CoroutineName, and every scope
 * except errorScope uses LoggingExceptionHandler.
 */
package com.pelmelix.m2sdk.coroutines;

import androidx.media3.common.util.c0;

import com.facebook.internal.n0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.a0;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.b1;
import kotlinx.coroutines.b2;
import kotlinx.coroutines.d0;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.i1;
import kotlinx.coroutines.p0;

public abstract class CoroutineDispatchers {
    /**
     * Initialized at its declaration, ahead of the static block in textual order, so it is already
     * non-null when the static block puts it into nine of the scopes.
     */
    public static final LoggingExceptionHandler exceptionHandler = new LoggingExceptionHandler(a0.a);
    public static final CoroutineScope collectionScope;
    public static final CoroutineScope mnsiScope;
    public static final CoroutineScope ndtScope;
    public static final CoroutineScope transmissionScope;
    public static final CoroutineScope errorScope;
    public static final CoroutineScope noSignalScope;
    public static final CoroutineScope wifiScope;
    public static final CoroutineScope lifeCycleScope;
    public static final CoroutineScope executorScope;
    public static final CoroutineScope asyncTaskScope;
    /**
     * Each channel field refers to the same queue object that the static block hands to its
     * drainer, so anything posted here reaches that drainer.
     */
    public static final kotlinx.coroutines.channels.k mnsiChannel;
    public static final kotlinx.coroutines.channels.k executorChannel;
    public static final kotlinx.coroutines.channels.k asyncTaskChannel;
    public static final kotlinx.coroutines.channels.k ndtChannel;
    public static final kotlinx.coroutines.channels.k wifiChannel;

    public static final CoroutineScope getTransmissionScope() {
        return transmissionScope;
    }

    public static final CoroutineScope getWifiScope() {
        return wifiScope;
    }

    public static final CoroutineScope getCollectionScope() {
        return collectionScope;
    }

    /**
     * Hands the mutex, block, name and callback to a MutexTaskExecutor whose execute runs inside
     * the scope the caller supplies. The callback may be null, as runWithNoSignalMutex shows.
     */
    public static void runWithMutex(
            kotlinx.coroutines.sync.a mutex, String mutexName, Function2 block, CoroutineScope coroutineScope,
            kotlin.jvm.functions.l callback) {
        e0.D(
                coroutineScope,
                null,
                null,
                (scope, continuation) -> new MutexTaskExecutor(mutex, block, null, mutexName, callback)
                        .execute((CoroutineScope) scope, (Continuation) continuation),
                3);
    }

    /**
     * Always uses noSignalScope, labels the mutex "NoSignalMutex" and passes no callback.
     */
    public static void runWithNoSignalMutex(kotlinx.coroutines.sync.a mutex, Function2 task) {
        runWithMutex(mutex, "NoSignalMutex", task, noSignalScope, null);
    }

    /**
     * Unlike launchWifi and launchExecutor, this returns nothing, so callers keep no handle to the
     * posted work.
     */
    public static void launchMnsi(Function2 block) {
        CoroutineScope scope = mnsiScope;
        Function2<Object, Object, Object> launcher = (launchedScope, continuation) ->
                ScopeBlockLauncherSecondKt.runScopeBlock3((CoroutineScope) launchedScope, block, (Continuation) continuation);
        // The block goes through runScopeBlock3 and is built with d0.LAZY in mnsiScope. The result
        // is posted below to the queue that ChannelCollector drains.
        b2 launched = e0.D(
            scope,
            null,
            d0.LAZY,
            launcher,
            1
        );
        mnsiChannel.j(launched);
    }

    /**
     * Follows the same pattern as launchMnsi but uses asyncTaskScope, runScopeBlock4 and
     * asyncTaskChannel, whose queue is drained by ChannelDrainer.
     */
    public static void launchAsyncTask(Function2 block) {
        CoroutineScope scope = asyncTaskScope;
        Function2<Object, Object, Object> launcher = (launchedScope, continuation) ->
                ScopeBlockLauncherThirdKt.runScopeBlock4((CoroutineScope) launchedScope, block, (Continuation) continuation);
        b2 launched = e0.D(
            scope,
            null,
            d0.LAZY,
            launcher,
            1
        );
        asyncTaskChannel.j(launched);
    }

    /**
     * Returns the same object it posts to wifiChannel, so the caller holds a handle to work that
     * WifiChannelDrainerKt.drainWifiJobs receives.
     */
    public static i1 launchWifi(Function2 onWifiScan) {
        CoroutineScope scope = wifiScope;
        Function2<Object, Object, Object> launcher = (launchedScope, continuation) ->
                ScopeBlockLauncherFourthKt.runScopeBlock5((CoroutineScope) launchedScope, onWifiScan, (Continuation) continuation);
        b2 launched = e0.D(
            scope,
            null,
            d0.LAZY,
            launcher,
            1
        );
        wifiChannel.j(launched);
        return launched;
    }

    /**
     * Wraps onUpdate with runScopeBlock2 in executorScope and posts it to executorChannel, which
     * ChannelForEach drains. The returned object is the one that was posted.
     */
    public static i1 launchExecutor(Function2 onUpdate) {
        CoroutineScope scope = executorScope;
        Function2<Object, Object, Object> launcher = (launchedScope, continuation) ->
                ScopeBlockLauncherAltKt.runScopeBlock2((CoroutineScope) launchedScope, onUpdate, (Continuation) continuation);
        b2 launched = e0.D(
            scope,
            null,
            d0.LAZY,
            launcher,
            1
        );
        executorChannel.j(launched);
        return launched;
    }

    static {
        // Used only by errorScope, which is the one scope that does not get
        // LoggingExceptionHandler.
        SilentExceptionHandler errorExceptionHandler = new SilentExceptionHandler(a0.a);

        // Base coroutine dispatchers
        ExecutorService executor = Executors.unconfigurableExecutorService(
                Executors.newScheduledThreadPool(1,
                        new c0(new AtomicInteger())));
        // executorScope's context is based on this wrapper around a pool created with one thread.
        // unconfigurableExecutorService stops callers from casting the pool back to change its
        // settings.
        b1 mainExecutor =
                new b1(executor);
        // Six scopes are built on this context (collection, MNSI, transmission, no-signal, wifi,
        // life-cycle). The NDT, async-task and error scopes use dispatcherDefault instead.
        CoroutineContext dispatcherMain = p0.a;
        CoroutineContext dispatcherDefault = kotlinx.coroutines.scheduling.d.c;

        // Each supervised scope gets its own supervisor job
        executorScope = e0.b(mainExecutor
                .plus(e0.e())
                .plus(exceptionHandler));
        collectionScope = e0.b(
                dispatcherMain
                        .plus(e0.e())
                        .plus(new CoroutineName
                                ("scopeCollection"))
                        .plus(exceptionHandler));
        mnsiScope = e0.b(
                dispatcherMain
                        .plus(
                                e0.e())
                        .plus(
                                new CoroutineName("scopeMNSI"))
                        .plus(exceptionHandler));
        ndtScope = e0.b(
                dispatcherDefault
                        .plus(
                                e0.e())
                        .plus(new CoroutineName("scopeNDT"))
                        .plus(exceptionHandler));
        transmissionScope = e0.b(
                dispatcherMain
                        .plus(
                                e0.e())
                        .plus(new CoroutineName("scopeTransmission"))
                        .plus(exceptionHandler));
        asyncTaskScope = e0.b(dispatcherDefault
                .plus(e0.e())
                .plus(new CoroutineName("scopeAsyncTask"))
                .plus(exceptionHandler));
        // This is the only scope built without e0.e().
        errorScope = e0.b(dispatcherDefault
                .plus(new CoroutineName("scopeError"))
                .plus(errorExceptionHandler));
        noSignalScope = e0.b(
                dispatcherMain
                        .plus(
                                e0.e())
                        .plus(new CoroutineName("scopeNoSignal"))
                        .plus(exceptionHandler));
        wifiScope = e0.b(
                dispatcherMain
                        .plus(
                                e0.e())
                        .plus(new CoroutineName("wifiCollection"))
                        .plus(exceptionHandler));
        lifeCycleScope = e0.b(
                dispatcherMain
                        .plus(
                                e0.e())
                        .plus(new CoroutineName("scopeLifeCycle"))
                        .plus(exceptionHandler));

        // All five queues are created with the same arguments, Integer.MAX_VALUE, 0 and 6. Each
        // queue's drainer is started in the scope its launch helper posts into before the queue is
        // published to its channel field.
        kotlinx.coroutines.channels.g mnsiQueue = n0.a(Integer.MAX_VALUE, 0, 6);
        e0.D(
            mnsiScope,
            null,
            null,
            (scope, continuation) -> new ChannelCollector(mnsiQueue).drain((Continuation) continuation),
            3
        );
        // The field is assigned only after the drainer has been set up, and it refers to the same
        // queue object the drainer was given.
        mnsiChannel = mnsiQueue;

        kotlinx.coroutines.channels.g executorQueue = n0.a(Integer.MAX_VALUE, 0, 6);
        e0.D(
            executorScope,
            null,
            null,
            (scope, continuation) -> new ChannelForEach(executorQueue).drain((Continuation) continuation),
            3
        );
        executorChannel = executorQueue;

        kotlinx.coroutines.channels.g asyncTaskQueue = n0.a(Integer.MAX_VALUE, 0, 6);
        e0.D(
            asyncTaskScope,
            null,
            null,
            (scope, continuation) -> new ChannelDrainer(asyncTaskQueue).drain((Continuation) continuation),
            3
        );
        asyncTaskChannel = asyncTaskQueue;

        // Only the NDT drainer is set up in this class. No helper here posts to ndtChannel.
        kotlinx.coroutines.channels.g ndtQueue = n0.a(Integer.MAX_VALUE, 0, 6);
        e0.D(
            ndtScope,
            null,
            null,
            (scope, continuation) -> NdtChannelDrainerKt.drainNdtJobs(ndtQueue, (Continuation) continuation),
            3
        );
        ndtChannel = ndtQueue;

        // Drained in wifiScope, the same scope launchWifi builds its work in.
        kotlinx.coroutines.channels.g wifiQueue = n0.a(Integer.MAX_VALUE, 0, 6);
        e0.D(
            wifiScope,
            null,
            null,
            (scope, continuation) -> WifiChannelDrainerKt.drainWifiJobs(wifiQueue, (Continuation) continuation),
            3
        );
        wifiChannel = wifiQueue;
    }
}
