// Stand-in for the minified name androidx.appcompat.view.menu.y: told when a menu closes (b) and
// when a sub menu opens (q, true if it handled that); AppCompat's MenuPresenter.Callback.
package androidx.appcompat.view.menu;

public interface y {
    void b(n menu, boolean allMenusAreClosing);

    boolean q(n subMenu);
}
