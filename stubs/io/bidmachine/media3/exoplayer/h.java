// Stand-in (the ad SDK's bundled media3 copy, not served) for the minified name
// io.bidmachine.media3.exoplayer.h: the player's builder: a its context, t whether it was used
// (a builder builds one player).
package io.bidmachine.media3.exoplayer;

import android.content.Context;

public final class h {
    public final Context a;
    public boolean t;

    public h(Context context) {
        this.a = context;
    }
}
