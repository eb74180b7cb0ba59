/*
 * Binary size units as int byte counts: 1024, 1048576 and 1073741824.
 */
package com.cyleren;

public abstract class SizeConstants {
    public static final int KB = (int) Math.pow(2.0, 10.0);
    public static final int MB = (int) Math.pow(2.0, 20.0);
    public static final int GB = (int) Math.pow(2.0, 30.0);
}
