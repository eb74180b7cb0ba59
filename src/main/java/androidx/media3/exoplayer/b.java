/*
 * Handles broadcasts and reacts only to the audio-becoming-noisy action, posting a task built on
 * this receiver to the object in field c; kind 0 and the other kinds use different poster and task
 * types. Broadcasts with any other action do nothing.
 */
package androidx.media3.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class b extends BroadcastReceiver {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object b;

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.a) {
            case 0:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((androidx.media3.common.util.z) this.c).e(new androidx.activity.o(this, 10));
                    return;
                }
                return;
            default:
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    ((io.bidmachine.media3.common.util.t) this.c).c(new io.bidmachine.ads.networks.gam_dynamic.n(this, 9));
                    return;
                }
                return;
        }
    }

    /**
     * onReceive reads only a and c; the posted tasks are given this receiver, which carries d and
     * b.
     */
    public b(Object owner, Object handler, Object argument, int kind) {
        this.a = kind;
        this.d = owner;
        this.c = handler;
        this.b = argument;
    }
}
