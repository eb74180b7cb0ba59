/*
 * Holds one shared static value holder built from LazyProvider.CAR_MODE.
 */
package com.garlano.mytunerlib.cache2;

import com.garlano.mytunerlib.bluetooth.LazyProvider;

import kotlin.s;

public abstract class Defaults {

    public static final s defaultValue = new s(LazyProvider.CAR_MODE);
}
