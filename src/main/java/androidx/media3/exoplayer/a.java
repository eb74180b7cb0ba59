/*
 * Kind 0 registers the receiver held in the state object's d_3 field with the Context in its c
 * field for the audio-becoming-noisy action; any other kind unregisters it.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.content.IntentFilter;

import androidx.compose.runtime.e1;

public final class a implements Runnable {
    public final int a;
    public final e1 b;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                e1 receiverState = this.b;
                ((Context) receiverState.c).registerReceiver((b) receiverState.d_3, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
                return;
            // Unregistering a receiver that was never registered makes the platform throw, so the
            // register task must run first.
            default:
                e1 receiverState2 = this.b;
                ((Context) receiverState2.c).unregisterReceiver((b) receiverState2.d_3);
                return;
        }
    }

    public a(e1 receiverState, int kind) {
        this.a = kind;
        this.b = receiverState;
    }
}
