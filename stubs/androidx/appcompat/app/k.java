// Stand-in for the minified name androidx.appcompat.app.k: an alert dialog builder, handing on to
// the served AlertDialog.Builder it makes (with a context) or is given (a preference dialog's):
// title, buttons and create as served; the list parameters set on a (g) reach the served builder
// when the dialog is created (create, or b for a builder that another creates the dialog from).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class k {
    public final g a = new g();
    private final AlertDialog.Builder builder;

    public k(Context context) {
        this(new AlertDialog.Builder(context));
    }

    public k(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public k setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public k setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    public k setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    /** Hands the list parameters (when a list was set) on to the served builder. */
    public void b() {
        if (a.m == null) {
            return;
        }
        if (a.r) {
            builder.setSingleChoiceItems(a.m, a.s, a.n);
        } else {
            builder.setAdapter(a.m, a.n);
        }
    }

    public AlertDialog create() {
        b();
        return builder.create();
    }
}
