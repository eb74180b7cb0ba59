/*
 * A single shared factory that wraps a new Handler for the given looper and callback in a y.
 */
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

public final class w {

  public static final w a = new w();

  public y a(final Looper looper, final Handler.Callback callback) {
    return new y(new Handler(looper, callback));
  }
}
