/*
 * Holds one static value, built once when the class first initializes.
 */
package com.garlano.coreprovider.ads.mibefen;

import androidx.compose.runtime.i0;

import kotlin.s;

public abstract class MibeFenConfigHolder {
    public static final s config = new s(new i0(15));
}
