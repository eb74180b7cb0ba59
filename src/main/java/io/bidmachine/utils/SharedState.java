/*
 * Holds static state for the whole process: a flag array, a small map, a lock and an initialized
 * flag.
 */
package io.bidmachine.utils;

import android.content.Context;

import java.util.HashMap;

public abstract class SharedState {

    /**
     * Holds a single entry, Context.BIND_AUTO_CREATE.
     */
    public static final int[] flags = {Context.BIND_AUTO_CREATE};
    public static final HashMap cache = new HashMap(1);
    public static final SharedLock lock = new SharedLock();
    public static boolean initialized = false;
}
