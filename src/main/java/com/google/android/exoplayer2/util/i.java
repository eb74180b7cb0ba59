/*
 * Callback interface whose single method receives an untyped data object.
 */
package com.google.android.exoplayer2.util;

public interface i {
    void invoke(Object data);
}
