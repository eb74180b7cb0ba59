// Minified AndroidX name androidx.core.app.e0 (NotificationManagerCompat): a the context, b the
// system's NotificationManager that it hands on to.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class e0 {
    public final Context a;
    public final NotificationManager b;

    public e0(Context context) {
        a = context;
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
