// Stand-in for the minified name androidx.media.app.c, under which the code sets up a media
// notification style: the session token (d) and the actions shown in the compact view (c) are set
// as fields and handed to the served MediaStyle when the notification is built.
package androidx.media.app;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

public class c extends NotificationCompat.MediaStyle {
    public MediaSessionCompat.Token d;
    public int[] c;

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        setMediaSession(d);
        if (c != null) {
            setShowActionsInCompactView(c);
        }
        super.apply(builder);
    }
}
