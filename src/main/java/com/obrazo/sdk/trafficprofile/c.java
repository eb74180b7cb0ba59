package com.obrazo.sdk.trafficprofile;

import java.util.TimerTask;

/**
 * A timer's task of the SDK's measurements: b the task it runs when the timer fires, a the kind
 * it was made for (2: an upload thread of androidx.core.provider.m runs once more, scheduled when
 * the measurement goes on).
 */
public final class c extends TimerTask {
    public final Object b;
    public final int a;

    public c(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void run() {
        ((Runnable) b).run();
    }
}
