/*
 * Process-wide monitor of the current network type, created once by b, which also registers it for
 * connectivity change broadcasts. Reports arrive through a, which stores the new type under lock c
 * and then notifies weakly held listeners, pruning any that were garbage collected; c reads the
 * type under the same lock.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.d0;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class s {
    /**
     * Singleton filled by b; the context of the first call is the one registered.
     */
    public static s e;
    /**
     * Holds WeakReference entries so listeners are not kept alive here; copy-on-write iteration
     * lets a remove entries while looping.
     */
    public final CopyOnWriteArrayList b = new CopyOnWriteArrayList();
    public final Object c = new Object();
    public final Handler a = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 until the first report arrives.
     */
    public int d = 0;

    public s(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(new d0(this, 23), intentFilter);
    }

    public static void a(s monitor, int networkType) {
        synchronized (monitor.c) {
            // A repeated type returns before notifying, so listeners only see changes.
            if (monitor.d == networkType) {
                return;
            }
            monitor.d = networkType;
        }
        // Listeners are notified outside the lock, so one that calls c does not wait on it.
        Iterator it = monitor.b.iterator();
        while (it.hasNext()) {
            WeakReference weakReference = (WeakReference) it.next();
            com.google.android.exoplayer2.upstream.l listener = (com.google.android.exoplayer2.upstream.l) weakReference.get();
            if (listener != null) {
                listener.a(networkType);
            } else {
                // The listener was garbage collected.
                monitor.b.remove(weakReference);
            }
        }
    }

    public static synchronized s b(Context context) {
        s monitor;
        synchronized (s.class) {
            if (e == null) {
                e = new s(context);
            }
            monitor = e;
        }
        return monitor;
    }

    public final int c() {
        int networkType;
        synchronized (this.c) {
            networkType = this.d;
        }
        return networkType;
    }
}
