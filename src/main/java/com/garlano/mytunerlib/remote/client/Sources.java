/*
 * Creates two static s<Boolean> fields when the class loads, each from a different LazyProvider
 * constant. Being abstract, the class cannot be instantiated directly.
 */
package com.garlano.mytunerlib.remote.client;

import com.garlano.mytunerlib.bluetooth.LazyProvider;

import kotlin.s;

public abstract class Sources {

    public static final s<Boolean> mainSource;
    public static final s<Boolean> fallbackSource;

    static {
        mainSource = new s(
            LazyProvider.OKHTTP_CLIENT_CHECK);
        fallbackSource = new s(
            LazyProvider.REQUEST_BODY_CHECK);
    }
}
