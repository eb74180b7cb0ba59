// Stand-in for the minified name androidx.appcompat.view.menu.l: told when an item of a menu is
// picked (p) and when the menu changes mode (r); AppCompat's MenuBuilder.Callback.
package androidx.appcompat.view.menu;

import android.view.MenuItem;

public interface l {
    boolean p(n menu, MenuItem item);

    void r(n menu);
}
