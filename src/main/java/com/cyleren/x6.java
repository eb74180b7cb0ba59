package com.cyleren;

/**
 * A named worker thread of a test (kind 0: a traffic sampler).
 */
public class x6 extends Thread {
    public final int kind;

    public x6(int kind, Runnable task, String name) {
        super(task, name);
        this.kind = kind;
    }
}
