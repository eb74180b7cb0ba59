// Stand-in for the minified name androidx.appcompat.app.d0: a group of broadcast receivers and
// runnables that capture one value (a fragment, service or controller), which R8 merged into one
// class; the callers build it with that value and the number of the callback (selector). The
// callbacks' bodies were not in the source: each is written here with the file that creates it.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class d0 extends BroadcastReceiver implements Runnable {
    public final Object b;
    public final int a;

    public d0(Object captured, int selector) {
        this.b = captured;
        this.a = selector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (a) {
            case 6: {
                // MediaService2.settingsListener (PREF_EQUALIZER_PRESET_CHANGED): the saved preset goes to the
                // player's equalizer ("-1": off).
                com.garlano.ituner.media.service2.MediaService2 service = (com.garlano.ituner.media.service2.MediaService2) b;
                short preset = Short.parseShort(_COROUTINE.a.p(com.tordato.radios.egypt.R.string.pref_key_eq, service, "-1"));
                new com.garlano.ituner.media.service2.EqualizerPresetApplier(service.dependencies, preset).invoke();
                return;
            }
            default:
                throw new UnsupportedOperationException("androidx.appcompat.app.d0: receiver " + a + " is not written yet");
        }
    }

    @Override
    public void run() {
        switch (a) {
            default:
                throw new UnsupportedOperationException("androidx.appcompat.app.d0: runnable " + a + " is not written yet");
        }
    }
}
