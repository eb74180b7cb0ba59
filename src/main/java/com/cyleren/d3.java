package com.cyleren;

import android.app.job.JobScheduler;
import android.content.Context;
import java.util.concurrent.Executor;

/**
 * The measurement SDK's container as its callers read it: p5 is the one instance (set when the
 * SDK is built), P hands it the application context, E prepares it, W is its executor and e0 the
 * system job scheduler. The container's implementation is not part of this source.
 */
public abstract class d3 {
    public static d3 p5;
    public Object R4;

    public abstract void P(Context context);

    public abstract void E();

    public abstract Executor W();

    public abstract JobScheduler e0();

    public abstract Object A0();

    public abstract v0.Subscriptions B0();

    public abstract Object F0();

    public abstract Object J0();

    public abstract Object M();

    public abstract Object U();

    public abstract Object e();

    public abstract Object t0();

    public abstract Object w();
}
