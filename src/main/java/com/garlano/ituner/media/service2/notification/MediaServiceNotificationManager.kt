/*
 * Builds the media-style notification for the playback service from a PlaybackStateCompat and a
 * MediaServiceDisplayPlayable. Construction creates the notification channel if it is missing and
 * prepares the play and pause actions. getNotification runs buildNotification, which sets the
 * text, icon and delete intent. applyVariableActionButtons then adds the play or pause action and
 * returns its compact-view indices. applyMediaStyleToNotification uses those indices together with
 * the session token, the stop intent, the small icon and the launch intent. The public
 * notificationManager is also used by callers to post the notification directly.
 */
package com.garlano.ituner.media.service2.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.garlano.ituner.media.service2.session.PlaybackStateUtils
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable
import com.garlano.itunerlib.R
import timber.log.Timber

@SuppressLint("RestrictedApi")
internal class MediaServiceNotificationManager(
        private val context: Service,
        private val sessionToken: MediaSessionCompat.Token) {

    /**
     * Public so ForegroundNotificationHelper can post the plain notification under the shared id.
     */
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * These pending intents deliver the matching media-button event, so taps go through the media
     * session's button handling.
     */
    private val actionPlay = NotificationCompat.Action(
            R.drawable.ic_media_play_dark,
            context.getString(R.string.content_description_player_play),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY))
    private val actionPause = NotificationCompat.Action(
            R.drawable.ic_media_pause_dark,
            context.getString(R.string.content_description_player_pause),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE))

    /**
     * Property initializers run in declaration order before this block, so notificationManager is
     * already set when createChannel uses it.
     */
    init {
        createChannel()
    }

    /**
     * compactViewActions are indices into the actions already added to builder, so this must run
     * after applyVariableActionButtons.
     */
    private fun applyMediaStyleToNotification(builder: NotificationCompat.Builder, compactViewActions: IntArray) {
        val mediaStyle = MediaStyle()
                .setMediaSession(sessionToken)
                .setShowActionsInCompactView(*compactViewActions)
                .setCancelButtonIntent(getKillIntent(context))

        builder.apply {
            setStyle(mediaStyle)

            setSmallIcon(R.drawable.ic_status)

            val intent = getLaunchIntent()
            // If the package has no launch activity, no content intent is set and tapping the
            // notification opens nothing.
            if (intent != null)
                setContentIntent(intent)
        }
    }

    /**
     * Returns the indices of the added actions that appear in the compact view; with the single
     * action added here, the result is [0].
     */
    private fun applyVariableActionButtons(builder: NotificationCompat.Builder, stateCompat: PlaybackStateCompat): IntArray {
        val compactView = mutableListOf<Int>()

        // Action 1  --------------------------------------
        val actionToAdd = when {
            // While loading or playing, the button offers pause; in any other state it offers
            // play.
            PlaybackStateUtils.isLoadingOrPlaying(stateCompat) -> actionPause
            else -> actionPlay
        }
        if (actionToAdd != null) {
            builder.addAction(actionToAdd)
        }
        // Stores the position of the action just added, which is 0 because the list starts empty.
        compactView.add(compactView.size)
        // --------------------------------------
        return compactView.toIntArray()
    }

    private fun buildNotification(stateCompat: PlaybackStateCompat, playable: MediaServiceDisplayPlayable): NotificationCompat.Builder {
        val notification = NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setContentTitle(playable.title)
            setContentText(playable.subtitle)
            // Decodes the launcher bitmap again on every build.
            setLargeIcon(BitmapFactory.decodeResource(context.resources, NOTIFICATION_BITMAP_DEFAULT))
            // Swiping the notification away sends the same stop event as the cancel button.
            setDeleteIntent(getKillIntent(context))
            // VISIBILITY_PUBLIC shows the full title and text on the lock screen.
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }

        val compactViewActions = applyVariableActionButtons(notification, stateCompat)
        applyMediaStyleToNotification(notification, compactViewActions)
        return notification
    }

    private fun createChannel() {
        // An existing channel is kept as it is, so changes to the settings below reach only
        // installs where the channel has not been created yet.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    "MediaSession",
                    NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "MediaSession and MediaPlayer"
                enableLights(true)
                lightColor = Color.RED
                enableVibration(true)
                vibrationPattern = longArrayOf(100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L)
            }
            notificationManager.createNotificationChannel(channel)
            Timber.d("createChannel: New channel created")
        } else {
            Timber.d("createChannel: Existing channel reused")
        }
    }

    private fun getKillIntent(context: Context): PendingIntent {
        return MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP.toLong())
    }

    private fun getLaunchIntent(): PendingIntent? {
        val openUI = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a new one.
        openUI.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        // CANCEL_CURRENT drops any earlier pending intent with this request code, so each build
        // installs a fresh one; IMMUTABLE stops other apps from filling in the intent.
        return PendingIntent.getActivity(context, CONTENT_INTENT_REQUEST_CODE, openUI, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun getNotification(stateCompat: PlaybackStateCompat, playable: MediaServiceDisplayPlayable): Notification {
        return buildNotification(stateCompat, playable).build()
    }

    companion object {
        /**
         * The id is derived from the package's toString(), so moving or renaming the package
         * changes the id and a new channel is created next to the old one.
         */
        private val CHANNEL_ID = "${MediaServiceNotificationManager::class.java.`package`.toString()}.channel"

        private val NOTIFICATION_BITMAP_DEFAULT = R.mipmap.ic_launcher

        private const val CONTENT_INTENT_REQUEST_CODE = 501
    }

}
