/*
 * Switches the playback service between running in the foreground with a media notification,
 * showing a plain notification, and removing the notification. Notifications are built by
 * MediaServiceNotificationManager. showForegroundNotification first starts the service by its own
 * class, only when the local flag says it is not yet foreground, and then attaches the
 * notification with startForeground. showNonForegroundNotification detaches the notification and
 * reposts it under the same id, so it replaces the foreground one in place. The
 * isInForegroundState flag is the only shared state, and the show and destroy methods each update
 * it.
 */
package com.garlano.ituner.media.service2.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("RestrictedApi")
internal class ForegroundNotificationHelper(private val service: Service, private val notificationManager: MediaServiceNotificationManager) {

    /**
     * Records what this helper last requested, not the service's actual state, so it can drift if
     * other code starts or stops the foreground state.
     */
    private var isInForegroundState = false

    init {
        FirebaseCrashlytics.getInstance().log("Creating notification helper")
    }

    private fun moveToForegroundIfNecessary() {
        FirebaseCrashlytics.getInstance().log("Will call moveToForegroundIfNecessary()   wasInForeground=$isInForegroundState")
        if (!isInForegroundState) {
            // Starting the service by its own class keeps it running as a started service; the
            // flag prevents this from repeating on every playback update.
            ContextCompat.startForegroundService(service, Intent(service, service.javaClass))
            isInForegroundState = true
        }
    }

    private fun serviceCompatStartForeground(notificationId: Int, notification: Notification) {
        // From Q on, the three-argument overload declares the media-playback service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            service.startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        else
            service.startForeground(notificationId, notification)
    }

    fun destroyNotification() {
        FirebaseCrashlytics.getInstance().log("Will call destroyNotification()")
        // Removes the notification together with the foreground state before stopping; the reset
        // flag makes the next foreground request start the service again.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        service.stopSelf()
        isInForegroundState = false
    }

    fun isInForeground() = isInForegroundState

    fun showForegroundNotification(stateCompat: PlaybackStateCompat, playable: MediaServiceDisplayPlayable) {
        val notification = notificationManager.getNotification(stateCompat, playable)
        moveToForegroundIfNecessary()
        serviceCompatStartForeground(SERVICE_NOTIFICATION_ID, notification)
    }

    fun showNonForegroundNotification(stateCompat: PlaybackStateCompat, playable: MediaServiceDisplayPlayable) {
        // DETACH leaves the notification visible but no longer tied to the foreground state, so
        // the notify below updates it instead of adding a second one.
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        isInForegroundState = false
        val notification = notificationManager.getNotification(stateCompat, playable)
        notificationManager.notificationManager.notify(SERVICE_NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * Both the foreground and the plain path post under this id, which is why they replace
         * each other.
         */
        private const val SERVICE_NOTIFICATION_ID = 0x22 //34
    }
}
