// Stand-in for the minified name io.bidmachine.nativead.view.e (BidMachine not served): a native
// ad's media view: b its media, i_3 the player of its video, u set once the video went full
// screen; C the view whose video the full-screen player shows.
package io.bidmachine.nativead.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import io.bidmachine.nativead.m;

public class e extends FrameLayout {
    public static e C;

    public m b;
    public MediaPlayer i_3;
    public boolean u;
    private boolean prepared;

    public e(Context context) {
        super(context);
    }

    /** Whether the player has its video ready. */
    public boolean e() {
        return prepared && i_3 != null;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /** Pauses the inline video (it goes on full screen). */
    public void f() {
        if (i_3 != null && i_3.isPlaying()) {
            i_3.pause();
        }
    }
}
