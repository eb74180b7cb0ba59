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

    /**
     * The network state of the environment whose b is its ConnectivityManager: the active
     * network's type, subtype and whether it is connected; -1, -1 and null when there is no
     * manager, no permission to read it or no active network.
     */
    public androidx.compose.runtime.o1 g() {
        android.net.NetworkInfo info = null;
        if (b instanceof android.net.ConnectivityManager) {
            try {
                info = ((android.net.ConnectivityManager) b).getActiveNetworkInfo();
            } catch (SecurityException e) {
                info = null;
            }
        }
        return info == null ? new androidx.compose.runtime.o1(-1, -1, null)
                : new androidx.compose.runtime.o1(info.getType(), info.getSubtype(), info.isConnected());
    }

    /** As a command, runs the command or Runnable it holds. */
    @Override
    public void run() {
        if (b instanceof Runnable) {
            ((Runnable) b).run();
        }
    }
}
