// Minified Material name com.google.android.material.snackbar.j: the snackbar, a transient bottom
// bar (h) with an action.
package com.google.android.material.snackbar;

public class j extends h {
}
