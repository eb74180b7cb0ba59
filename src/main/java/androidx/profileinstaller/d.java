/*
 * Frame callback that, when a frame arrives, posts a p_2 task built from the stored context to the
 * main thread after a delay of five to six seconds. The initializer passed to the constructor is
 * not kept.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.appcompat.app.p_2;

import java.util.Random;

public final class d implements Choreographer.FrameCallback {

  public final Context a;

  public d(ProfileInstallerInitializer initializer,
           Context context) {
    this.a = context;
  }

  @Override
  public final void doFrame(long frameTimeNanos) {
    Handler mainHandler;

    // From API 28 the handler comes from e.a; older versions get a plain main-looper Handler.
    if (Build.VERSION.SDK_INT >= 28) {
      mainHandler = e.a(Looper.getMainLooper());
    } else {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    // Posts the task with a random extra delay of up to one second.
    int DELAY_POST_FRAME_MS = 5000;
    // Math.max(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay falls between 5000
    // and 5999 ms.
    mainHandler.postDelayed(new p_2(a, 1), new Random()
                    .nextInt(Math.max(1000, 1)) + DELAY_POST_FRAME_MS);
  }
}
