// Minified Material name com.google.android.material.snackbar.h (the served Material library has no
// such name): a transient bottom bar as its callers read it: the served Snackbar it stands for when
// there is one, its view, the window insets it keeps (m bottom, n left, o right) that f() applies as
// the view's margins, and a(event) that dismisses it for the reason given (1: its action was clicked).
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;

public class h {
    public final Snackbar snackbar;
    public View view;
    public int m;
    public int n;
    public int o;
    public int dismissEvent = -1;

    public h() {
        this(null);
    }

    public h(Snackbar snackbar) {
        this.snackbar = snackbar;
        if (snackbar != null) {
            view = snackbar.getView();
        }
    }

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
        if (snackbar != null) {
            snackbar.dismiss();
        } else if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
