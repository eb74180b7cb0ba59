package com.obrazo.sdk.workers;

/**
 * The base of the SDK's metric workers (the app's sources hold its subclasses and callers, not
 * the class), with the members its callers in the build use: `cancelled`, shared by every metric worker,
 * is set when the SDK stops measuring and cleared before a measurement starts; `stop` ends a
 * worker's running measurement (nothing for a worker that starts none).
 */
public abstract class BaseMetricsWorker {
    public static volatile boolean cancelled;

    public void stop() {
    }
}
