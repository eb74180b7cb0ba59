package com.calsavex.ads;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Stand-in under a minified name (no source file): the holder of the suggestions
 * notification's channel that RecentContentNotificationBuilder registers. Field a is the channel
 * "CID_SUGGESTIONS" (the id the builder posts on) at high importance; the caller names it.
 */
public final class AdRequest$a {
    public final Object a = new NotificationChannelCompat.Builder("CID_SUGGESTIONS", NotificationManagerCompat.IMPORTANCE_HIGH).build();
}
