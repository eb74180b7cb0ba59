package com.obrazo.sdk.youtube.utils;

/** A step run later, such as setting up the player's web view once the view exists. */
public interface Callable {
    void call();
}
