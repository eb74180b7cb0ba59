// Stand-in for the minified name androidx.coordinatorlayout.widget.f: the pre-draw listener a
// viewability tracker registers on the tracked view (and removes when tracking stops).
package androidx.coordinatorlayout.widget;

import android.view.ViewTreeObserver;

public abstract class f implements ViewTreeObserver.OnPreDrawListener {
}
