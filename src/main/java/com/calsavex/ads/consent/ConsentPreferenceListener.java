/*
 * Keeps a kind-0 ConsentIManager's consentJson in step with the default SharedPreferences. When
 * one of the 18 IABTCF_* keys changes, it re-reads that key through r1.a with the stored context
 * and overwrites the matching JSON entry. Any other key is ignored. ConsentIManager's kind-0
 * constructor registers it after its initial populate(), which fills the same 18 keys, so together
 * they keep the snapshot current.
 */
package com.calsavex.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import de.pellatec.truth.r1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is bound to one manager and one preferences object for its whole life.
 */
public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Its consentJson is cast to JSONObject, which is valid only for a manager built with the
     * single-Context constructor.
     */
    public final ConsentIManager manager;
    public final Context context;
    /**
     * The preferences object this listener was registered on; it is used only to filter callbacks.
     */
    public final SharedPreferences preferences;

    public ConsentPreferenceListener(ConsentIManager manager, SharedPreferences defaultPrefs, Context context) {
        this.manager = manager;
        this.preferences = defaultPrefs;
        this.context = context;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Callbacks for any other SharedPreferences object are dropped.
        if (!sharedPreferences.equals(this.preferences)) {
            return;
        }
        // a null key is reported when the preferences are cleared
        if (s == null) {
            return;
        }

        try {
            // The case list must match the keys in ConsentIManager.populate(). A key added there
            // but not here is read once at startup and then never refreshed. Unlisted keys match
            // no case and change nothing.
            switch (s) {
                case "IABTCF_CmpSdkID":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_CmpSdkID", r1.a("IABTCF_CmpSdkID", this.context));
                    break;
                case "IABTCF_CmpSdkVersion":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_CmpSdkVersion", r1.a("IABTCF_CmpSdkVersion", this.context));
                    break;
                case "IABTCF_PolicyVersion":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PolicyVersion", r1.a("IABTCF_PolicyVersion", this.context));
                    break;
                case "IABTCF_gdprApplies":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_gdprApplies", r1.a("IABTCF_gdprApplies", this.context));
                    break;
                case "IABTCF_PublisherCC":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherCC", r1.a("IABTCF_PublisherCC", this.context));
                    break;
                case "IABTCF_PurposeOneTreatment":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PurposeOneTreatment", r1.a("IABTCF_PurposeOneTreatment", this.context));
                    break;
                case "IABTCF_UseNonStandardStacks":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_UseNonStandardStacks", r1.a("IABTCF_UseNonStandardStacks", this.context));
                    break;
                case "IABTCF_TCString":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_TCString", r1.a("IABTCF_TCString", this.context));
                    break;
                case "IABTCF_VendorConsents":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_VendorConsents", r1.a("IABTCF_VendorConsents", this.context));
                    break;
                case "IABTCF_VendorLegitimateInterests":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_VendorLegitimateInterests", r1.a("IABTCF_VendorLegitimateInterests", this.context));
                    break;
                case "IABTCF_PurposeConsents":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PurposeConsents", r1.a("IABTCF_PurposeConsents", this.context));
                    break;
                case "IABTCF_PurposeLegitimateInterests":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PurposeLegitimateInterests", r1.a("IABTCF_PurposeLegitimateInterests", this.context));
                    break;
                case "IABTCF_SpecialFeaturesOptIns":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_SpecialFeaturesOptIns", r1.a("IABTCF_SpecialFeaturesOptIns", this.context));
                    break;
                case "IABTCF_PublisherRestrictions":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherRestrictions", r1.a("IABTCF_PublisherRestrictions", this.context));
                    break;
                case "IABTCF_PublisherConsent":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherConsent", r1.a("IABTCF_PublisherConsent", this.context));
                    break;
                case "IABTCF_PublisherLegitimateInterests":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherLegitimateInterests", r1.a("IABTCF_PublisherLegitimateInterests", this.context));
                    break;
                case "IABTCF_PublisherCustomPurposesConsents":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherCustomPurposesConsents", r1.a("IABTCF_PublisherCustomPurposesConsents", this.context));
                    break;
                case "IABTCF_PublisherCustomPurposesLegitimateInterests":
                    ((JSONObject) this.manager.consentJson).put("IABTCF_PublisherCustomPurposesLegitimateInterests", r1.a("IABTCF_PublisherCustomPurposesLegitimateInterests", this.context));
                    break;
            }
        } catch (JSONException e) {
            Log.e("com.calsavex.ads.consent", e.getLocalizedMessage());
        }
    }
}
