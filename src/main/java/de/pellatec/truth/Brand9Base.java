/*
 * Holds one shared instance built with first value 0 and second value 9.
 */
package de.pellatec.truth;

public final class Brand9Base extends androidx.media3.container.g {
   public static final Brand9Base BASIC = new Brand9Base(0, 9);

   public Brand9Base(int first, int second) {
      super(first, second);
   }
}
