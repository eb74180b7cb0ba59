/*
 * Interface whose one method takes user data and an f callback.
 */
package com.google.android.exoplayer2.util;

public interface j {
    void b(Object userData, f callback);
}
