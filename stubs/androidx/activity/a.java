// Stand-in for the minified name androidx.activity.a: the checks of the permissions an alarm
// needs (exact alarms, full-screen intents, notifications), handing on to the platform managers,
// (u) the notification that asks for exact alarms again, (o) the alarm scheduled again; g and j read a media route's
// deduplication ids and type (API 34).
package androidx.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.tordato.radios.egypt.R;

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

    /**
     * Posts the ongoing notification that the alarm is off until exact alarms are allowed; it and
     * its button open the system's exact-alarm setting for this app.
     */
    public static void u(Context context) {
        Intent settings = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + context.getPackageName()));
        PendingIntent intent = PendingIntent.getActivity(context, 102, settings,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
                .setContentTitle(context.getString(R.string.TRANS_ALARM_DISABLED))
                .setContentText(context.getString(R.string.TRANS_ALARM_PERMISSION_NOTIFICATION))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContentIntent(intent)
                .addAction(android.R.drawable.ic_lock_idle_alarm, context.getString(R.string.TRANS_ALARM_ENABLE_CTA), intent);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1110, builder.build());
    }

    /** On boot, with exact alarms allowed: the alarm set in the preferences is scheduled again. */
    public static void o(Context context) {
        com.garlano.ituner.utils.UserAlarmUseCase.INSTANCE.scheduleAlarm(context);
    }

    public static java.util.Set<String> g(android.media.MediaRoute2Info info) {
        return info.getDeduplicationIds();
    }

    public static int j(android.media.MediaRoute2Info info) {
        return info.getType();
    }
}
