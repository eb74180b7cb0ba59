// Stand-in for the minified name androidx.mediarouter.app.c: a group of click listeners that
// capture one value (a fragment or view holder), which R8 merged into one class; the callers build
// it with that value and the number of the listener (selector). The listeners' bodies were not in
// the source: each is written here with the file that creates it.
package androidx.mediarouter.app;

import android.view.View;

public final class c implements View.OnClickListener {
    public final Object b;
    public final int a;

    public c(Object captured, int selector) {
        this.b = captured;
        this.a = selector;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            default:
                throw new UnsupportedOperationException("androidx.mediarouter.app.c: listener " + a + " is not written yet");
        }
    }
}
