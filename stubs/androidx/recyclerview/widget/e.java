// Minified name androidx.recyclerview.widget.e: the controller of a concat adapter (widget.d). c
// finds the joined adapter that holds a position of the whole list and the position inside it, in
// the holder f (androidx.appcompat.widget.a: d the wrapper m0, c the local position, b_3 in use);
// the caller clears the holder and hands it back in f.
package androidx.recyclerview.widget;

import java.util.List;

public class e {
    private final ConcatAdapter adapter;
    public androidx.appcompat.widget.a f;

    public e(ConcatAdapter adapter) {
        this.adapter = adapter;
    }

    public androidx.appcompat.widget.a c(int globalPosition) {
        androidx.appcompat.widget.a holder = f;
        if (holder == null || holder.b_3) {
            holder = new androidx.appcompat.widget.a(this);
        }
        f = null;
        holder.b_3 = true;
        int local = globalPosition;
        List<? extends RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adapters = adapter.getAdapters();
        for (RecyclerView.Adapter<? extends RecyclerView.ViewHolder> joined : adapters) {
            int count = joined.getItemCount();
            if (local < count) {
                holder.d = new m0(joined);
                holder.c = local;
                return holder;
            }
            local -= count;
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + globalPosition);
    }
}
