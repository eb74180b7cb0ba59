/*
 * Measures a timed download on top of SpeedTestTask by turning the byte counts reported by worker
 * threads into throttled samples in a shared TransferResult. updateTransferProgress handles each
 * chunk. Its first accepted call only marks the transfer as started, records time to first byte
 * and arms the end-of-test timer through scheduleUpdate. Later calls add bytes and sometimes
 * record a sample. The task object is the lock for the byte counters and the worker list, and the
 * result object is locked while its histories grow.
 */
package com.cyleren;

import android.content.Context;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScheduledTransfer extends SpeedTestTask {
    public final Context context;
    public final TelephonyManager telephonyManager;
    public final androidx.compose.animation.core.e1 timerTask;
    public final androidx.appcompat.widget.a handler;
    public final AtomicBoolean startFlag;
    public final AtomicBoolean stopFlag;
    /**
     * Guards scheduleUpdate so the timer task is scheduled at most once per transfer, however many
     * threads reach it.
     */
    private final AtomicBoolean updateScheduled = new AtomicBoolean(false);
    public final ResourceHolder progressRecorder;
    public final ConfigStore dataRecorder;
    public final ThreadFactory threadFactory;
    public ResourceHolder statsReporter;

    public ScheduledTransfer(Context context, TelephonyManager telephonyManager, androidx.compose.animation.core.e1 timerTask, long duration, int count, final SpeedTestConfig speedTestConfig2, final androidx.appcompat.widget.a handler, ResourceHolder progressRecorder, final ConfigStore dataRecorder, final ThreadFactory threadFactory) {
        super(duration, count, speedTestConfig2);
        startFlag = new AtomicBoolean(false);
        stopFlag = new AtomicBoolean(false);
        
        this.context = context;
        this.telephonyManager = telephonyManager;
        this.timerTask = timerTask;
        this.handler = handler;
        this.progressRecorder = progressRecorder;
        this.threadFactory = threadFactory;
        
        // stateHolder is the task that scheduleUpdate hands to the timer, so it has to exist
        // before any progress can arrive.
        stateHolder = new AdNetworkConfig(this, TransferType.DOWNLOAD, 0);
        this.dataRecorder = dataRecorder;
    }

    public static void updateTransferProgress(final ScheduledTransfer scheduledTransfer, int n) {
        boolean isEmpty;
        synchronized (scheduledTransfer) {
            isEmpty = scheduledTransfer.workerThreads.isEmpty();
        }
        // Chunks that arrive while no worker threads are registered, or after stopping, are
        // dropped entirely.
        if (!isEmpty && !scheduledTransfer.stopped) {
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            // The first accepted chunk flips downloadFinished and only marks the start. Its byte
            // count is not added, and startTime is reset so that later elapsed times are measured
            // from the first byte.
            if (!scheduledTransfer.downloadFinished.getAndSet(true)) {
                final long x = elapsedRealtime - scheduledTransfer.lastSampleTime;
                scheduledTransfer.result.timeToFirstByte = x;
                scheduledTransfer.startTime = elapsedRealtime;
                final ConnectionTracker finishListener = scheduledTransfer.finishListener;
                if (finishListener != null) {
                    ((TransferTracker)finishListener).onResult(scheduledTransfer.result);
                }
                scheduledTransfer.reportEvent("DATA_TRANSFER_STARTED", null);
                scheduledTransfer.scheduleUpdate();
                return;
            }
            final long n3 = n;
            long lastBytes;
            synchronized (scheduledTransfer) {
                scheduledTransfer.currentBytes += n3;
            }
            if (!scheduledTransfer.stopped) {
                synchronized (scheduledTransfer) {
                    lastBytes = scheduledTransfer.lastBytes;
                }
                // Sampling is throttled because lastBytes holds the time of the previous sample.
                // With downloadSampleCount 500 and lastBytes 1000, a chunk at 1400 only adds
                // bytes, while one at 1600 records a sample and moves lastBytes to 1600.
                if (elapsedRealtime > lastBytes + scheduledTransfer.downloadSampleCount) {
                    synchronized (scheduledTransfer) {
                        scheduledTransfer.lastBytes = elapsedRealtime;
                    }
                    final TransferResult result = scheduledTransfer.result;
                    final long n4 = elapsedRealtime - scheduledTransfer.startTime;
                    synchronized (result) {
                        result.elapsedTime = n4;
                        result.elapsedTimes.add(Long.valueOf(n4));
                    }
                    final TransferResult result2 = scheduledTransfer.result;
                    final long currentBytes = scheduledTransfer.currentBytes;
                    synchronized (result2) {
                        result2.transferredBytes = currentBytes;
                        result2.transferredBytesHistory.add(Long.valueOf(currentBytes));
                    }
                    scheduledTransfer.sendResult();
                }
            }
        }
    }

    public final void scheduleUpdate() {
        if (!updateScheduled.getAndSet(true)) {
            timer.schedule(stateHolder, maxDuration);
        }
    }
}
