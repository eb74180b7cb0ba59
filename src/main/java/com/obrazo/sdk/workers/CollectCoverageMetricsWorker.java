package com.obrazo.sdk.workers;

import android.content.Context;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's coverage metrics worker (the app's sources hold its callers, not the class), with what
 * its callers in the build use: n is the answer to its cell info request (androidx.car.app.utils.a): the
 * worker keeps the cells (cellInfos) and the flag its collection waits on is set.
 */
public final class CollectCoverageMetricsWorker extends BaseMetricsWorker {
    public volatile List cellInfos;

    public static void n(CollectCoverageMetricsWorker worker, Context context, AtomicBoolean received, List cellInfos) {
        worker.cellInfos = cellInfos;
        received.set(true);
    }
}
