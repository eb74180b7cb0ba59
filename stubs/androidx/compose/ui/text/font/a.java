// Stand-in for the minified name androidx.compose.ui.text.font.a, a class R8 merged from several
// made of a context and a flag; as Glide's registry builds it (flag false) the resource URI's asset
// file descriptor factory.
package androidx.compose.ui.text.font;

import android.content.Context;

public final class a {
    public final Context a;
    public final boolean b;

    public a(Context context, boolean flag) {
        this.a = context;
        this.b = flag;
    }
}
