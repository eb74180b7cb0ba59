/*
 * Opens the private SharedPreferences file named by y.c for the application and holds the key
 * under which consent to personalized ads is stored.
 */
package com.garlano.coreprovider.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.snapshots.y;

public final class ConsentPreferences {
    public final String personalizedAdsKey;
    public final SharedPreferences prefs;

    public ConsentPreferences(Application application) {
        this.prefs = application.getSharedPreferences(y.c(application), Context.MODE_PRIVATE);
    }
    {
        // Instance initializers run before the constructor body, so the key is set before prefs.
        this.personalizedAdsKey = "pref_other_consent_personalized_ads";
    }
}
