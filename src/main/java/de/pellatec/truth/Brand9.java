/*
 * Three shared constants use first values 1, 2 and 3 with second value 9; the pairing with 0 is
 * kept in Brand9Base.
 */
package de.pellatec.truth;

public final class Brand9 extends androidx.media3.container.g {
   public static final Brand9 BASIC = new Brand9(1, 9);
   public static final Brand9 ADVANCED = new Brand9(3, 9);
   public static final Brand9 EXTENDED = new Brand9(2, 9);

   public Brand9(int first, int second) {
      super(first, second);
   }
}
