// Stand-in for the minified name androidx.appcompat.widget.m (AppCompat's action menu presenter; the
// served ActionMenuPresenter's fields are not reachable by these names): c the menu it presents, e
// the callback told of menu events, y the id of the item whose sub menu was opened last.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.n;
import androidx.appcompat.view.menu.y;

public class m {
    public n c;
    public y e;
    public int y;
}
