// Stand-in (BidMachine not served) for the minified runnable io.bidmachine.a as the response cache
// runs it (kind 18): logs the ad response (b) being cached.
package io.bidmachine;

public final class a implements Runnable {
    public final int a;
    public final Object b;

    public a(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void run() {
        io.bidmachine.core.a.d("AdResponseManager: caching " + b);
    }
}
