// Stand-in for the minified name androidx.core.app.z, under which the code builds notifications
// with NotificationCompat.Builder: title e, text f, priority r and content intent g are set as
// fields and applied when a() builds the notification; w is the notification being built and b the
// builder's actions. A served NotificationCompat.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class z extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public int r;
    public PendingIntent g;
    public final Notification w;
    public final ArrayList<NotificationCompat.Action> b;

    public z(Context context, String channelId) {
        super(context, channelId);
        this.w = mNotification;
        this.b = mActions;
    }

    /** Text limited to the length a notification shows. */
    public static CharSequence b(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** setLargeIcon */
    public z e(Bitmap icon) {
        setLargeIcon(icon);
        return this;
    }

    /** setStyle */
    public z f(NotificationCompat.Style style) {
        setStyle(style);
        return this;
    }

    /** Sets or clears a flag of the notification. */
    public z d(int mask, boolean value) {
        if (value) {
            w.flags |= mask;
        } else {
            w.flags &= ~mask;
        }
        return this;
    }

    /** Builds the notification with the fields set. */
    public Notification a() {
        setContentTitle(e);
        setContentText(f);
        setPriority(r);
        if (g != null) {
            setContentIntent(g);
        }
        return build();
    }
}
