/*
 * Holds five fixed int arrays as public static constants, of lengths eleven, four, four, one and
 * three; nothing in this class reads or changes them.
 */
package androidx.navigation.common;

public abstract class a {
  public static final int[] a = {
          16842960, 2130969072, 2130969138, 2130969151,
          2130969364, 2130969710, 2130969711,
          2130969712, 2130969713, 2130969714,
          2130969767
  };

  public static final int[] b = {
          16842755, 16843245, 2130968648, 2130969658
  };

  public static final int[] c = {
          16844014, 2130968578, 2130969583, 2130970132
  };

  public static final int[] d = {2130969888};

  public static final int[] e = {16842753, 16842960, 2130969774};
}
