package org.slf4j.helpers;

import java.io.ObjectStreamException;
import java.io.Serializable;

/** Base of the no-op logger; deserializes back to the "NOP" logger. */
public abstract class e implements org.slf4j.b, Serializable {

  /**
   * Each deserialized copy is swapped for the looked-up NOP logger, so no stray duplicates remain.
   */
  public Object readResolve() throws ObjectStreamException {
    return org.slf4j.d.c("NOP");
  }
}
