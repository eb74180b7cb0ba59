/*
 * Holds one final reference of any type, null allowed, set once in the constructor.
 */
package de.pellatec.truth;

public final class ValueHolder {
   public final Object value;

   public ValueHolder(Object value) {
      this.value = value;
   }
}
