// Stand-in for the minified name androidx.core.app.n, under which the code makes a notification
// action (icon, title, intent): a served NotificationCompat.Action.
package androidx.core.app;

import android.app.PendingIntent;

public class n extends NotificationCompat.Action {
    public n(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
