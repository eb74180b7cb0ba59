// Minified media3 name androidx.media3.exoplayer.q (ExoPlayer.Builder, media3 not served): its
// settings as fields (e_3 the track selector's supplier, k the wake mode, w whether the player was
// built); a() builds ExoPlayer 2's player with them, once, one that warns when it is called off
// its thread.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.util.Assertions;

public final class q {
    public final Context context;
    public Object e_3;
    public int k = C.WAKE_MODE_NONE;
    public boolean w;

    public q(Context context) {
        this.context = context;
    }

    public f0 a() {
        Assertions.checkState(!w);
        w = true;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context).setWakeMode(k);
        if (e_3 instanceof o && ((o) e_3).a_3 instanceof DefaultTrackSelector) {
            builder.setTrackSelector(((DefaultTrackSelector) ((o) e_3).a_3).a_3);
        }
        ExoPlayer player = builder.build();
        // The app calls its player from its background dispatcher too (see WrongThreadPolicy).
        com.google.android.exoplayer2.WrongThreadPolicy.warnOnly(player);
        return new f0(player);
    }
}
