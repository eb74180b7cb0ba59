// Stand-in for the minified name com.google.android.material.snackbar.h (the served Material
// library has no such name): a shown snackbar; a(event) closes it.
package com.google.android.material.snackbar;

public class h {
    public final Snackbar snackbar;

    public h(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /** Closes the snackbar; event is the reason (1: its action was clicked). */
    public void a(int event) {
        snackbar.dismiss();
    }
}
