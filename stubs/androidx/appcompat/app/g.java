// Stand-in for the minified name androidx.appcompat.app.g: an alert dialog's list parameters, as
// the code sets them on a builder (androidx.appcompat.app.k, field a): m the list's adapter, n the
// listener a tapped row goes to, s the checked row and r whether the list is a single choice one.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.widget.ListAdapter;

public class g {
    public ListAdapter m;
    public DialogInterface.OnClickListener n;
    public int s = -1;
    public boolean r;
}
