// Stand-in for the minified name androidx.compose.ui.node.a2: the sorted set the depth-sorted node
// set keeps its nodes in (a served TreeSet in the comparator's order).
package androidx.compose.ui.node;

import java.util.Comparator;
import java.util.TreeSet;

public class a2<E> extends TreeSet<E> {
    public a2(Comparator<? super E> comparator) {
        super(comparator);
    }
}
