// Stand-in for the minified name androidx.recyclerview.widget.v0, under which the code extends
// RecyclerView's Adapter over its view holders (z1); a served RecyclerView.Adapter.
package androidx.recyclerview.widget;

public abstract class v0 extends RecyclerView.Adapter<z1> {
}
