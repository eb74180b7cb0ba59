/*
 * A checked reflective exception that only wraps a cause; following ReflectiveOperationException,
 * its message is derived from that cause.
 */
package de.pellatec.truth;

public final class ReflectionWrapperException extends ReflectiveOperationException {
   public ReflectionWrapperException(Throwable cause) {
      super(cause);
   }
}
