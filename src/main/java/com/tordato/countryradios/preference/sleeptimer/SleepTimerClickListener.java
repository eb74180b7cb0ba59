/*
 * Handles the two buttons of the sleep timer preference, choosing by mode: mode 0 opens the
 * duration dialog, and any other mode toggles the timer. Starting records a wall-clock start time.
 * If the permission checks fail, it rolls the start back and asks for permissions. Otherwise it
 * schedules an exact alarm that sends ACTION_STOP_TIMER to SleepTimerFinishedReceiver and posts
 * notification 3 showing the stop time. Stopping rebuilds the identical PendingIntent to cancel
 * that alarm, removes notification 3 and zeroes the saved start timestamp. The preference's
 * listingTypeHelper supplies the hosting PreferencesFragment as first and the SleepTimerPreference
 * as second.
 */
package com.tordato.countryradios.preference.sleeptimer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.media.i;
import android.view.View;

import androidx.core.app.e0;
import androidx.core.app.z;
import androidx.fragment.app.FragmentManager;

import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.utils.SleepTimerFinishedReceiver;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;
import com.tordato.countryradios.screens.home.tabitem.CoroutineTask;
import com.tordato.countryradios.screens.permissions.AlarmPermissionsDialogFragment;
import com.tordato.countryradios.screens.preferences.PreferencesFragment;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.codeless.k;

import java.text.DateFormat;
import java.util.Date;

import kotlin.l;

import kotlinx.coroutines.c1;
import kotlinx.coroutines.p0;

public final class SleepTimerClickListener implements View.OnClickListener {
    /**
     * 0 selects the dialog button; every other value is treated as the play/stop toggle.
     */
    public final int mode;
    public final SleepTimerPreference preference;

    public SleepTimerClickListener(SleepTimerPreference sleepTimerPreference, int i) {
        this.mode = i;
        this.preference = sleepTimerPreference;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        switch (this.mode) {
            case 0: {
                // The dialog gets this key so it writes the chosen duration under the same
                // preference the start path later reads.
                String key = view.getContext().getString(R.string.pref_key_sleep_timer_duration);
                ListingTypeHelper listingTypeHelper = this.preference.listingTypeHelper;
                // Without a listingTypeHelper there is no fragment to host the dialog, so the
                // click does nothing.
                if (listingTypeHelper != null) {
                    int initialValue = this.preference.durationMinutes;

                    SleepTimerDialog.Companion.getClass();
                    SleepTimerDialog sleepTimerDialog = new SleepTimerDialog();

                    sleepTimerDialog.setArguments(k.l(new l[] {
                            new l("com.tordato.EXTRA_PREF_KEY", key),
                            new l("com.tordato.EXTRA_INITIAL_VALUE", initialValue)
                    }));
                    sleepTimerDialog.show(((PreferencesFragment) listingTypeHelper.first).getParentFragmentManager(), "preference.dialog");
                }
                return;
            }
            default: {
                SleepTimerPreference preference = this.preference;
                // The old value is captured before flipping it; every branch below tests the old
                // value, so !running means the user has just started the timer.
                boolean running = preference.running;
                preference.running = !running;
                preference.startedTimestamp = !running ? System.currentTimeMillis() : 0L;

                preference.updatePlayButton();
                preference.updateStoppingAt();
                preference.saveStartedTimestamp();
                if (!running) {
                    long startedTimestamp = preference.startedTimestamp;
                    // Duration plus start time, e.g. 15 minutes from T gives T + 900000 ms; it is
                    // used only for the notification text.
                    long stoppingAtTimestamp = preference.durationMinutes * 60000L + startedTimestamp;
                    ListingTypeHelper listingTypeHelper = preference.listingTypeHelper;
                    if (listingTypeHelper != null) {
                        PreferencesFragment preferencesFragment = (PreferencesFragment) listingTypeHelper.first;
                        SleepTimerPreference preference2 = (SleepTimerPreference) listingTypeHelper.second;
                        context = preferencesFragment.requireContext();
                        e0 e0Var = new e0(context);

                        NotificationManager notificationManager = e0Var.b;
                        boolean areNotificationsEnabled = notificationManager.areNotificationsEnabled();

                        // Missing permissions: reset the timer and ask for them
                        if (!areNotificationsEnabled || !androidx.activity.a.a(context)) {
                            // The toggle made above is undone only when preference2.binding is
                            // non-null; otherwise the started state saved above is left as is.
                            if (preference2.binding != null) {
                                preference2.running = false;
                                preference2.startedTimestamp = 0L;
                                preference2.updatePlayButton();
                                preference2.updateStoppingAt();
                                preference2.saveStartedTimestamp();
                            }

                            FragmentManager fragmentManager = preferencesFragment.getChildFragmentManager();

                            // DialogFragment.show commits a transaction, which throws once state
                            // is saved, so in that case no dialog is shown and the method falls
                            // through to its final return.
                            if (!fragmentManager.isStateSaved()) {
                                AlarmPermissionsDialogFragment alarmPermissionsDialogFragment = new AlarmPermissionsDialogFragment();
                                alarmPermissionsDialogFragment.show(preferencesFragment.getChildFragmentManager(), "ALARM_PERMISSIONS");
                                return;
                            }
                        } else {
                            CastManager castManager = preferencesFragment.castManager;
                            if (castManager == null) {
                                castManager = null;
                            }

                            i streamUrl = (i) castManager.streamUrl;
                            // The coroutine task is launched only when the cast manager holds a
                            // streamUrl; the alarm below is scheduled either way.
                            if (streamUrl != null) {
                                kotlinx.coroutines.scheduling.e scheduler = p0.a;
                                kotlinx.coroutines.scheduling.d dispatcher = kotlinx.coroutines.scheduling.d.c;
                                CoroutineTask task = new CoroutineTask(preferencesFragment, streamUrl, null, 6);
                                kotlinx.coroutines.e0.D(c1.a, dispatcher, null, task, 2);
                            }

                            context = preferencesFragment.requireContext();
                            SharedPreferences sharedPreferences = preferencesFragment.getPreferenceManager().getSharedPreferences();
                            SleepTimerFinishedReceiver.Companion.getClass();
                            Intent intent = new Intent(context, SleepTimerFinishedReceiver.class);
                            intent.setAction("com.tordato.action.ACTION_STOP_TIMER");

                            // The same component, action and request code 29509 are rebuilt in the
                            // stop path so that cancel there matches this PendingIntent;
                            // FLAG_CANCEL_CURRENT replaces any earlier one.
                            PendingIntent broadcast = PendingIntent.getBroadcast(context, 29509, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                            // Reads the stored duration, defaulting to 15 minutes, and converts it
                            // to milliseconds, e.g. 30 gives 1800000.
                            int durationMillis = sharedPreferences.getInt(context.getString(R.string.pref_key_sleep_timer_duration), 15) * 60000;
                            // Type 2 is ELAPSED_REALTIME_WAKEUP, so the trigger counts time since
                            // boot, is unaffected by wall-clock changes and wakes the device;
                            // setExactAndAllowWhileIdle fires even in idle mode.
                            long triggerAtMillis = SystemClock.elapsedRealtime() + durationMillis;

                            ((AlarmManager) context.getSystemService("alarm"))
                                    .setExactAndAllowWhileIdle(2, triggerAtMillis, broadcast);

                            // Style 3 is DateFormat.SHORT, which formats the wall-clock stop time
                            // for the notification.
                            String timeInstance = DateFormat.getTimeInstance(3).format(new Date(stoppingAtTimestamp));

                            z zVar = new z(context, "DEFAULT_NOTIFICATION_CHANNEL");

                            zVar.e = z.b(context.getString(R.string.TRANS_PREF_SLEEP_TIMER));
                            zVar.f = z.b("Stopping at " + timeInstance);
                            zVar.w.icon = android.R.drawable.ic_lock_idle_alarm;

                            zVar.d(2, true);

                            final Notification notification = zVar.a();

                            NotificationManager notificationManager2 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // Notification id 3 is the one the stop path cancels.
                            notificationManager2.notify(3, notification);

                            timber.log.e.a.getClass();
                            return;
                        }
                    }
                } else {
                    ListingTypeHelper listingTypeHelper2 = preference.listingTypeHelper;
                    if (listingTypeHelper2 != null) {
                        PreferencesFragment preferencesFragment2 = (PreferencesFragment) listingTypeHelper2.first;
                        context = preferencesFragment2.requireContext();
                        SharedPreferences prefs = preferencesFragment2.getPreferenceManager().getSharedPreferences();

                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

                        SleepTimerFinishedReceiver.Companion.getClass();

                        Intent intent = new Intent(context, SleepTimerFinishedReceiver.class);
                        intent.setAction("com.tordato.action.ACTION_STOP_TIMER");
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 29509, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        NotificationManager notificationManager3 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Both the alarm and the PendingIntent itself are cancelled, so a later
                        // getBroadcast creates a fresh intent.
                        alarmManager.cancel(pendingIntent);
                        pendingIntent.cancel();

                        notificationManager3.cancel(3);
                        timber.log.e.a.getClass();

                        // Writes 0 directly under the started-timestamp key so the stored state
                        // reads as stopped.
                        prefs.edit().putLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), 0L).apply();
                        return;
                    }

                }
                // Reached when there is no listingTypeHelper, or when the permission dialog was
                // skipped because state was already saved.
                return;
            }
        }
    }
}
