/*
 * Handles taps on AlarmActivity's controls, with the mode given at construction choosing the
 * action. Mode 0 calls stop on the controller held in the activity's castPlayer.streamUrl and
 * removes the task. Mode 1 does the same, but schedules a new alarm ten minutes ahead before
 * removing the task. Any other mode finishes the activity and starts the app's launch intent.
 */
package com.garlano.ituner.application.activities;

import android.content.Intent;
import android.support.v4.media.i;
import android.view.View;

import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.utils.AlarmScheduler;
import com.garlano.ituner.utils.AlarmUtils;

import java.util.Calendar;

import timber.log.e;

public final class AlarmClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Only 0 and 1 have their own branch, so every other value, negative ones
     * included, takes the relaunch path.
     */
    public final int mode;
    public final AlarmActivity activity;

    public AlarmClickListener(AlarmActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CastManager castManager = null;
        AlarmActivity activity = this.activity;
        switch (mode) {
            case 0:
                CastManager castManager2 = activity.castPlayer;
                if (castManager2 != null) {
                    castManager = castManager2;
                }
                // When streamUrl holds no controller the stop is skipped, but the task is still
                // removed.
                i mediaController = (i) castManager.streamUrl;
                if (mediaController != null) {
                    mediaController.p().a.stop();
                }
                activity.finishAndRemoveTask();
                break;
            case 1:
                CastManager castManager3 = activity.castPlayer;
                if (castManager3 != null) {
                    castManager = castManager3;
                }
                i mediaController2 = (i) castManager.streamUrl;
                if (mediaController2 != null) {
                    mediaController2.p().a.stop();
                }

                // Snooze: ring again in ten minutes, on the full minute
                AlarmScheduler.Companion.getClass();
                Calendar calendar = Calendar.getInstance();
                // Example: a tap at 07:03:41.250 gives 07:13:00.000, as field 12 (MINUTE) gains
                // ten and fields 13 (SECOND) and 14 (MILLISECOND) are cleared.
                calendar.add(12, 10);
                calendar.set(13, 0);
                calendar.set(14, 0);
                AlarmUtils.scheduleAlarm(activity, -1, calendar, false, false);
                activity.finishAndRemoveTask();
                break;
            default:
                int i = AlarmActivity.INITIAL_VALUE;
                activity.finish();
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, and then nothing starts. Any exception while resolving or starting
                    // the intent is caught, so this branch does not throw once the activity has
                    // finished.
                    Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    if (launchIntent != null) {
                        activity.getApplicationContext().startActivity(launchIntent);
                    }
                } catch (Throwable unused) {
                    e.a.getClass();
                }
                break;
        }
    }
}
