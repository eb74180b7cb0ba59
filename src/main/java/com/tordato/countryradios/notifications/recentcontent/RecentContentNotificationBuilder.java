/*
 * Posts a suggestions notification offering four radios, each opening the splash screen through
 * its own deep link, plus a shared listen button. showNotification builds collapsed and expanded
 * custom layouts, fills in their text and click targets, and builds the Notification. It then
 * starts Picasso loads that draw rounded artwork into those layouts and refresh notification id
 * 1110 as each image arrives, and posts the notification under that same id. Pending loads from an
 * earlier call are cancelled first through a shared tag, and analytics reporting runs last with
 * every failure swallowed.
 */
package com.tordato.countryradios.notifications.recentcontent;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.RemoteViews;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.media.service2.auto.CarModeUtils;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.tordato.countryradios.screens.splash.SplashActivity;
import com.tordato.picasso.transformations.RoundedRectTransformation;
import com.tordato.radios.egypt.R;
import com.calsavex.ads.AdRequest$a;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Holds only static helpers, so it is never instantiated.
 */
public abstract class RecentContentNotificationBuilder {
    /**
     * Starts an asynchronous Picasso load that scales the image to a square of imageSizePx, rounds
     * its corners and, once ready, sets it on the given view and re-posts the notification under
     * id 1110. It is tagged so that showNotification can cancel it. The id must match the one
     * passed to notify, or finished images would update a different notification.
     */
    public static void loadRemoteImage(RemoteViews remoteViews, int imageViewId, String url,
                                       Notification notification, float imageCornerRadius, int imageSizePx) {
        // An empty URL starts no load, so the image view keeps whatever its layout defines.
        if (url.length() > 0) {
            Picasso.get()
                    .load(url)
                    .resize(imageSizePx, imageSizePx)
                    .transform(new RoundedRectTransformation(imageCornerRadius))
                    .tag("NOTIFICATION_SUGGESTIONS")
                    .into(remoteViews,
                            imageViewId,
                            1110,
                            notification);
        }
    }

    /**
     * Shows the favorites notification with four playable radios
     *
     * @param context the application context, used to get the notification manager, resources
     *                and build a set of pending intents
     */
    public static void showNotification(MyApplication context, Radio radio1, Radio radio2,
                                        Radio radio3, Radio radio4) {
        // In car UI mode nothing is posted and no analytics event is sent.
        if (CarModeUtils.isCarUiMode(context))
            return;

        // Create a NotificationManager for starting up new notifications
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // We'll need a Notification Channel for Android Oreo and above

        // The holder carries the channel definition; only its name is set here
        AdRequest$a channelHolder = new AdRequest$a();
        // Creating a channel whose id already exists only updates it, so this can safely run on
        // every call and picks up the current localized name.
        String channelName = context.getString(R.string.TRANS_DRAWER_ROW_FAVORITES);
        NotificationChannelCompat channel = ((NotificationChannelCompat) channelHolder.a).toBuilder().setName(channelName).build();
        notificationManager.createNotificationChannel(channel);

        // Setup all the pending intents we're going to need

        Uri favUri1 = Uri.parse("countryradios://radio/" + String.valueOf(radio1.getId()));
        Intent playIntent1 = new Intent(context, SplashActivity.class);
        playIntent1.putExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 1);
        playIntent1.setData(favUri1);
        // Each play intent uses its own request code, 1895 to 1898, and its own data URI. This
        // keeps the four PendingIntents distinct, so FLAG_UPDATE_CURRENT does not let one
        // overwrite another's position extra.
        PendingIntent playPI1 = PendingIntent.getActivity(context, 1894 + 1, playIntent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri favUri2 = Uri.parse("countryradios://radio/" + String.valueOf(radio2.getId()));
        Intent playIntent2 = new Intent(context, SplashActivity.class);
        playIntent2.putExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 2);
        playIntent2.setData(favUri2);
        PendingIntent playPI2 = PendingIntent.getActivity(context, 1894 + 2, playIntent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri favUri3 = Uri.parse("countryradios://radio/" + String.valueOf(radio3.getId()));
        Intent playIntent3 = new Intent(context, SplashActivity.class);
        playIntent3.putExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 3);
        playIntent3.setData(favUri3);
        PendingIntent playPI3 = PendingIntent.getActivity(context, 1894 + 3, playIntent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Uri favUri4 = Uri.parse("countryradios://radio/" + String.valueOf(radio4.getId()));
        Intent playIntent4 = new Intent(context, SplashActivity.class);
        playIntent4.putExtra("com.tordato.recentcontent.EXTRA_ITEM_POSITION", 4);
        playIntent4.setData(favUri4);
        PendingIntent playPI4 = PendingIntent.getActivity(context, 1894 + 4, playIntent4, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Both layouts receive the same titles and images, but only the expanded one gets the
        // per-radio play targets.
        RemoteViews remoteCollapsed =  new RemoteViews(context.getPackageName(),
                R.layout.notification_playable_suggestions_collapsed);
        RemoteViews remoteExpanded =  new RemoteViews(context.getPackageName(),
                R.layout.notification_playable_suggestions_expanded);

        // With a null content intent, tapping the notification body does nothing. Only the listen
        // and play targets react, and auto-cancel dismisses the notification after such a tap.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                "CID_SUGGESTIONS")
                .setSmallIcon(R.drawable.ic_status)
                .setLocalOnly(true)
                .setCustomContentView(remoteCollapsed)
                .setCustomBigContentView(remoteExpanded)
                .setAutoCancel(true)
                .setContentIntent(null)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        // The Notification is built before any image loads, because each Picasso request needs
        // this object to re-post when its image arrives.
        Notification notification = builder
                .build();

        float cornerRadius = context.getResources().getDimension(R.dimen.notification_image_corner_radius);
        // Images are sized to a quarter of the system screen width, so a 1080 px wide screen gives
        // 270 x 270 px squares.
        int imageSizePx = Resources.getSystem().getDisplayMetrics().widthPixels / 4;
        // This cancels loads still pending from a previous call, so late results cannot overwrite
        // the views being set up here.
        Picasso.get().cancelTag("NOTIFICATION_SUGGESTIONS");

        // The description string is formatted with the literal count "100".
        String textDescription = context.getString(R.string.TRANS_MORE_THAN_RADIO_STATIONS, "100");

        Intent listenIntent = new Intent(context, SplashActivity.class);
        listenIntent.putExtra("com.tordato.recentcontent.EXTRA_CLICK_LISTEN", true);
        // Request code 2184 keeps this PendingIntent separate from the four play intents.
        PendingIntent listenPI = PendingIntent.getActivity(context, 2184, listenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The listen target and description are shared, so they are applied to both layouts.
        for (RemoteViews remoteView : CollectionsKt.listOf(new RemoteViews[]{remoteCollapsed, remoteExpanded})) {
            remoteView.setOnClickPendingIntent(R.id.app_listen, listenPI);
            remoteView.setTextViewText(R.id.app_description, textDescription);
        }

        //Show recents
        List<RemoteViews> recentViews = CollectionsKt.listOf(new RemoteViews[]{remoteCollapsed, remoteExpanded});
        remoteExpanded.setOnClickPendingIntent(R.id.action_play_1, playPI1);
        remoteExpanded.setOnClickPendingIntent(R.id.action_play_2, playPI2);
        remoteExpanded.setOnClickPendingIntent(R.id.action_play_3, playPI3);
        remoteExpanded.setOnClickPendingIntent(R.id.action_play_4, playPI4);
        // Each pass starts four image loads, giving eight in total across the two layouts, each
        // re-posting the notification when done.
        for (RemoteViews remoteView : recentViews) {
            remoteView.setTextViewText(R.id.tv_play_1, radio1.getTitle());
            remoteView.setTextViewText(R.id.tv_play_2, radio2.getTitle());
            remoteView.setTextViewText(R.id.tv_play_3, radio3.getTitle());
            remoteView.setTextViewText(R.id.tv_play_4, radio4.getTitle());
            loadRemoteImage(remoteView, R.id.iv_play_1,
                    radio1.getImageURL(), notification, cornerRadius, imageSizePx);
            loadRemoteImage(remoteView, R.id.iv_play_2,
                    radio2.getImageURL(), notification, cornerRadius, imageSizePx);

            loadRemoteImage(remoteView, R.id.iv_play_3,
                    radio3.getImageURL(), notification, cornerRadius, imageSizePx);
            loadRemoteImage(remoteView, R.id.iv_play_4,
                    radio4.getImageURL(), notification, cornerRadius, imageSizePx);
        }

        // This id must stay equal to the 1110 used in loadRemoteImage.
        notificationManager.notify(1110, notification);

        // Analytics runs after the notification is posted, and any throwable here, including one
        // from Crashlytics itself, is caught so the notification is never affected.
        try {
            MyApplication.Companion.getInstance().getAnalyticsManager2().showSuggestionsNotification();
        } catch (Throwable e) {
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Throwable ignored) {
            }
        }
    }
}
