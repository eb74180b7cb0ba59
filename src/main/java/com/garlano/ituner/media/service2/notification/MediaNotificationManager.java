/*
 * Builds the notification shown for the media service. The constructor fetches the notification
 * system service and prepares a play action and a pause action, each tied to a media button
 * pending intent. It also creates the channel only when none with CHANNEL_ID exists.
 * buildNotification then combines that channel id, the session token and one of the two prepared
 * actions, picked from the playback state. It adds the title and subtitle of a display item and
 * returns a new Notification.
 */
package com.garlano.ituner.media.service2.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.m;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.core.app.z;
import androidx.media.session.MediaButtonReceiver;

import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable;
import com.tordato.radios.egypt.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.s;

import org.jetbrains.annotations.NotNull;

import timber.log.e;

public final class MediaNotificationManager {
    public final MediaService2 service;
    public final MediaSessionCompat.Token token;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Action playAction;
    public final NotificationCompat.Action pauseAction;
    @NotNull
    public static final NotificationChannelCompanion Companion = new NotificationChannelCompanion();
    /**
     * Built once when the class loads, by m.D from the package object's toString text and the
     * suffix .channel, so every instance shares the same channel id.
     */
    public static final String CHANNEL_ID = m.D(MediaNotificationManager.class.getPackage().toString(), ".channel");

    public MediaNotificationManager(MediaService2 service, MediaSessionCompat.Token token) {
        this.service = service;
        this.token = token;

        Object systemService = service.getSystemService("notification");
        this.notificationManager = (NotificationManager) systemService;

        String str = CHANNEL_ID;
        // Both actions are created once here and reused by every buildNotification call, which
        // only chooses between them.
        this.playAction = new NotificationCompat.Action(2131231450, service.getString(R.string.content_description_player_play), MediaButtonReceiver.buildMediaButtonPendingIntent(service, 4L));
        this.pauseAction = new NotificationCompat.Action(2131231448, service.getString(R.string.content_description_player_pause), MediaButtonReceiver.buildMediaButtonPendingIntent(service, 2L));
        // Creation is skipped when a channel with this id already exists, so repeated construction
        // leaves the existing channel as it is.
        if (notificationManager.getNotificationChannel(str) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(str, "MediaSession", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setDescription("MediaSession and MediaPlayer");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-65536);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{});
            notificationManager.createNotificationChannel(notificationChannel);
            e.a.getClass();
        } else {
            e.a.getClass();
        }
    }

    /**
     * Builds a fresh Notification on each call from the given state and display item; nothing is
     * cached between calls.
     */
    public final Notification buildNotification(PlaybackStateCompat playbackState,
                                                MediaServiceDisplayPlayable displayPlayable) {
        Context context = service;
        z notificationBuilder = new z(context, CHANNEL_ID);
        notificationBuilder.e = z.b(displayPlayable.title);
        notificationBuilder.f = z.b(displayPlayable.subtitle);

        // Decodes the application's own icon into a Bitmap. BitmapFactory.decodeResource returns
        // null when the resource cannot be decoded as a bitmap.
        int smallIconId = context.getApplicationInfo().icon;
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), smallIconId);
        notificationBuilder.e(smallIcon);
        // Set as the notification's deleteIntent, so dismissing the notification sends a media
        // button pending intent.
        PendingIntent deleteIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, 1L);
        notificationBuilder.w.deleteIntent = deleteIntent;
        notificationBuilder.r = 1;

        ArrayList actions = new ArrayList(3);
        int state = playbackState.getState();
        // States 8, 6 and 3 show the pause action; any other state, for example 2, shows the play
        // action.
        NotificationCompat.Action actionToDisplay = state != 8 ? state != 6 ? state != 3 ? playAction : pauseAction : pauseAction : pauseAction;

        if(actionToDisplay != null) {
            notificationBuilder.b.add(actionToDisplay);
        }

        // actions is still empty, so this adds its size 0. The resulting list holding just 0 is
        // turned into an int array by s.N0 and copied onto the style object.
        actions.add(Integer.valueOf(actions.size()));
        int[] actionsInt = s.N0(actions);
        androidx.media.app.c mediaStyle = new androidx.media.app.c();
        mediaStyle.d = token;
        mediaStyle.c = Arrays.copyOf(actionsInt, actionsInt.length);
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, 1L);
        notificationBuilder.f(mediaStyle);

        int notificationIconId = 2131231600;
        notificationBuilder.w.icon = notificationIconId;
        PendingIntent pendingIntent;
        // getLaunchIntentForPackage returns null when the package has no launcher activity; the
        // notification then gets no tap intent.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            pendingIntent = null;
        } else {
            // single top activity; cancel current | immutable pending intent
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With FLAG_CANCEL_CURRENT, each build cancels any earlier pending intent matching
            // this request code and intent, then creates a new one.
            pendingIntent = PendingIntent.getActivity(context, 501, launchIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Leaves the tap intent unset when there is no launch intent, rather than storing null.
        if (pendingIntent != null) {
            notificationBuilder.g = pendingIntent;
        }

        return notificationBuilder.a();
    }
}
