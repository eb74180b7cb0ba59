// Stand-in for the minified name androidx.compose.ui.platform.w0, a class R8 merged from several
// made of a context and a kind: b the context (the emoji font loader reads it), a the kind (3: the
// Glide resource id's asset file descriptor factory, 4: the resource URI's stream factory).
package androidx.compose.ui.platform;

import android.content.Context;

public final class w0 {
    public final Context b;
    public final int a;

    public w0(Context context, int kind) {
        this.b = context;
        this.a = kind;
    }
}
