package com.cyleren;

import android.content.Context;
import android.os.SystemClock;
import androidx.compose.animation.core.c1;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The throughput job (kind 1 ICMP, 2 download, 3 upload) and the concurrent job that runs a list
 * of child jobs. eventLog is its event log, y the results of its children by job name.
 */
public class p7 extends l2 {
    public Context context;
    public v9 environment;
    public Object timeSource;
    public Object logger;
    public c1 eventLog;
    public h7 executor;
    public ck telephony;
    public Object resultStore;
    public String params;
    public int kind;
    public ArrayList<?> jobs;
    public final LinkedHashMap<String, aa> y = new LinkedHashMap<>();

    public p7(Context context, v9 environment, Object timeSource, Object logger, c1 eventLog,
            h7 executor, ck telephony, Object resultStore, String params, int kind) {
        this.context = context;
        this.environment = environment;
        this.timeSource = timeSource;
        this.logger = logger;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.resultStore = resultStore;
        this.params = params;
        this.kind = kind;
    }

    public p7(ArrayList<?> jobs, Object timeSource, String params, Object logger, c1 eventLog,
            h7 executor, ck telephony, Object resultStore) {
        this.jobs = jobs;
        this.timeSource = timeSource;
        this.params = params;
        this.logger = logger;
        this.eventLog = eventLog;
        this.executor = executor;
        this.telephony = telephony;
        this.resultStore = resultStore;
    }

    /** The time of the job's events: the elapsed time since boot in milliseconds. */
    public long k() {
        return SystemClock.elapsedRealtime();
    }
}
