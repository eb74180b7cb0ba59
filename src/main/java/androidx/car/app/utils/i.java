/*
 * Defers a stub call that takes a Rect: kind 0 calls k and any other kind calls d, each with the
 * stub and the stored bounds. a() returns that call's result.
 */
package androidx.car.app.utils;

import android.graphics.Rect;

public final class i implements e {
    public final RemoteUtils$SurfaceCallbackStub b;
    public final Rect c;
    public final int a;

    public i(final RemoteUtils$SurfaceCallbackStub stub, final Rect bounds, final int kind) {
        this.a = kind;
        this.b = stub;
        this.c = bounds;
    }

    @Override
    public final Object a() {
        switch (this.a) {
            default: {
                return RemoteUtils$SurfaceCallbackStub.d(this.b, this.c);
            }
            case 0: {
                return RemoteUtils$SurfaceCallbackStub.k(this.b, this.c);
            }
        }
    }
}
