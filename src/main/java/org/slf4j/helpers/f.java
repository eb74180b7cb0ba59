/*
 * Substitute logger: every logging call and query goes through b(), which picks the delegate b
 * once one is set, otherwise the shared no-op c.a when g is true, otherwise a lazily built event
 * logger that records into queue f. Equality and hash code depend only on name a. c() reflects on
 * the delegate for a log(org.slf4j.event.b) method and caches the answer in c_3 and d.
 */
package org.slf4j.helpers;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import org.java_websocket.exceptions.InvalidDataException;

/** Logger that forwards to a delegate once one is set and records events into a queue until then. */
public final class f implements org.slf4j.b {
  public final String a;
  /**
   * Volatile so a delegate assigned from one thread is seen by callers on other threads.
   */
  public volatile org.slf4j.b b;
  public Boolean c_3;
  public org.slf4j.event.a e;
  public Method d;
  public final Queue f;
  public final boolean g;

  public f(String name, LinkedBlockingQueue queue, boolean recordEvents) {
    this.a = name;
    this.f = queue;
    this.g = recordEvents;
  }

  @Override
  public final String getName() {
    return a;
  }

  public final org.slf4j.b b() {
    // A set delegate always wins, even when g is true.
    if (this.b != null) return b;

    if (this.g) {
      return c.a;
    }

    // The event logger is built once and reused; it points back to this logger and shares queue f,
    // so recorded events carry this logger's name.
    if (this.e == null) {
      Queue eventQueue = this.f;
      String name = this.a;
      org.slf4j.event.a logger = new org.slf4j.event.a();
      logger.b = this;
      logger.a = name;
      logger.c = eventQueue;
      e = logger;
    }
    return e;
  }

  @Override
  public final boolean h() {
    return b().h();
  }

  @Override
  public final void i(String msg) {
    b().i(msg);
  }

  @Override
  public final boolean r() {
    return b().r();
  }

  @Override
  public final void a(String msg) {
    b().a(msg);
  }

  @Override
  public final boolean k(int level) {
    return b().k(level);
  }

  @Override
  public final boolean n() {
    return b().n();
  }

  @Override
  public final boolean d() {
    return b().d();
  }

  @Override
  public final void e(Throwable t) {
    b().e(t);
  }

  @Override
  public final boolean m() {
    return b().m();
  }

  @Override
  public final void f(Object msg, String arg, Integer arg2) {
    b().f(msg, arg, arg2);
  }

  @Override
  public final void g(Object msg, String arg) {
    b().g(msg, arg);
  }

  @Override
  public final void q(String msg, InvalidDataException t) {
    b().q(msg, t);
  }

  @Override
  public final void s(String msg, Exception t) {
    b().s(msg, t);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;

    if (o == null || f.class != o.getClass()) return false;

    f logger = (f) o;

    // Two substitutes with the same name are equal whatever their delegates, matching hashCode
    // below.
    if (!a.equals(logger.a)) return false;

    return true;
  }

  @Override
  public final int hashCode() {
    int result = a.hashCode();
    return result;
  }

  /** Caches whether the delegate has a log(event) method. */
  public final boolean c() {
    // A null c_3 means the lookup has not run yet; afterwards the cached Boolean is returned
    // without reflection.
    if (this.c_3 != null) return c_3;

    try {
      // Requires delegate b to be set, since its runtime class is inspected.
      d = b.getClass().getMethod("log", org.slf4j.event.b.class);
      c_3 = Boolean.TRUE;
    } catch (NoSuchMethodException e) {
      // When the method is absent, FALSE is cached and d stays null.
      c_3 = Boolean.FALSE;
    }
    return c_3;
  }
}
