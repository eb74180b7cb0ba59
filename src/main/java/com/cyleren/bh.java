package com.cyleren;

/**
 * A storage limit setting: kilobytes (a), days (b) and the app status mode (c) it applies in.
 */
public final class bh {
    public long a;
    public int b;
    public Mode c;

    /** An app status mode; d is its name in the settings JSON. */
    public interface Mode {
        String d();
    }
}
