/*
 * Adds nothing to AdConfigurator. The constructor passes the application, saved state and map
 * straight through.
 */
package com.garlano.ituner.ad.usecase;

import android.os.Bundle;

import com.garlano.ituner.ObfuscatedApplicationBase;

import java.util.LinkedHashMap;

public final class AdUseCaseViewModel extends AdConfigurator {
    public AdUseCaseViewModel(ObfuscatedApplicationBase app, Bundle savedInstanceState, LinkedHashMap lp) {
        super(app, savedInstanceState, lp);
    }
}
