package com.tordato.countryradios.screens.player;

import android.media.AudioManager;
import android.support.v4.media.session.l;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;
import androidx.preference.SeekBarPreferenceAccess;

/**
 * listenerIndex 0: playback position seek bar, 1: volume seek bar, otherwise a SeekBarPreference.
 */
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Each callback casts target according to this index; a target of another type throws
     * ClassCastException.
     */
    public final int listenerIndex;
    public final Object target;

    public SeekBarChangeListener(Object target, int listenerIndex) {
        this.listenerIndex = listenerIndex;
        this.target = target;
    }

    private final void ignoreTrackingStart(SeekBar seekBar) { }

    private final void ignoreTrackingStop(SeekBar seekBar) { }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.listenerIndex) {
            case 0:
                // Only user drags are stored. Programmatic setProgress calls report fromUser as
                // false and are ignored.
                if (fromUser) {
                    ((SlidingPlayerActivity) this.target).seekBarProgress = progress;
                    break;
                }
                break;
            case 1:
                AudioManager audioManager = ((SlidingPlayerActivity) this.target).audioManager;
                if (audioManager == null) {
                    audioManager = null;
                }
                // progress is used directly as the STREAM_MUSIC volume index, so the bar's range
                // must match that stream's range. Flags 0 shows no system volume UI.
                audioManager.setStreamVolume(3, progress, 0);
                break;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // A user change commits at once unless updates are not continuous and a drag is
                // under way; the tracking flag is set in onStartTrackingTouch and cleared in
                // onStopTrackingTouch. During such a drag, and for any non-user change, only the
                // label is updated.
                if (!fromUser || (!seekBarPreference.getUpdatesContinuously() && SeekBarPreferenceAccess.isTrackingTouch(seekBarPreference))) {
                    // Example: a minimum of 10 and progress 5 shows 15.
                    int displayedValue = seekBarPreference.getMin() + progress;
                    SeekBarPreferenceAccess.showValue(seekBarPreference, displayedValue);
                    break;
                } else {
                    int newValue = seekBarPreference.getMin() + seekBar.getProgress();
                    // The value is set only when the sum differs from the current value, so an
                    // unchanged value is not written again.
                    if (newValue != seekBarPreference.getValue()) {
                        seekBarPreference.setValue(newValue);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int listenerIndex = this.listenerIndex;
        switch (listenerIndex) {
            case 0:
                ((SlidingPlayerActivity) this.target).isTrackingTouch = true;
                break;
            case 1:
                break;
            default:
                SeekBarPreferenceAccess.setTrackingTouch((SeekBarPreference) this.target, true);
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int listenerIndex = this.listenerIndex;
        Object target = this.target;
        switch (listenerIndex) {
            case 0:
                SlidingPlayerActivity slidingPlayerActivity = (SlidingPlayerActivity) target;
                SlidingPlayerCompanion companion = SlidingPlayerActivity.Companion;
                android.support.v4.media.i mediaController = slidingPlayerActivity.getPlayerController();
                // Without a controller no seek is sent, but isTrackingTouch is still cleared
                // below.
                if (mediaController != null) {
                    slidingPlayerActivity.isSeekPending = true;
                    slidingPlayerActivity.pendingSeekPosition = seekBar.getProgress();
                    l transportControls = mediaController.p();
                    long seekPosition = slidingPlayerActivity.pendingSeekPosition;
                    transportControls.a.seekTo(seekPosition);
                }
                slidingPlayerActivity.isTrackingTouch = false;
                break;
            case 1:
                break;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) target;
                // The tracking flag is cleared before the check, so the final value is committed
                // here even if the drag only updated the label.
                SeekBarPreferenceAccess.setTrackingTouch(seekBarPreference, false);
                // Example: progress 7 with a minimum of 10 gives 17, which is committed unless the
                // value is already 17.
                int progress = seekBar.getProgress() + seekBarPreference.getMin();
                if (progress != seekBarPreference.getValue()) {
                    int newValue = seekBarPreference.getMin() + seekBar.getProgress();
                    if (newValue != seekBarPreference.getValue()) {
                        seekBarPreference.setValue(newValue);
                        break;
                    }
                }
                break;
        }
    }
}
