// Minified name androidx.appcompat.widget.a: the app's R8 gave it to one class holding several of
// its own small holders. Written here: the media coordinator's audio focus
// tracker, built with its owner: the kind of the last focus loss (c: 0 while focus is held, 1
// LOSS, 2 LOSS_TRANSIENT, 3 LOSS_TRANSIENT_CAN_DUCK, as foundation.a 19 records it), whether the
// player was playing when focus was lost (b_3, read and cleared when focus comes back), and m():
// whether focus is lost only for a while, so the paused player keeps its foreground notification.
// A focus change starts the coordinator's handler: SwitchingSuspendLambda 1 for a gain,
// foundation.a 19 for a loss.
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
    @SuppressWarnings("unchecked")
    public void onAudioFocusChange(int change) {
        com.garlano.ituner.media.service2.MediaPlaybackCoordinator owner =
                (com.garlano.ituner.media.service2.MediaPlaybackCoordinator) a_3;
        Object block;
        if (change == AudioManager.AUDIOFOCUS_GAIN) {
            block = new com.garlano.ituner.media.service2.SwitchingSuspendLambda(this, owner, null, 1);
        } else if (change < 0) {
            // AudioManager's losses (-1, -2, -3) are the kinds 1 to 3.
            owner.setHandlingFocusLoss(true);
            block = new androidx.compose.foundation.a(-change, owner, this, null);
        } else {
            return;
        }
        kotlinx.coroutines.BuildersKt.launch(owner, com.garlano.ituner.media.service2.DispatcherHolder.mainDispatcher,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) block);
    }

    public boolean m() {
        return c == 2 || c == 3;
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
