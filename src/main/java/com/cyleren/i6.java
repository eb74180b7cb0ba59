package com.cyleren;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * A video test's traffic collector: k the timed samples (also their lock), r the uptime the
 * samples count from, Q the sampling thread named L. m hands a test's video information to the
 * job that waits for it, as a partial result.
 */
public class i6 {
    public static final String JOB_NAME = "VIDEO";
    public final List<he> k = new ArrayList<>();
    public long r = SystemClock.uptimeMillis();
    public x6 Q;
    public String L = "VIDEO_TRAFFIC_SAMPLER";

    public static void m(com.tordato.countryradios.screens.reorderfavorites.JobFactory job, l4 information) {
        if (job != null) {
            job.d(JOB_NAME, information);
        }
    }
}
