/*
 * Four shared constants pair first values 0 to 3 with a second value of 8, which are passed
 * straight to the superclass constructor.
 */
package de.pellatec.truth;

public final class Brand8 extends androidx.media3.container.g {
   public static final Brand8 BASIC = new Brand8(1, 8);
   public static final Brand8 ADVANCED = new Brand8(3, 8);
   public static final Brand8 EXTENDED = new Brand8(2, 8);
   public static final Brand8 LEGACY = new Brand8(0, 8);

   public Brand8(int first, int second) {
      super(first, second);
   }
}
