/*
 * Single dialog click listener whose mode picks the action. Mode 0 saves an alarm time from
 * AlarmTimeDialog, and mode 1 saves a sleep timer value from SleepTimerDialog. Mode 2 hands the
 * click to j1.b, and every other mode hands it to w.a.
 */
package com.tordato.countryradios.preference.alarm;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import androidx.compose.runtime.snapshots.y;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;
import com.tordato.countryradios.preference.sleeptimer.SleepTimerDialog;
import com.tappx.ads.j1;
import com.vungle.ads.internal.presenter.w;

/**
 * Shared dialog click listener; the mode selects which action runs.
 */
public final class AlarmPreferenceClickListener implements DialogInterface.OnClickListener {
    /**
     * Its runtime type must fit the mode, since each case casts it; a mismatch throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public AlarmPreferenceClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0: {
                AlarmTimeDialog alarmTimeDialog = (AlarmTimeDialog) this.target;
                // The key to write comes from the dialog arguments under EXTRA_PREF_KEY rather
                // than being fixed here.
                String prefKey = alarmTimeDialog.requireArguments().getString("com.tordato.EXTRA_PREF_KEY");
                int hour = alarmTimeDialog.timePicker.getCurrentHour();
                int minute = alarmTimeDialog.timePicker.getCurrentMinute();
                y.b(alarmTimeDialog.requireContext())
                        .edit()
                        .putString(prefKey, hour + ":" + minute)
                        .apply();
                return;
            }
            case 1: {
                SleepTimerDialog sleepTimerDialog = (SleepTimerDialog) this.target;
                WidgetLayoutBinding binding = sleepTimerDialog.binding;
                String prefKey = sleepTimerDialog.requireArguments().getString("com.tordato.EXTRA_PREF_KEY");
                // The picker value from binding.secondView is stored as an int under the key taken
                // from the arguments.
                int valueInt = ((NumberPicker) binding.secondView).getValue();

                y.b(sleepTimerDialog.requireContext())
                        .edit()
                        .putInt(prefKey, valueInt)
                        .apply();
                return;
            }
            case 2:
                j1.b((Runnable) this.target, dialogInterface, i);
                return;
            default:
                w.a((w) this.target, dialogInterface, i);
                return;
        }
    }
}
