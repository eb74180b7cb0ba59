// Minified name androidx.media3.exoplayer.c: the app's R8 gave it to one class of small listeners
// told apart by a kind number. Written here: kind 1, the audio focus listener of
// the media coordinator's focus tracker (androidx.appcompat.widget.a), which it hands each change.
package androidx.media3.exoplayer;

import android.media.AudioManager;

public class c implements AudioManager.OnAudioFocusChangeListener {
    public final Object a_3;
    public final int kind;

    public c(Object target, int kind) {
        this.a_3 = target;
        this.kind = kind;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (kind == 1) {
            ((androidx.appcompat.widget.a) a_3).onAudioFocusChange(focusChange);
        } else {
            throw new UnsupportedOperationException("androidx.media3.exoplayer.c kind " + kind);
        }
    }
}
