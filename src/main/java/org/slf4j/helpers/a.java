/*
 * Abstract logger base in which each logging method here reduces to a call of the subclass's
 * b(level, args) with a fixed int level, and the message string itself is never passed on.
 * Deserialization is redirected through readResolve to the logger that org.slf4j.d.c returns for
 * the instance's name.
 */
package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.java_websocket.exceptions.InvalidDataException;

/** Logger base whose calls all forward to {@link #b(int, Object[])}. */
public abstract class a implements org.slf4j.b, Serializable {
  public abstract void b(int level, Object[] msg);

  @Override
  public final void a(String msg) {
    b(1, null);
  }

  @Override
  public final void e(Throwable t) {
    b(4, null);
  }

  @Override
  public final void f(Object msg, String arg, Integer arg2) {
    // A Throwable in msg is dropped and only arg2 is forwarded; any other msg goes in the array
    // after arg2.
    if (msg instanceof Throwable) {
      b(5, new Object[] {arg2});
    } else {
      b(5, new Object[] {arg2, msg});
    }
  }

  @Override
  public final void g(Object msg, String arg) {
    b(5, new Object[] {msg});
  }

  @Override
  public final void i(String msg) {
    b(5, null);
  }

  @Override
  public final void q(String msg, InvalidDataException t) {
    b(5, null);
  }

  public Object readResolve() throws ObjectStreamException {
    // The cast requires the deserialized instance to be an org.slf4j.event.a, whose field a
    // supplies the name to look up.
    return org.slf4j.d.c(((org.slf4j.event.a) this).a);
  }

  @Override
  public final void s(String msg, Exception t) {
    b(1, null);
  }
}
