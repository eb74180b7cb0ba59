/*
 * Two shared tagged values, holding 2 and 0, passed unchanged to TaggedValue.
 */
package de.pellatec.truth;

public final class ModeHigh extends TaggedValue {
   public static final ModeHigh TWO = new ModeHigh(2);
   public static final ModeHigh ZERO = new ModeHigh(0);

   public ModeHigh(int value) {
      super(value);
   }
}
