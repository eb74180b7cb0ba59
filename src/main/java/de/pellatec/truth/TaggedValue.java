/*
 * Base for small constant types that carry one final int, as in ModeHigh and ModeLow.
 */
package de.pellatec.truth;

public abstract class TaggedValue {
   public final int value;

   public TaggedValue(int value) {
      this.value = value;
   }
}
