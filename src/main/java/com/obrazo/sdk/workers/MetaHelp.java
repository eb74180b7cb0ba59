package com.obrazo.sdk.workers;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.obrazo.sdk.utils.FileLoggingTree;

import java.util.List;

/**
 * The SDK's measurement runner, written only as far as its one caller, `BackgroundWorker`, needs
 * it: made with the app's context, a shared file log tree, the stop flag and the metric workers
 * that a stop ends. What `runMeasurements` measures for its seven flags (app open, app closed and
 * five that the worker passes as false, false, false, false, true) and how their outcome makes the
 * work's result have no source, and no caller shows them, so no measurement runs: the result is a
 * failure. No file enables background measurement, so the worker does not reach it.
 */
public class MetaHelp {
    public static FileLoggingTree fileLoggingTree;

    public final Context context;
    public volatile boolean isStopped;
    public List<BaseMetricsWorker> workers;

    public MetaHelp(Context context) {
        this.context = context;
    }

    public ListenableWorker.Result runMeasurements(boolean isAppOpen, boolean isClosed, boolean flag3,
            boolean flag4, boolean flag5, boolean flag6, boolean flag7) {
        return ListenableWorker.Result.failure();
    }
}
