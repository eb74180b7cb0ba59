/*
 * Null-object logger: each boolean query here answers false and each logging call returns without
 * doing anything, while getName reports "NOP". The single instance in field a is meant to be
 * shared, and deserialized copies are mapped back by the parent's readResolve through
 * org.slf4j.d.c("NOP").
 */
package org.slf4j.helpers;

import org.java_websocket.exceptions.InvalidDataException;

/** Logger that does nothing. */
public final class c extends e {

  /** The shared instance. */
  public static final c a = new c();

  /** Always returns the string value "NOP". */
  @Override
  public final String getName() {
    return "NOP";
  }

  @Override
  public final boolean h() {
    // Answering false here and in the other queries lets callers that check first skip building
    // any message.
    return false;
  }

  @Override
  public final void i(String msg) {}

  @Override
  public final boolean r() {
    return false;
  }

  @Override
  public final void a(String msg) {}

  @Override
  public final boolean n() {
    return false;
  }

  @Override
  public final boolean d() {
    return false;
  }

  @Override
  public final void e(Throwable t) {}

  @Override
  public final boolean m() {
    return false;
  }

  @Override
  public final void f(Object msg, String arg, Integer arg2) {}

  @Override
  public final void g(Object msg, String arg) {}

  @Override
  public final void q(String msg, InvalidDataException t) {}

  @Override
  public final void s(String msg, Exception t) {}
}
