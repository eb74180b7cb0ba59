// Minified name androidx.recyclerview.widget.d: a concat adapter (WorldPlayablesFragment joins its
// category and tab adapters in one list). It hands every call on to a served ConcatAdapter (a final
// class, so it is wrapped); a joins an adapter at the end, i is the controller that maps a position
// to the joined adapter (WorldSpanSizeLookup).
package androidx.recyclerview.widget;

import android.view.ViewGroup;
import androidx.annotation.NonNull;

@SuppressWarnings({"rawtypes", "unchecked"})
public class d extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ConcatAdapter inner = new ConcatAdapter();
    public final e i = new e(inner);

    public boolean a(RecyclerView.Adapter adapter) {
        return inner.addAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        return inner.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        inner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    // A row's position within its own joined adapter (getBindingAdapterPosition), as the inner adapter maps it.
    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        return adapter == this ? localPosition : inner.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    // The joined adapters' changes reach the list through the inner adapter's observers.
    @Override
    public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        inner.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
        inner.unregisterAdapterDataObserver(observer);
    }
}
