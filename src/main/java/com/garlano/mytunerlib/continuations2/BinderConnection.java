/*
 * Binds to a service found by intent action and package, then hands the connected binder to
 * another thread through a one-slot blocking queue. bind starts the connection, and Android later
 * calls onServiceConnected, which puts the binder in the queue for a consumer to take.
 */
package com.garlano.mytunerlib.continuations2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public boolean isBound;
    public final ExecutorService executor;
    public final String action;
    public final String packageName;
    /**
     * Capacity one, so put blocks if an earlier binder was never taken.
     */
    public final LinkedBlockingQueue binderQueue;

    public BinderConnection(ExecutorService executor, String action, String packageName) {
        super();
        this.executor = executor;
        this.action = action;
        this.packageName = packageName;
        this.binderQueue = new LinkedBlockingQueue(1);
    }

    public final boolean bind(Context context) {
        Intent intent = new Intent(this.action).setPackage(this.packageName);
        boolean bound = false;
        // From API 29 the callbacks run on the executor; older versions deliver them on the main
        // thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bound = context.bindService(intent, Context.BIND_AUTO_CREATE, this.executor, this);
        } else {
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
        return bound;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            // An interruption while waiting is rethrown unchecked, since this override cannot
            // declare InterruptedException.
            this.binderQueue.put(binder);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
