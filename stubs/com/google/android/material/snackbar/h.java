// Minified Material name com.google.android.material.snackbar.h: a transient bottom bar as its
// callers read it: its view, the window insets it keeps (m bottom, n left, o right) that f()
// applies as the view's margins, and a(event) that dismisses it for the reason given.
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class h {
    public View view;
    public int m;
    public int n;
    public int o;
    public int dismissEvent = -1;

    public void f() {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = n;
            params.rightMargin = o;
            params.bottomMargin = m;
            view.requestLayout();
        }
    }

    public void a(int event) {
        dismissEvent = event;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
