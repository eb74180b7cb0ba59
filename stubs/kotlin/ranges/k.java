// Stand-in for the minified name kotlin.ranges.k: the served IntProgression (first, last, step),
// whose iterator is i.
package kotlin.ranges;

public class k extends IntProgression {
    public k(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public i iterator() {
        return new i(getFirst(), getLast(), getStep());
    }
}
