// Stand-in for the User Messaging Platform SDK: the consent form is not served, so show() opens a
// plain dialog with two buttons. "Consent" sets the status to OBTAINED, "Close" leaves it; either
// way the dismissed listener hears about it, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation information;

    ConsentForm(ConsentInformation information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app and its partners would like to use your data to show ads.")
                .setPositiveButton("Consent", (dialog, which) -> {
                    information.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Close", (dialog, which) -> listener.onConsentFormDismissed(null))
                .setCancelable(false)
                .show();
    }
}
