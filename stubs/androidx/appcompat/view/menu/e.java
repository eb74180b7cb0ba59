// Stand-in for the minified AppCompat name androidx.appcompat.view.menu.e: the listener a menu
// popup puts on its anchor view to follow it being attached to and detached from a window.
package androidx.appcompat.view.menu;

import android.view.View;

public interface e extends View.OnAttachStateChangeListener {
}
