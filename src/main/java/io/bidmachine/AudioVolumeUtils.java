package io.bidmachine;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

/**
 * Utility class for getting audio volume information.
 */
public final class AudioVolumeUtils {

    /**
     * Gets the current audio volume level from {@code 0F} to {@code 1F}
     * or {@code null} if audio service is not accessible.
     */
    public static Float getVolumeLevel(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return null;
        }

        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The stream minimum can only be queried from API 28 (P). Older devices assume 0.
        int minVolume = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;

        int volumeRange = maxVolume - minVolume;
        // A zero range yields 0 instead of dividing by zero. Example: min 1, max 15, current 8
        // gives 7 / 14 = 0.5.
        float volumeLevel = volumeRange == 0
                ? 0F
                : (float) (currentVolume - minVolume) / (float) volumeRange;

        return volumeLevel;
    }

}
