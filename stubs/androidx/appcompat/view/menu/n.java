// Stand-in for the minified name androidx.appcompat.view.menu.n, under which the code names
// AppCompat's MenuBuilder (a menu); a served MenuBuilder. k() the menu at the root (this one, for a
// menu that is no sub menu), c(all) closes it.
package androidx.appcompat.view.menu;

import android.content.Context;

public class n extends MenuBuilder {
    public n(Context context) {
        super(context);
    }

    public n k() {
        return this;
    }

    public void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }
}
