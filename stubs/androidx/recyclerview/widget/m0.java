// Minified name androidx.recyclerview.widget.m0: the wrapper a concat adapter (widget.d) keeps for
// each adapter it joins; c is the wrapped adapter (WorldSpanSizeLookup reads it).
package androidx.recyclerview.widget;

public class m0 {
    public final RecyclerView.Adapter c;

    public m0(RecyclerView.Adapter c) {
        this.c = c;
    }
}
