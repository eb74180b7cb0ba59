// Stand-in for the minified name p.haeg.ads.g5: a is the engine's callback that maps a delay.
package p.haeg.ads;

public final class g5 {
    private g5() {
    }

    public interface a {
        long a(long value);
    }
}
