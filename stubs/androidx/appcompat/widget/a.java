// Minified name androidx.appcompat.widget.a: the app's R8 gave it to one class holding several of
// its own small holders. Written so far (playback part): the media coordinator's audio focus
// tracker, built with its owner: the last focus change (c, 0 while focus is held), whether the
// player was playing when focus was lost (b_3, read and cleared when focus comes back), and m():
// whether focus is lost only for a while, so the paused player keeps its foreground notification.
package androidx.appcompat.widget;

import android.media.AudioManager;

public class a {
    public final Object a_3;
    public boolean b_3;
    public int c;
    /** As the position holder of a concat adapter's controller (recyclerview.widget.e): the wrapper m0. */
    public Object d;

    public a(Object owner) {
        this.a_3 = owner;
    }

    /** Records a focus change; the tracker's focus listener (androidx.media3.exoplayer.c) hands it on. */
    public void onAudioFocusChange(int change) {
        this.c = change == AudioManager.AUDIOFOCUS_GAIN ? 0 : change;
    }

    public boolean m() {
        return c == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || c == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK;
    }

    /**
     * The device checks of its API level role (the network monitor reads them): i() whether the
     * platform reports NR and TD-SCDMA cells and per-network capabilities (API 29), g() whether
     * it reports a network's validated capability (API 23).
     */
    public boolean i() {
        return android.os.Build.VERSION.SDK_INT >= 29;
    }

    public boolean g() {
        return android.os.Build.VERSION.SDK_INT >= 23;
    }

    /** Whether the platform flags untagged sockets (API 26), so the SDK tags its threads' traffic. */
    public boolean j() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    /**
     * The telephony listener's checks of the same role: d() whether display info changes need the
     * phone state permission's newer rules (API 31), f() whether the platform reports display info
     * changes (API 30).
     */
    public boolean d() {
        return android.os.Build.VERSION.SDK_INT >= 31;
    }

    public boolean f() {
        return android.os.Build.VERSION.SDK_INT >= 30;
    }
}
