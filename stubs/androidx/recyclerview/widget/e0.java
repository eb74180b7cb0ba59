// Minified RecyclerView name androidx.recyclerview.widget.e0: the served ItemTouchHelper built over
// its callback.
package androidx.recyclerview.widget;

public class e0 extends ItemTouchHelper {
    public e0(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
