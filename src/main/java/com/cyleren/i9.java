package com.cyleren;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * One class for several small parts of the SDK, told apart by kind: a command it runs (an ei), a
 * holder of its environment (b, c) and a registry of the test threads that are running (o adds a
 * thread, v removes it).
 */
public class i9 implements ei {
    public final int kind;
    public Object b;
    public Object c;
    public final Set<Thread> threads = Collections.synchronizedSet(new HashSet<>());

    public i9(int kind, Object b, Object c) {
        this.kind = kind;
        this.b = b;
        this.c = c;
    }

    public i9(Object b) {
        this(0, b, null);
    }

    public void o(Thread thread) {
        threads.add(thread);
    }

    public void v(Thread thread) {
        threads.remove(thread);
    }

    /** As a command, runs the command or Runnable it holds. */
    @Override
    public void run() {
        if (b instanceof Runnable) {
            ((Runnable) b).run();
        }
    }
}
