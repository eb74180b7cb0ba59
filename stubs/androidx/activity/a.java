// Stand-in for the minified name androidx.activity.a: the checks of the permissions an alarm
// needs (exact alarms, full-screen intents, notifications), handing on to the platform managers.
package androidx.activity;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public final class a {
    private a() {
    }

    /** Whether the app may schedule exact alarms (always below API 31). */
    public static boolean a(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }

    /** Whether the app may show full-screen intents (always below API 34). */
    public static boolean b(Context context) {
        if (Build.VERSION.SDK_INT < 34) {
            return true;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager != null && notificationManager.canUseFullScreenIntent();
    }

    /** Whether every permission the alarm needs is granted: notifications, exact alarms, full screen. */
    public static boolean k(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() && a(context) && b(context);
    }
}
