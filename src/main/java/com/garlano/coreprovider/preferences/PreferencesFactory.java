/*
 * Function0 whose invoke builds a new object on every call: mode 0 returns a new sf, and any other
 * mode returns a new e bound to the owning AdPreferencesStore, which hands both factories to its
 * lazy fields.
 */
package com.garlano.coreprovider.preferences;

import com.google.android.material.shape.e;
import com.ironsource.adqualitysdk.sdk.i.sf;

import kotlin.jvm.functions.Function0;

public final class PreferencesFactory implements Function0 {
    public final int mode;
    public final AdPreferencesStore owner;

    public PreferencesFactory(AdPreferencesStore adPreferencesStore, int mode) {
        this.mode = mode;
        this.owner = adPreferencesStore;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new sf();
            default:
                return new e(this.owner);
        }
    }
}
