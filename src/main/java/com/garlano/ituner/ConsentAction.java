/*
 * Applies one consent decision to a third-party SDK, chosen by the type field when invoke runs.
 * Type 0 sets the Pangle consent flag, 1 updates or stops Ixdatra, and 2 acts on Moloco only on
 * denial. Any other type returns the granted flag itself instead of Unit. Both fields are final,
 * so an instance repeats the same action on every call.
 */
package com.garlano.ituner;

import android.os.Build;

import com.tordato.utils.tracking.CheckTelephonyManagerRulesKt;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.ixdatra.Ixdatra;
import com.ixdatra.consent.ConsentManager;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.v;

/**
 * Callback that forwards a consent decision to a third-party SDK, selected by type.
 */
public final class ConsentAction implements kotlin.jvm.functions.a {
    /**
     * Selects the branch in invoke; values outside 0 to 2 fall to the default case.
     */
    public final int type;
    public final boolean granted;

    /**
     * Always builds a type 0 action, so invoke takes the Pangle branch.
     */
    public ConsentAction(ObfuscatedApplicationBase app, boolean granted) {
        this.type = 0;
        this.granted = granted;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                // Pangle gets 1 for granted and 0 for denied, e.g. granted=false passes 0.
                PangleMediationAdapter.setPAConsent(granted ? 1 : 0);
                return Unit.INSTANCE;
            case 1:
                String amazonApsAppKey = org.chromium.support_lib_boundary.util.a.b_3;
                // When this check on the key returns true, no Ixdatra call is made at all.
                if (kotlin.text.o.g0(amazonApsAppKey)) {
                    return Unit.INSTANCE;
                }
                HashSet affectedManufacturers = new HashSet(CheckTelephonyManagerRulesKt.AFFECTED_MANUFACTURERS);
                boolean containsManufacturer = false;
                // On Android 10 the SDK is stopped for the listed manufacturers
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !affectedManufacturers.isEmpty()) {
                    Iterator iterator2 = affectedManufacturers.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        String entry = (String) iterator2.next();
                        if (v.J(entry, Build.MANUFACTURER)) {
                            containsManufacturer = true;
                            break;
                        }
                    }
                }
                // On API 29 with a matching manufacturer, stop runs and the consent set is
                // skipped; on API 30 the flag stays false and set always runs.
                if (containsManufacturer) {
                    Ixdatra.stop(org.chromium.support_lib_boundary.util.a.a_3);
                    return Unit.INSTANCE;
                } else {
                    ConsentManager consentManager = Ixdatra.Consent;
                    consentManager.set(org.chromium.support_lib_boundary.util.a.a_3, granted);
                }
                return Unit.INSTANCE;
            case 2:
                // Granting consent leaves Moloco untouched; only a denial triggers the call.
                if (!granted) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2.c();
                }
                return Unit.INSTANCE;
            default:
                return granted;
        }
    }

    /**
     * Used for types other than 0; the type is passed in directly.
     */
    public ConsentAction(boolean granted, int type) {
        this.type = type;
        this.granted = granted;
    }
}
