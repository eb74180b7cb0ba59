// Stand-in for the minified name androidx.media.c: a(audioManager, request) gives up the audio focus
// the platform request (androidx.media.b's d) was granted; returns the audio manager's answer.
package androidx.media;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public final class c {
    private c() {
    }

    public static int a(AudioManager audioManager, Object request) {
        if (Build.VERSION.SDK_INT >= 26 && request instanceof AudioFocusRequest) {
            return audioManager.abandonAudioFocusRequest((AudioFocusRequest) request);
        }
        return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
    }
}
