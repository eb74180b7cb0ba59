package p.haeg.ads;

import androidx.annotation.NonNull;

import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

/**
 * Stack of fields that reached a value. Index 0 is the outermost field.
 */
public class FieldPathStack<E> extends Stack<E> {

    public FieldPathStack(FieldPathStack<E> fieldStack) {
        // Copies from bottom to top, so the order matches the source stack.
        Iterator<E> iterator = fieldStack.iterator();
        while (iterator.hasNext()) {
            this.push(iterator.next());
        }
    }

    public FieldPathStack() {

    }

    // Returns this stack itself when the range is out of bounds
    @NonNull
    public FieldPathStack<E> subStack(int from, int toExclusive) {
        FieldPathStack<E> subArray = new FieldPathStack<E>();
        // A range ending exactly at size returns a copy. Example: with 3 elements, subStack(0, 3)
        // returns a new 3-element stack and subStack(0, 2) returns a new 2-element stack. An
        // out-of-bounds range returns this stack, so changes to that result change this one.
        if (from < 0 || toExclusive > this.size() || from > toExclusive) {
            return this;
        }
        for (int i = from; i < toExclusive; i++) {
            subArray.push(this.get(i));
        }
        return subArray;
    }

    public synchronized E pop() {
        // Popping an empty stack returns null instead of throwing, so callers must check for null.
        if (this.isEmpty()) {
            return null;
        }
        try {
            return super.pop();
        } catch (EmptyStackException e) {
            return null;
        }
    }

    @NonNull
    @Override
    public synchronized List<E> subList(int fromIndex, int toIndex) {
        // Indices are clamped rather than rejected. Example: with size 3, subList(-1, 5) gives [0,
        // 3) and subList(4, 2) gives an empty list. The result is a view backed by this stack.
        toIndex =  toIndex > size() ? size() : toIndex;
        fromIndex = fromIndex < 0 ? 0 : fromIndex;
        if (fromIndex > toIndex) {
            fromIndex = toIndex;
        }
        return super.subList(fromIndex, toIndex);
    }
}
