// Stand-in for the minified name androidx.core.view.accessibility.p_2: an accessibility action's
// command on a view (i; true when it was carried out).
package androidx.core.view.accessibility;

import android.view.View;

public interface p_2 {
    boolean i(View view);
}
