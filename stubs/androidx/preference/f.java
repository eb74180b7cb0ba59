// Stand-in for the minified name androidx.preference.f: a dialog button's click
// listener that R8 merged from several (the kind picks one). Its one caller (kind 1, the support
// dialog's positive button) hands it its preference dialog fragment: the click goes to the
// fragment's own served button handling, so the dialog closes as the button says.
package androidx.preference;

import android.content.DialogInterface;

public final class f implements DialogInterface.OnClickListener {
    private final Object owner;
    private final int kind;

    public f(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) owner).onClick(dialog, which);
        }
    }
}
