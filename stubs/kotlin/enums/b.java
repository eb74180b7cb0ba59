// Stand-in for the minified name kotlin.enums.b: the entries of an enum class made from its values
// array, handing on to the served EnumEntries.
package kotlin.enums;

import java.util.AbstractList;

public final class b<E extends Enum<E>> extends AbstractList<E> implements a<E> {
    private final EnumEntries<E> entries;

    public b(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
