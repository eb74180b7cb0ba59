/*
 * Runs one foreground coverage measurement on the thread that calls it. It initializes the
 * tracking and telephony helpers, then checks the settings and stored timestamps to decide whether
 * a measurement is due. If one is due, it collects and then sends coverage metrics. The wifiOnly
 * flag picks which periodicity and which last-measurement timestamp are compared. Afterwards the
 * thread becomes a looper thread, so call() returns only once that looper quits.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.os.Looper;

import com.obrazo.sdk.database.Timestamps;
import com.obrazo.sdk.networking.beans.response.Settings;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectCoverageMetricsWorker;
import com.obrazo.sdk.workers.SendCoverageMetricsWorker;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class CoverageMeasurementTask implements Callable {
    public final ForegroundObserver observer;
    public final boolean wifiOnly;
    public final Settings settings;

    public CoverageMeasurementTask(ForegroundObserver observer, boolean wifiOnly, Settings settings) {
        this.observer = observer;
        this.wifiOnly = wifiOnly;
        this.settings = settings;
    }

    // Falls back to empty timestamps when none are stored yet
    private static Timestamps loadTimestamps() {
        Timestamps timestamps = Storage.getInstance().getTimestamps();
        return timestamps == null ? new Timestamps() : timestamps;
    }

    @Override
    public final Object call() {
        Context context = observer.context;
        boolean wifiOnly = this.wifiOnly;
        Settings settings = this.settings;

        // prepare() gives this thread a Looper before the helpers are initialised, and it throws
        // if the thread already has one.
        Looper.prepare();
        try {
            TrackingHelper.getInstance().init(context);
            TelephonyHelper.getInstance().init(context);

            boolean due;
            if (wifiOnly) {
                // A measurement is due only when coverage measurement is enabled and the chosen
                // periodicity has elapsed since the matching stored timestamp. When nothing is
                // stored, loadTimestamps supplies an empty Timestamps.
                due = settings.coverageMeasurement()
                        && Utils.isTimeElapsed(settings.wifiCoverageForegroundPeriodicity(), loadTimestamps().lastWifiCoverageForegroundMeasurement);
            } else {
                due = settings.coverageMeasurement()
                        && Utils.isTimeElapsed(settings.coverageForegroundPeriodicity(), loadTimestamps().lastCoverageForegroundMeasurement);
            }
            if (due) {
                CollectCoverageMetricsWorker collectCoverageMetricsWorker = new CollectCoverageMetricsWorker();
                // cancelled is static, so resetting it here affects every BaseMetricsWorker.
                BaseMetricsWorker.cancelled = false;
                collectCoverageMetricsWorker.scheduled = false;
                collectCoverageMetricsWorker.foreground = true;
                // Hashing a fresh random UUID joined with the mobile client id gives each run its
                // own id.
                collectCoverageMetricsWorker.measurementId = Utils.hash(UUID.randomUUID() + PreferencesManager.getInstance().getMobileClientId(context));
                collectCoverageMetricsWorker.collect(context);
                // Sending starts only after collect() returns on this same thread.
                new SendCoverageMetricsWorker().send(context);
            }
        } catch (OutOfMemoryError | Exception unused) {
        }
        // Reached even when measurement failed, because errors above are dropped. loop() then
        // blocks, processing this thread's messages until the looper quits.
        Looper.loop();
        return null;
    }
}
