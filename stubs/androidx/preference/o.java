// Stand-in for the minified name androidx.preference.o, under which the code extends androidx
// preference's PreferenceDialogFragmentCompat: its subclasses bind the dialog view in d, create it
// in e, learn how the dialog closed in f, read their preference with c and set up the dialog's
// builder in g (androidx.appcompat.app.k over the served builder). A served
// PreferenceDialogFragmentCompat.
package androidx.preference;

import android.content.Context;
import android.view.View;

public abstract class o extends PreferenceDialogFragmentCompat {

    /** The preference this dialog edits. */
    public DialogPreference c() {
        return getPreference();
    }

    @Override
    protected void onBindDialogView(View view) {
        d(view);
    }

    /** Binds the dialog's view (the served binding unless a subclass adds its own). */
    public void d(View view) {
        super.onBindDialogView(view);
    }

    @Override
    protected View onCreateDialogView(Context context) {
        return e(context);
    }

    /** Creates the dialog's view (the served one: the preference's dialog layout). */
    public View e(Context context) {
        return super.onCreateDialogView(context);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        f(positiveResult);
    }

    @Override
    protected void onPrepareDialogBuilder(androidx.appcompat.app.AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        androidx.appcompat.app.k wrapper = new androidx.appcompat.app.k(builder);
        g(wrapper);
        wrapper.b();
    }

    /** Sets up the dialog's builder (nothing more than the served one unless a subclass adds it). */
    public void g(androidx.appcompat.app.k builder) {
    }

    /** Called when the dialog closes; positiveResult tells whether the positive button closed it. */
    public abstract void f(boolean positiveResult);
}
