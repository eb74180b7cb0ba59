// Stand-in for the minified name kotlin.ranges.k: an int progression from first to last (both
// included) by step, as Kotlin's IntProgression; iterator gives its values (kotlin.ranges.i).
package kotlin.ranges;

public class k {
    public final int first;
    public final int last;
    public final int step;

    public k(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public i iterator() {
        return new i(first, last, step);
    }
}
