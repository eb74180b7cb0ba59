// Stand-in for the minified name p.haeg.ads.n3: E is the engine's step queued when the SDK starts
// (SdkManager.start); it marks that the start was queued through.
package p.haeg.ads;

public final class n3 {
    public static volatile boolean started;

    private n3() {
    }

    public static void E() {
        started = true;
    }
}
