// Minified RecyclerView name androidx.recyclerview.widget.b0: the app's item touch callback over the
// served ItemTouchHelper.Callback: items are dragged up and down (onMove accepts every move), none
// is swiped away.
package androidx.recyclerview.widget;

public class b0 extends ItemTouchHelper.Callback {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
