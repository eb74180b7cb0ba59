/*
 * Holder whose b is chosen by the constructor's kind: kind 1 builds it from n0, and every other
 * value builds it from g(17).
 */
package org.slf4j.helpers;

import io.grpc.internal.n0;

import java.util.concurrent.ConcurrentHashMap;

public final class d {
  public final org.slf4j.a b;
  public final int a;

  public d(int kind) {
    this.a = kind;
    // The default branch also covers negative and out-of-range kinds, not just 0.
    switch (kind) {
      default:
        {
          b = new io.bidmachine.media3.common.util.g(17);
          new ConcurrentHashMap<>();
        }
        break;
      case 1:
        {
          b = new n0();
          new ConcurrentHashMap<>();
          new ThreadLocal<>();
          new b();
        }
        break;
    }
  }
}
