// Stand-in for the minified name androidx.appcompat.app.p_2, a Runnable R8 merged from several; the
// one kind the code uses: 1, posted by profileinstaller.d some seconds after the first frame,
// writes the app's startup profile (the served ProfileInstaller.writeProfile) on a background
// thread, away from the main one.
package androidx.appcompat.app;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

public final class p_2 implements Runnable {
    private final Context context;
    private final int kind;

    public p_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            new Thread(() -> ProfileInstaller.writeProfile(context)).start();
        }
    }
}
