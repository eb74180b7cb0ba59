/*
 * Wraps one Handler, forwarding runnables and empty messages to it, and hands out x holders whose
 * field a carries a message obtained from that handler. The holders come from a static list shared
 * by every instance, so each access to the list synchronizes on the list itself.
 */
package com.google.android.exoplayer2.util;

import android.os.Handler;

import java.util.ArrayList;

public final class y {

  public static final ArrayList b = new ArrayList(50);

  public final Handler a;

  public y(final Handler handler) {
    this.a = handler;
  }

  public final x a(final int n, final Object o) {
    final x obtainFromPool = b();
    obtainFromPool.a = this.a.obtainMessage(n, o);
    return obtainFromPool;
  }

  // Reuses a pooled message when one is available.
  public static x b() {
    final ArrayList messagePool = y.b;
    synchronized (messagePool) {
      final x message;
      if (messagePool.isEmpty()) {
        message = new x();
      } else {
        // Taking the last element avoids shifting the rest of the list.
        message = (x) messagePool.remove(messagePool.size() - 1);
      }
      return message;
    }
  }

  public final boolean c(final Runnable runnable) {
    return this.a.post(runnable);
  }

  public final boolean d(final int n) {
    return this.a.sendEmptyMessage(n);
  }
}
