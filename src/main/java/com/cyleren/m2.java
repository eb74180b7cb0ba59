package com.cyleren;

/**
 * A cell's signal reading: its network type (b_3: 0 LTE, 1 other) and the values compared to tell
 * whether a new reading differs from the last one.
 */
public final class m2 {
    public int b_3;
    public int c;
    public int f;
    public int g;
    public int i;
    public int k;
    public int l;
    public int m;
}
