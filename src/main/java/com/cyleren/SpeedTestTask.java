package com.cyleren;

import android.net.TrafficStats;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs one timed download or upload phase. It tracks bytes and elapsed time and reports results to
 * listeners.
 */
public abstract class SpeedTestTask {
    public static final Random random = new Random();
    public Boolean usesTrafficStats;
    public final SpeedTestConfig config;
    public TaskListener finishListener;
    public androidx.compose.animation.core.e1 networkStatsHolder;
    public TaskListener progressListener;
    public TaskStateHolder stateHolder;
    public final long maxDuration;
    public int threadCount;
    public volatile boolean stopped = false;
    public AtomicBoolean downloadFinished = new AtomicBoolean(false);
    public AtomicBoolean uploadFinished = new AtomicBoolean(false);
    public AtomicBoolean timeoutFlag = new AtomicBoolean(false);
    public SpeedTestResult result;
    public Timer timer;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final ArrayList<Thread> workerThreads = new ArrayList<>();
    public CyclicBarrier barrier;
    public long startTime;
    public long currentBytes;
    public long lastBytes;
    public long lastSampleTime;
    public long lastElapsed;
    public long uploadBytes;
    public final long timeoutThreshold;
    public final long downloadThreshold;
    public final long uploadThreshold;
    public final long downloadSampleCount;
    public final long uploadSampleCount;

    /**
     * The duration is capped at 15000 ms. For example, 20000 becomes 15000 and timeoutThreshold
     * becomes 16000.
     */
    public SpeedTestTask(long duration, int threads, SpeedTestConfig speedTestConfig) {
        this.maxDuration = Math.min(duration, 15000L);
        this.threadCount = threads;
        this.config = speedTestConfig;
        this.timeoutThreshold = this.maxDuration + 1000L;
        // The thresholds are configured in kB and stored in bytes. For example, 500 becomes
        // 500000.
        this.downloadThreshold = speedTestConfig.downloadThresholdKb * 1000L;
        this.uploadThreshold = speedTestConfig.uploadThresholdKb * 1000L;
        this.downloadSampleCount = speedTestConfig.downloadSampleCount;
        this.uploadSampleCount = speedTestConfig.uploadSampleCount;
    }

    /**
     * Runs only once per start. The stopped flag makes later calls do nothing until start clears
     * it.
     */
    public final void stop(TestPhase phase) {
        if (!this.stopped) {
            this.stopped = true;
            // Elapsed time and byte count are each written under the result's lock, so readers see
            // a value together with its sample.
            if (phase == TestPhase.DOWNLOAD) {
                SpeedTestResult elapsedResult = this.result;
                long elapsed = SystemClock.elapsedRealtime() - this.startTime;
                synchronized (elapsedResult) {
                    elapsedResult.downloadElapsed = elapsed;
                    elapsedResult.downloadElapsedSamples.add(Long.valueOf(elapsed));
                }
                SpeedTestResult bytesResult = this.result;
                long bytes = this.currentBytes;
                synchronized (bytesResult) {
                    bytesResult.downloadBytes = bytes;
                    bytesResult.downloadBytesSamples.add(Long.valueOf(bytes));
                }
            } else if (phase == TestPhase.UPLOAD) {
                SpeedTestResult elapsedResult = this.result;
                long elapsed = SystemClock.elapsedRealtime() - this.startTime;
                synchronized (elapsedResult) {
                    elapsedResult.uploadElapsed = elapsed;
                    elapsedResult.uploadElapsedSamples.add(Long.valueOf(elapsed));
                }
                SpeedTestResult bytesResult = this.result;
                long bytes = this.currentBytes;
                synchronized (bytesResult) {
                    bytesResult.uploadBytes = bytes;
                    bytesResult.uploadBytesSamples.add(Long.valueOf(bytes));
                }
                // Upload also records counted elapsed time and uploadBytes. isTimedOut and
                // hasReachedDataLimit use these when OS traffic counters are not in play.
                SpeedTestResult countedElapsedResult = this.result;
                long countedElapsed = SystemClock.elapsedRealtime() - this.startTime;
                synchronized (countedElapsedResult) {
                    countedElapsedResult.uploadCountedElapsed = countedElapsed;
                    countedElapsedResult.uploadCountedElapsedSamples.add(Long.valueOf(countedElapsed));
                }
                SpeedTestResult countedBytesResult = this.result;
                long countedBytes = this.uploadBytes;
                synchronized (countedBytesResult) {
                    countedBytesResult.uploadCountedBytes = countedBytes;
                    countedBytesResult.uploadCountedBytesSamples.add(Long.valueOf(countedBytes));
                }
            }
            // Workers are interrupted before the result is sent, so no further byte updates race
            // the reported values.
            interruptWorkers();
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            // A cancelled Timer cannot schedule again, so start creates a fresh one for the next
            // phase.
            this.timer = null;
            sendResult();
            reportEvent("STOP", null);
            TaskListener listener = this.finishListener;
            if (listener != null) {
                ((ResultListener) listener).onStopped();
            }
        }
    }

    /**
     * Prepares a phase: records allocated threads and time, resets flags and counters, then
     * schedules PhaseTimerTask after the phase delay.
     */
    public final void start(TestPhase phase, SpeedTestResult result) {
        boolean downloadFinished;
        this.result = result;
        reportEvent("START", null);
        if (phase == TestPhase.DOWNLOAD) {
            SpeedTestResult current = this.result;
            current.downloadAllocatedThreads = this.threadCount;
            current.downloadAllocatedTime = this.maxDuration;
        }
        if (phase == TestPhase.UPLOAD) {
            SpeedTestResult current = this.result;
            current.uploadAllocatedThreads = this.threadCount;
            current.uploadAllocatedTime = this.maxDuration;
        }
        // Clearing stopped re-arms stop for this phase.
        this.stopped = false;
        this.downloadFinished = new AtomicBoolean(false);
        this.uploadFinished = new AtomicBoolean(false);
        this.timeoutFlag = new AtomicBoolean(false);
        this.startTime = 0L;
        this.currentBytes = 0L;
        this.uploadBytes = 0L;
        // Any pending task from the previous phase is dropped before the new timer is created.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = new Timer();
        if (phase == TestPhase.DOWNLOAD) {
            downloadFinished = this.downloadFinished.get();
        } else {
            downloadFinished = isTrafficStatsSupported() ? this.downloadFinished.get() : this.uploadFinished.get();
        }
        this.timer.schedule(new PhaseTimerTask(this, downloadFinished), phase == TestPhase.DOWNLOAD ? this.config.downloadDelayMs : this.config.uploadDelayMs);
    }

    /**
     * Without a progress listener the error is ignored.
     */
    public final void reportError(Exception exception) {
        TaskListener listener = this.progressListener;
        if (listener != null) {
            listener.onError(exception, null);
        }
    }

    public final void reportEvent(String event, LogAttribute[] attributes) {
        TaskListener listener = this.progressListener;
        if (listener != null) {
            Arrays.toString(attributes);
            listener.onEvent(event, attributes);
        }
    }

    public final void sendResult() {
        TaskListener listener = this.finishListener;
        if (listener == null) {
            return;
        }
        ((ResultListener) listener).onResult(this.result);
    }

    /**
     * Returns false while no result is set. Upload compares uploadElapsed when traffic stats are
     * supported, otherwise uploadCountedElapsed.
     */
    public final boolean isTimedOut(TestPhase phase) {
        SpeedTestResult result = this.result;
        if (result != null) {
            if (phase == TestPhase.DOWNLOAD) {
                return result.downloadElapsed > this.timeoutThreshold;
            } else {
                if (phase == TestPhase.UPLOAD) {
                    return (isTrafficStatsSupported() ? this.result.uploadElapsed : this.result.uploadCountedElapsed) > this.timeoutThreshold;
                }
            }
        }
        return false;
    }

    /**
     * The probe runs once per task. Its answer is cached in usesTrafficStats and reused
     * afterwards.
     */
    public final boolean isTrafficStatsSupported() {
        if (this.usesTrafficStats == null) {
            if (this.networkStatsHolder == null) {
                this.networkStatsHolder = new androidx.compose.animation.core.e1(13, (byte) 0);
            }
            androidx.compose.animation.core.e1 holder = this.networkStatsHolder;
            int uid = holder.b;
            // TrafficStats reports -1 when per-uid counters are unavailable
            if (holder.c == null) {
                holder.c = new AtomicBoolean(TrafficStats.getUidRxBytes(uid) != -1L && TrafficStats.getUidTxBytes(uid) != -1L);
            }
            this.usesTrafficStats = ((AtomicBoolean) holder.c).get();
        }
        return this.usesTrafficStats;
    }

    /**
     * Synchronized so that iteration and clearing are not interleaved with other synchronized
     * access. Clearing prevents re-interrupting stale threads.
     */
    public final synchronized void interruptWorkers() {
        for (Thread thread : this.workerThreads) {
            thread.interrupt();
        }
        this.workerThreads.clear();
    }

    /**
     * The cases follow TestPhase declaration order: ordinal 1 is treated as download, 0 as upload.
     * Reordering that enum changes this method.
     */
    public final boolean hasReachedDataLimit(TestPhase phase) {
        int ordinal = phase.ordinal();
        SpeedTestConfig config = this.config;
        switch (ordinal) {
            case 1:
                // A threshold of 0 kB or below disables the limit.
                if (config.downloadThresholdKb > 0L && this.currentBytes >= this.downloadThreshold) {
                    return true;
                }
                break;
            case 0:
                if (config.uploadThresholdKb > 0L) {
                    long value;
                    // OS traffic counts are held in currentBytes. Any other source uses the task's
                    // own uploadBytes.
                    switch (this.result.trafficSource) {
                        case OS_TRAFFIC:
                            value = this.currentBytes;
                            break;
                        default:
                            value = this.uploadBytes;
                            break;
                    }
                    return value >= this.uploadThreshold;
                }
                break;
            default:
                break;
        }
        return false;
    }
}
