/*
 * Integer constants that all derive from ZERO, which comes from a call on the character literal
 * 48. Every other constant is ZERO plus a fixed offset from 1 to 14, so they all move together if
 * that call's result changes.
 */
package com.garlano.mytunerlib.digits;

public abstract class DigitCodes {
    public static final int ZERO = io.bidmachine.util.conversion.a.g((char) 48);
    public static final int ONE = ZERO + 1;
    public static final int TWO = ZERO + 2;
    public static final int THREE = ZERO + 3;
    public static final int FOUR = ZERO + 4;
    public static final int FIVE = ZERO + 5;
    /** The precision (characters) of the geohash cells the custom raters' rows are keyed by. */
    public static final int GEOHASH_PRECISION = ZERO + 6;
    public static final int SEVEN = ZERO + 7;
    public static final int EIGHT = ZERO + 8;
    public static final int NINE = ZERO + 9;
    public static final int TEN = ZERO + 10;
    public static final int ELEVEN = ZERO + 11;
    public static final int TWELVE = ZERO + 12;
    public static final int THIRTEEN = ZERO + 13;
    public static final int FOURTEEN = ZERO + 14;
}
