// Stand-in for the minified name androidx.core.view.x: a listener that applies window insets to a
// view and gives back the insets left for the rest (OnApplyWindowInsetsListener).
package androidx.core.view;

import android.view.View;

public interface x {
    i2 i(View view, i2 insets);
}
