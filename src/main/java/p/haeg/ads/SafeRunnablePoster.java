/*
 * Posts runnables to a Handler on the given Looper, wrapping each in SafeRunnable and catching
 * anything thrown while posting, so callers only see a false result.
 */
package p.haeg.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class SafeRunnablePoster {
    public final Handler handler;

    public SafeRunnablePoster(@NonNull Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean post(@NonNull Runnable r) {
        try {
            return handler.post(new SafeRunnable(r));
        } catch (NoClassDefFoundError | OutOfMemoryError e) {
            ErrorReporter.log(e);
        } catch (Exception e) {
            ErrorReporter.log(e);
            ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
        }
        return false;
    }

    public boolean postDelayed(@NonNull Runnable r, long delay) {
        try {
            // delay is in milliseconds, as Handler.postDelayed expects.
            return handler.postDelayed(new SafeRunnable(r), delay);
        } catch (NoClassDefFoundError | OutOfMemoryError e) {
            ErrorReporter.log(e);
        } catch (Exception e) {
            ErrorReporter.log(e);
            ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
        }
        return false;
    }
}
