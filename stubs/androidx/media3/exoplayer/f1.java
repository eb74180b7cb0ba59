// Minified media3 name androidx.media3.exoplayer.f1 (the playlist of media sources): j the listener
// its media source and DRM events go to, k_2 the handler they are posted on.
package androidx.media3.exoplayer;

import com.google.android.exoplayer2.util.y;

public class f1 {
    public final Object j;
    public final y k_2;

    public f1(Object eventListener, y eventHandler) {
        this.j = eventListener;
        this.k_2 = eventHandler;
    }
}
