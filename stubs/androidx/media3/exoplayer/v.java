// Stand-in (media3 not served) for the minified name androidx.media3.exoplayer.v as the ad SDK's
// player sends it (kind 2): tells a player listener the new volume (a).
package androidx.media3.exoplayer;

public final class v implements io.bidmachine.media3.common.util.i {
    public final float a;
    public final int b;

    public v(float volume, int kind) {
        this.a = volume;
        this.b = kind;
    }

    @Override
    public void invoke(Object listener) {
        ((io.bidmachine.media3.common.e0) listener).onVolumeChanged(a);
    }
}
