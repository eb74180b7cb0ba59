// Stand-in (ad SDK name, not served) for the minified runnable androidx.media3.exoplayer.y as the
// SDK's event sender posts it (kind 12): logs that an SDK event (a) was sent.
package androidx.media3.exoplayer;

public final class y implements Runnable {
    public final int a;
    public final int b;

    public y(int event, int kind) {
        this.a = event;
        this.b = kind;
    }

    @Override
    public void run() {
        io.bidmachine.core.a.d("SDK event " + a + " sent");
    }
}
