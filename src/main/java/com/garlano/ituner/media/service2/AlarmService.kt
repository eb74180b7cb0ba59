/*
 * Runs the alarm as a foreground service. onCreate makes sure the high-importance alarm channel
 * exists, builds a full-screen notification that opens AlarmActivity, promotes the service to the
 * foreground with it, and then creates and connects a CastManager, which onDestroy disconnects.
 * The notification title pairs the alarm label with the current time. Nothing can bind to the
 * service.
 */
package com.garlano.ituner.media.service2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.IBinder
import android.text.format.DateFormat
import androidx.core.app.NotificationCompat
import com.garlano.ituner.application.activities.AlarmActivity
import com.garlano.ituner.media.player.cast.CastManager
import com.tordato.radios.egypt.R
import java.util.Calendar
import java.util.Locale

class AlarmService : Service() {

    lateinit var notificationManager: NotificationManager
    /**
     * Assigned only at the end of onCreate; onDestroy relies on that assignment having happened.
     */
    lateinit var alarmPlayer: CastManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        notificationManager = getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

        val channelId = "AlarmChannel"

        // Channel settings are fixed once a channel exists, so the block below only takes effect
        // the first time, and later edits to it do not reach an already created channel.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val channel = NotificationChannel(
                channelId,
                "Alarm clock",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Alerts that are displayed when the alarm is active"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                // The channel itself plays no sound; only lights and the vibration pattern are set
                // on it.
                setSound(null, null)
            }

            notificationManager.createNotificationChannel(channel)
        }

        val notificationIntent = Intent(this, AlarmActivity::class.java).apply {
            // With NO_HISTORY the alarm activity is not kept in the back stack once the user
            // leaves it.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        }

        // FLAG_UPDATE_CURRENT makes request code 0 refresh any existing PendingIntent for this
        // intent, and FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val locale: Locale = com.facebook.appevents.iap.v.q(resources.configuration).b(0)

        // Seconds and milliseconds are zeroed, and getTimeFormat follows the user's 12- or 24-hour
        // setting, so the title is the alarm label, a colon and a time such as 07:30 or 7:30 AM.
        val title = String.format(
            locale,
            "%s: %s",
            getString(R.string.TRANS_PREF_ALARM),
            DateFormat.getTimeFormat(this).format(
                Calendar.getInstance().apply {
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
            )
        )

        val drawable = application.applicationInfo.icon

        val notificationBuilder = NotificationCompat.Builder(
            this,
            channelId
        ).apply {
            setContentTitle(title)
            setSmallIcon(2131231600)
            setWhen(System.currentTimeMillis())

            setDefaults(NotificationCompat.DEFAULT_ALL)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setLargeIcon(
                BitmapFactory.decodeResource(resources, drawable)
            )
            setCategory("alarm")
            // With the high-priority flag the full-screen intent can bring AlarmActivity up
            // directly, for example over a locked screen.
            setFullScreenIntent(pendingIntent, true)
            setAutoCancel(true)
        }

        // The foreground notification is posted before the player is set up, so it is shown even
        // if creating or connecting the player throws.
        startForeground(35, notificationBuilder.build())

        alarmPlayer = CastManager(this).apply {
            metadataImageUrl = io.valnetra.c(25)
            connect()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the connection opened in onCreate.
        alarmPlayer.disconnect()
    }
}
