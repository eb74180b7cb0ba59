/*
 * Puts the media service into the foreground with a freshly built notification and later takes it
 * out. moveToForegroundIfNecessary starts the service with startForegroundService only while
 * isForeground is false, then always calls startForeground. From UPSIDE_DOWN_CAKE on, it picks a
 * foreground type that includes location when permissions allow. If that call throws, it retries
 * with the media-only type and records permission states as Crashlytics keys. destroyNotification
 * leaves the foreground, stops the service and clears the flag.
 */
package com.garlano.ituner.media.service2.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.content.ContextCompat;

import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.h0;
import kotlin.o;
import kotlin.p_2;

import org.jetbrains.annotations.NotNull;

public final class NotificationHelper {
    public final MediaService2 service;
    public final MediaNotificationManager channel;
    /**
     * Guards only the startForegroundService call; startForeground runs on every move, whatever
     * this flag holds.
     */
    public boolean isForeground;

    public NotificationHelper(MediaService2 service, MediaNotificationManager channel) {
        this.service = service;
        this.channel = channel;
        FirebaseCrashlytics.getInstance().log("Creating notification helper");
    }

    @NotNull
    public static final NotificationCompanion Companion = new NotificationCompanion();

    public final void moveToForegroundIfNecessary(PlaybackStateCompat state, MediaServiceDisplayPlayable displayPlayable) {
        // Built before the flag check because every path below passes this notification to
        // startForeground.
        Notification notification = channel.buildNotification(state, displayPlayable);
        String message = "Will call moveToForegroundIfNecessary()" + "   wasInForeground=" + isForeground;
        FirebaseCrashlytics.getInstance().log(message);
        boolean z = isForeground;
        Service service2 = service;
        // True only for the first move after construction or after destroyNotification.
        if (!z) {
            ContextCompat.startForegroundService(service2, new Intent(service2, MediaService2.class));
            this.isForeground = true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            String[] strArr = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            int i = 0;
            boolean z2 = false;
            // Checks coarse, then fine location, stopping at the first one granted (0 means
            // granted) and then testing FOREGROUND_SERVICE_LOCATION. For example, coarse granted
            // but foreground-location denied ends with z2 false, and fine is never checked.
            while (true) {
                if (i >= 2) {
                    break;
                }
                if (ContextCompat.checkSelfPermission(service2, strArr[i]) != 0) i++;
                else {
                    if (ContextCompat.checkSelfPermission(service2, "android.permission.FOREGROUND_SERVICE_LOCATION") == 0) {
                        z2 = true;
                    }
                    break;
                }
            }
            // media playback plus location when location access is granted, else media playback only
            int foreGroundType = z2 ? 10 : 2;
            Object first;
            try {
                // Any Throwable from this call is caught rather than propagated. The outcome goes
                // to p_2.a, and a non-null result triggers the media-only retry.
                service2.startForeground(34, notification, foreGroundType);
                first = h0.a;
            } catch (Throwable t) {
                first = new o(t);
            }
            Throwable th = p_2.a(first);
            if (th != null) {
                // The retry with type 2 is not wrapped, so an exception here propagates to the
                // caller.
                service2.startForeground(34, notification, 2);

                boolean coarseLocationEnabled = ContextCompat.checkSelfPermission(service2,
                        "android.permission.ACCESS_COARSE_LOCATION") == 0;
                boolean fineLocationEnabled = ContextCompat.checkSelfPermission(service2,
                        "android.permission.ACCESS_FINE_LOCATION") == 0;
                // The keys record permission state at the moment of failure so a later crash
                // report shows why the location type was refused.
                FirebaseCrashlytics.getInstance().setCustomKey("COARSE_LOCATION", coarseLocationEnabled);

                FirebaseCrashlytics.getInstance().setCustomKey("FINE_LOCATION", fineLocationEnabled);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    boolean foregroundServiceEnabled;
                    if (ContextCompat.checkSelfPermission(service2, "android.permission.FOREGROUND_SERVICE_LOCATION") != 0) {
                        foregroundServiceEnabled = false;
                    } else {
                        foregroundServiceEnabled = true;
                    }
                    FirebaseCrashlytics.getInstance().setCustomKey("FOREGROUND_SERVICE_LOCATION", foregroundServiceEnabled);
                } else {
                    FirebaseCrashlytics.getInstance().setCustomKey("FOREGROUND_SERVICE_LOCATION", "NOOP");
                }
            }
        } else {
            // Below UPSIDE_DOWN_CAKE, the two-argument overload is used with no foreground type.
            service2.startForeground(34, notification);
        }
    }

    public final void destroyNotification() {
        FirebaseCrashlytics.getInstance().log("Will call destroyNotification()");
        Service service = this.service;
        // 1 removes the notification together with the foreground state
        service.stopForeground(1);
        // stopSelf ends the started service, so the next move must start it again, which clearing
        // isForeground ensures.
        service.stopSelf();
        this.isForeground = false;
    }
}
