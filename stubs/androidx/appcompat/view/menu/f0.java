// Stand-in for the minified name androidx.appcompat.view.menu.f0 (AppCompat's sub menu; the served
// SubMenuBuilder's fields are not reachable by these names): z its parent menu, A the item that
// opens it (a its id). k() is the menu at the root of its parents.
package androidx.appcompat.view.menu;

import android.content.Context;

public class f0 extends n {
    public final n z;
    public final Item A;

    public f0(Context context, n parent, Item item) {
        super(context);
        this.z = parent;
        this.A = item;
    }

    @Override
    public n k() {
        return z.k();
    }

    /** The item a sub menu opens from: a its id. */
    public static class Item {
        public final int a;

        public Item(int id) {
            this.a = id;
        }
    }
}
