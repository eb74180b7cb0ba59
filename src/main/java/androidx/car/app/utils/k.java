/*
 * Ties a surface callback stub to a lifecycle; the observer holds the stub only so it can detach
 * it when that lifecycle's owner is destroyed.
 */
package androidx.car.app.utils;

import androidx.lifecycle.z;

public final class k implements androidx.lifecycle.g {
    public final RemoteUtils$SurfaceCallbackStub a;

    public k(final RemoteUtils$SurfaceCallbackStub stub) {
        this.a = stub;
    }

    @Override
    public final void onDestroy(final z owner) {
        // Clear the stub's reference and stop observing the lifecycle.
        RemoteUtils$SurfaceCallbackStub.access$002(this.a, null);
        owner.getLifecycle().c(this);
    }
}
