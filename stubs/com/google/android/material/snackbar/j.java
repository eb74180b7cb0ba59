// Stand-in for the minified name com.google.android.material.snackbar.j: the snackbar whose action
// button was clicked (AdClickListener kind 7).
package com.google.android.material.snackbar;

public class j extends h {
    public j(Snackbar snackbar) {
        super(snackbar);
    }
}
