// Minified Material name com.google.android.material.snackbar.j: the snackbar, a transient bottom
// bar (h) with an action (AdClickListener kind 7 reads the one whose action button was clicked).
package com.google.android.material.snackbar;

public class j extends h {
    public j() {
    }

    public j(Snackbar snackbar) {
        super(snackbar);
    }
}
