/*
 * Posts a reminder notification when the app has gone unused for more than a week, whenever a
 * broadcast reaches this receiver. The check reads three stored timestamps, in seconds: when the
 * app was last started, last left, and last reminded. The notification shows one of three random
 * messages and opens the app's launch action. The reminder time is then saved, so at most one
 * reminder is posted per week.
 */
package com.garlano.ituner.application;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.garlano.ituner.preference.Preferences;
import com.garlano.ituner.utils.Utils;
import com.garlano.itunerlib.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class LongTimeNoSeeReceiver extends BroadcastReceiver {

    private static final String TAG = LongTimeNoSeeReceiver.class.getSimpleName();

    // region Constants
    private static final int[] MESSAGES_RES = {
            R.string.TRANS_REMEMBER_NOT_1,
            R.string.TRANS_REMEMBER_NOT_2,
            R.string.TRANS_REMEMBER_NOT_3
    };
    // endregion

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(TAG, "LongTimeNoSeeReceiver.onReceive");
        showLongTimeNoSeeNotification(context);
    }

    /**
     * Show a notification if the user hasn't launched the app in the last week
     */
    public void showLongTimeNoSeeNotification(Context context) {
        Calendar weekBeforeCalendar = Calendar.getInstance();
        // The cutoff is one calendar week before now, in the device's local time.
        weekBeforeCalendar.add(Calendar.WEEK_OF_YEAR, -1);
        Date weekBeforeDate = weekBeforeCalendar.getTime();

        long lastStartedTimestamp = Preferences.getLongSetting(R.string.pref_key_other_last_started_app_at, 0);
        long lastClosedTimestamp = Preferences.getLongSetting(R.string.pref_key_other_last_left_app_at, 0);
        long lastNotifTimestamp = Preferences.getLongSetting(R.string.pref_key_last_long_time_no_see_notif, 0);
        // The stored values are seconds, so multiplying by 1000 gives the milliseconds that Date
        // expects. A missing value of 0 becomes the 1970 epoch, which is always before the cutoff.
        Date lastLaunchDate = new Date(lastClosedTimestamp * 1000);
        Date lastNotifDate = new Date(lastNotifTimestamp * 1000);

        // The app must have been left after its last start, and both the last leave and the last
        // reminder must be older than the cutoff. Example: the app was started and left 8 days
        // ago, and the last reminder was 10 days ago, so all three checks hold and the reminder
        // posts. With no stored times, start and leave are both 0, 0 < 0 is false, and nothing is
        // posted.
        if (lastStartedTimestamp < lastClosedTimestamp && lastNotifDate.compareTo(weekBeforeDate) < 0 && lastLaunchDate.compareTo(weekBeforeDate) < 0) {
            // We need an Intent pointing to our package
            Intent appDetailsIntent = new Intent(
                    "com.garlano.ituner.NOTIFICATION_LAUNCH_ACTIVITY");
            appDetailsIntent.addCategory(Intent.CATEGORY_DEFAULT);
            appDetailsIntent.setPackage(context.getPackageName());
            appDetailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across reminders
            // instead of creating a new one each time.
            PendingIntent pendingAppDetailsIntent = PendingIntent.getActivity(context, 0, appDetailsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Randomize message text
            Random random = new Random();
            // nextInt returns a value from 0 to length minus 1, so the index always falls inside
            // MESSAGES_RES.
            int contentTextId = random.nextInt(MESSAGES_RES.length);
            String contentText = context.getString(MESSAGES_RES[contentTextId]);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL");
            mBuilder.setContentTitle(context.getString(R.string.app_name));
            mBuilder.setContentText(contentText);
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(pendingAppDetailsIntent);

            mBuilder.setSmallIcon(R.mipmap.ic_launcher);

            // The fixed id 10 makes a new reminder replace an earlier one that is still showing,
            // rather than stacking a second one.
            notificationManager.notify(10, mBuilder.build());

            // Update last notification timestamp
            Preferences.setLongSetting(R.string.pref_key_last_long_time_no_see_notif, Utils.getCurrentTimeInSeconds());
        }
    }

}
