/*
 * Lifecycle observer that acts only on destroy: kind 0 invokes the target as a function, and any
 * other kind runs a d task on the target scope.
 */
package com.garlano.android.fragment;

import androidx.lifecycle.g;
import androidx.lifecycle.z;

import com.obrazo.sdk.speedtestvideo.config.d;

public final class LifecycleCallback implements g {
    public final int kind;
    public final Object target;

    public LifecycleCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDestroy(z owner) {
        switch (this.kind){
            case 0:
                ((kotlin.jvm.functions.a) this.target).invoke();
                break;
            default:
                    org.koin.core.scope.b scope = (org.koin.core.scope.b) this.target;
                    d task = new d(scope, 29);
                    // The task runs while holding the scope's monitor, so it cannot interleave
                    // with other code synchronized on that scope.
                    synchronized (scope) {
                        task.invoke();
                        return;
                    }
        }
    }
}
