/*
 * Holds one deferred action on a stored interface target. Used as an e, kind 0 calls the stub's f
 * with the bundleable and any other kind calls its j, returning that result. Used as an f, the
 * second constructor sets kind 2 and reports the stored exception to a done-callback.
 */
package androidx.car.app.utils;

import android.os.IInterface;

import androidx.car.app.FailureResponse;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;

public final class g implements e, f {
    public final int a;
    public final Object c;
    public final IInterface b;

    public g(final RemoteUtils$SurfaceCallbackStub target, final Bundleable bundleable, final int kind) {
        this.a = kind;
        this.b = target;
        this.c = bundleable;
    }

    public g(final IOnDoneCallback target, final Exception exception, final String extra) {
        this.a = 2;
        this.b = target;
        this.c = exception;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable t) throws T {
        throw (T)t;
    }

    @Override
    public Object a() {
        switch (this.a) {
            default: {
                return RemoteUtils$SurfaceCallbackStub.j((RemoteUtils$SurfaceCallbackStub)this.b, (Bundleable)this.c);
            }
            case 0: {
                return RemoteUtils$SurfaceCallbackStub.f((RemoteUtils$SurfaceCallbackStub)this.b, (Bundleable)this.c);
            }
        }
    }

    @Override
    public void call() {
        try {
            final IOnDoneCallback onDoneCallback = (IOnDoneCallback)this.b;
            final Exception exception = (Exception)this.c;
            try {
                // A BundlerException while building the failure bundle is dropped, so no failure
                // reaches the callback.
                onDoneCallback.onFailure(Bundleable.create(new FailureResponse(exception)));
            }
            catch (BundlerException ex) {}
        }
        catch (Throwable t) {
            // Any other throwable, including a checked one from the remote onFailure call, passes
            // through rethrow$, so call() needs no throws clause.
            throw rethrow$(t);
        }
    }
}
