// Stand-in for the minified name kotlin.ranges.k: the served IntProgression (first, last, step),
// whose iterator is i; a_3 and b its first and last, d(value) whether it holds the value.
package kotlin.ranges;

public class k extends IntProgression {
    /** first and last, as the callers read them. */
    public final int a_3;
    public final int b;

    public k(int first, int last, int step) {
        super(first, last, step);
        this.a_3 = getFirst();
        this.b = getLast();
    }

    /** contains: whether the value lies between first and last. */
    public boolean d(Integer value) {
        return value != null && value >= a_3 && value <= b;
    }

    @Override
    public i iterator() {
        return new i(getFirst(), getLast(), getStep());
    }
}
