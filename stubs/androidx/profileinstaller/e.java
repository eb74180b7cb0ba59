// Stand-in for the minified name androidx.profileinstaller.e: a(looper) the asynchronous Handler on
// the looper that profileinstaller.d posts its delayed task with from API 28 (the framework's
// Handler.createAsync).
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public final class e {
    private e() {
    }

    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
