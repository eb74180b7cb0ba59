// Stand-in for the minified name kotlin.collections.k0: the read-only list of a match's group
// values (kotlin.text.h.a()).
package kotlin.collections;

import java.util.AbstractList;
import java.util.List;

public final class k0 extends AbstractList<String> {
    private final List<String> values;

    public k0(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
