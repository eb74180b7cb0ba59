/*
 * Defers one of three stub calls that take a pair of floats: kind 0 calls e, kind 1 calls g, and
 * any other kind calls h. Each call receives the stub and the stored x and y, and a() returns its
 * result.
 */
package androidx.car.app.utils;

public final class h implements e {
    public final RemoteUtils$SurfaceCallbackStub b;
    public final float c;
    public final int a;
    public final float d;

    public h(final RemoteUtils$SurfaceCallbackStub stub, final float x, final float y, final int kind) {
        this.a = kind;
        this.b = stub;
        this.c = x;
        this.d = y;
    }

    @Override
    public final Object a() {
        switch (this.a) {
            case 0: {
                return RemoteUtils$SurfaceCallbackStub.e(this.b, this.c, this.d);
            }
            case 1: {
                return RemoteUtils$SurfaceCallbackStub.g(this.b, this.c, this.d);
            }
            default: {
                return RemoteUtils$SurfaceCallbackStub.h(this.b, this.c, this.d);
            }
        }
    }
}
