/*
 * One shared tagged value holding 1, alongside the ModeHigh constants.
 */
package de.pellatec.truth;

public final class ModeLow extends TaggedValue {
   public static final ModeLow ONE = new ModeLow(1);

   public ModeLow(int value) {
      super(value);
   }
}
