package com.tordato.countryradios.notifications.recentcontent;

/**
 * Placeholder class for recent content.
 */
public final class RecentContentPlaceholder {}
