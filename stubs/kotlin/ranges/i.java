// Stand-in for the minified name kotlin.ranges.i: the iterator over an int progression
// (kotlin.ranges.k): nextInt gives each value from first towards last by step.
package kotlin.ranges;

import java.util.NoSuchElementException;
import kotlin.collections.IntIterator;

public class i extends IntIterator {
    private final int last;
    private final int step;
    private int next;
    private boolean hasNext;

    public i(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.next = first;
        this.hasNext = step > 0 ? first <= last : first >= last;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public int nextInt() {
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last || (step > 0 ? last - value < step : last - value > step)) {
            hasNext = false;
        } else {
            next = value + step;
        }
        return value;
    }
}
