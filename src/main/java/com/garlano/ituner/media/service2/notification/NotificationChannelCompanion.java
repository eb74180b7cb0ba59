package com.garlano.ituner.media.service2.notification;

public final class NotificationChannelCompanion {
}
