// Stand-in for the minified name androidx.media3.exoplayer.mediacodec.h, a class R8 merged from
// several made of a context and a kind: b_3 the context (its resources name ids for display), a the
// kind (2: Glide's resource id drawable factory, 3: a URI's stream factory, 6: the ad renderer's
// codec selector).
package androidx.media3.exoplayer.mediacodec;

import android.content.Context;

public final class h {
    public final Context b_3;
    public final int a;

    public h(Context context, int kind) {
        this.b_3 = context;
        this.a = kind;
    }
}
