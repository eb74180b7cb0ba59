package com.tordato.countryradios.notifications;

/**
 * Placeholder class for notifications.
 */
public final class NotificationsPlaceholder {}
