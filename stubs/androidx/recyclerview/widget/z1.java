// Stand-in for the minified name androidx.recyclerview.widget.z1, under which the code uses
// RecyclerView's ViewHolder; a served RecyclerView.ViewHolder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class z1 extends RecyclerView.ViewHolder {
    public z1(View itemView) {
        super(itemView);
    }
}
