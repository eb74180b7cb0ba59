// Stand-in for the minified name kotlin.time.k (the duration helpers): p(value, unit) is the
// duration of value units, in milliseconds as its callers keep it.
package kotlin.time;

public final class k {
    private k() {
    }

    public static long p(long value, e unit) {
        return unit.timeUnit.toMillis(value);
    }
}
