/*
 * Handles clicks on the non-GDPR consent screen by action id. Each button gets its own listener
 * instance carrying its id: id 0 calls x.C with the activity, id 1 saves consent as granted and
 * closes the activity, and any other id saves it as declined and closes it. Consent is saved
 * through the activity's consentManager field.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.view.View;

import com.garlano.coreprovider.consent.BaseConsentManager;
import com.facebook.appevents.x;

public final class NotGdprClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1, or any other value for decline.
     */
    public final int actionId;
    public final NotGdprConsentActivity activity;

    public NotGdprClickListener(NotGdprConsentActivity notGdprConsentActivity, int actionId) {
        this.actionId = actionId;
        this.activity = notGdprConsentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseConsentManager baseConsentManager = null;
        NotGdprConsentActivity consentActivity = this.activity;
        switch (this.actionId) {
            case 0:
                NotGdprHelper companion = NotGdprConsentActivity.Companion;
                x.C(consentActivity);
                return;
            case 1:
                NotGdprHelper acceptCompanion = NotGdprConsentActivity.Companion;
                BaseConsentManager acceptManager = consentActivity.consentManager;
                // If the activity's consentManager is null, the local stays null and saveConsent
                // throws NullPointerException, so the activity is not finished.
                if (acceptManager != null) {
                    baseConsentManager = acceptManager;
                }
                // Consent is stored before finish is called, so the choice is saved before the
                // screen closes.
                baseConsentManager.saveConsent(true);
                consentActivity.finish();
                return;
            default:
                NotGdprHelper declineCompanion = NotGdprConsentActivity.Companion;
                BaseConsentManager declineManager = consentActivity.consentManager;
                if (declineManager != null) {
                    baseConsentManager = declineManager;
                }
                // Any id other than 0 and 1 counts as a decline, so an unexpected id stores false
                // rather than doing nothing.
                baseConsentManager.saveConsent(false);
                consentActivity.finish();
                return;
        }
    }
}
