package com.garlano.mytunerlib.net.coroutines;

import androidx.compose.foundation.w;
import androidx.compose.ui.text.font.k;

import com.garlano.mytunerlib.callbacks.CallbackLambda;
import com.garlano.mytunerlib.functions.adapters.CleanupTask;
import com.garlano.mytunerlib.functions.adapters.FunctionWrapper;
import com.garlano.mytunerlib.functions.adapters.SuspendLambdaWrapper;

import java.util.ArrayList;

import kotlin.coroutines.i;
import kotlin.coroutines.l;
import kotlin.coroutines.m;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.a0;
import kotlinx.coroutines.b2;
import kotlinx.coroutines.d0;
import kotlinx.coroutines.e0;
import kotlinx.coroutines.z;

public final class CoroutineScopeHolder {
    public final z context;
    public volatile io.ktor.http.cio.a scope;
    public final Object lock;
    public final ArrayList listeners;

    public static volatile CallbackLambda sharedInstance;

    public CoroutineScopeHolder(z context) {
        this.context = context;
        this.scope = createScope();
        lock = new Object();
        listeners = new ArrayList();
    }

    public static b2 launchInScope$default(CoroutineScopeHolder holder, z dispatcher, Function2 block, int mask) {
        l launchContext = dispatcher;
        if ((mask & 1) != 0) {
            dispatcher = null;
            launchContext = null;
        }
        d0 start = d0.DEFAULT;
        return e0.C(holder.scope, dispatcher == null ? m.a : launchContext, start, block);
    }

    /** Launches the block in the holder's scope, on the dispatcher unless bit 1 of the mask is set. */
    public static b2 launchInScope(CoroutineScopeHolder holder, z dispatcher, Function2 block, int mask) {
        return launchInScope$default(holder, dispatcher, block, mask);
    }

    public final io.ktor.http.cio.a createScope() {
        z ctx = context;
        return e0.b(i.a(e0.e(), ctx).plus(new k(a0.a, 1)));
    }

    public static void renew(CoroutineScopeHolder scopeHolder) {
        synchronized (scopeHolder) {
            scopeHolder.clearListeners();
            io.ktor.http.cio.a oldScope = scopeHolder.scope;
            e0.j(oldScope, null);
            e0.u(oldScope.b);
            scopeHolder.scope = scopeHolder.createScope();
        }
    }

    public final void clearListeners() {
        l queueListenerSet = scope.b;
        final Object listenerEntries = lock;
        synchronized (listenerEntries) {
            for (final CleanupTask transactionCandidate : (ArrayList<CleanupTask>) listeners) {
                final Function0 callback;
                if (!(transactionCandidate instanceof FunctionWrapper)) {
                    if (transactionCandidate instanceof SuspendLambdaWrapper) {
                        e0.H(queueListenerSet, new w((SuspendLambdaWrapper) transactionCandidate, null, 12));
                    }
                } else {
                    callback = (Function0) ((FunctionWrapper) transactionCandidate).function;
                    callback.invoke();
                }
            }
            listeners.clear();
        }
    }
}
