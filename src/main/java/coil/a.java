/*
 * Lazily creates a single process-wide n and returns the same instance on every later call. It
 * uses double-checked locking on the singleton a, so only the first caller pays the cost of
 * building it.
 */
package coil;

import android.content.Context;

public final class a
{
    public static final a a = new a();
    public static n b;

    public static final n a(Context context)
    {
        n instance = b;
        if (instance == null)
        {
            synchronized (a)
            {
                instance = b;
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null)
                {
                    Context applicationContext = context.getApplicationContext();
                    instance = com.google.common.util.concurrent.e.k(context);
                    b = instance;
                }
            }
        }
        return instance;
    }

}
