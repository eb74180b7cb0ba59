// Stand-in for the User Messaging Platform SDK: the consent form is not served, so show() opens a
// plain dialog with two buttons. "Consent" sets the status to OBTAINED and, as a CMP does, stores the
// IAB TCF v2 keys in the default preferences (all ten purposes consented, the TC string's core
// segment encoding that choice); "Close" leaves both. Either way the dismissed listener hears about
// it, with no error.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;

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
                    storeTcfConsent(activity);
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Close", (dialog, which) -> listener.onConsentFormDismissed(null))
                .setCancelable(false)
                .show();
    }

    private static void storeTcfConsent(Activity activity) {
        String purposes = "1111111111";
        activity.getSharedPreferences(activity.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("IABTCF_gdprApplies", 1)
                .putInt("IABTCF_PolicyVersion", 4)
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_PurposeLegitimateInterests", "0000000000")
                .putString("IABTCF_TCString", coreString(purposes, System.currentTimeMillis() / 100))
                .apply();
    }

    /** The TC string's core segment (TCF v2 field order), with no vendors and no restrictions. */
    private static String coreString(String purposes, long deciseconds) {
        StringBuilder bits = new StringBuilder();
        bits(bits, 2, 6).append(bits(new StringBuilder(), deciseconds, 36)).append(bits(new StringBuilder(), deciseconds, 36));
        bits(bits, 0, 12); bits(bits, 1, 12); bits(bits, 1, 6);
        bits(bits, 'E' - 'A', 6); bits(bits, 'N' - 'A', 6);
        bits(bits, 0, 12); bits(bits, 4, 6); bits(bits, 1, 1); bits(bits, 0, 1); bits(bits, 0, 12);
        for (int i = 0; i < 24; i++) {
            bits.append(i < purposes.length() ? purposes.charAt(i) : '0');
        }
        bits(bits, 0, 24); bits(bits, 0, 1); bits(bits, 'A' - 'A', 6); bits(bits, 'A' - 'A', 6);
        bits(bits, 0, 16); bits(bits, 0, 1); bits(bits, 0, 16); bits(bits, 0, 1); bits(bits, 0, 12);
        while (bits.length() % 8 != 0) {
            bits.append('0');
        }
        byte[] bytes = new byte[bits.length() / 8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(bits.substring(i * 8, i * 8 + 8), 2);
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static StringBuilder bits(StringBuilder into, long value, int width) {
        for (int i = width - 1; i >= 0; i--) {
            into.append((value >> i & 1) == 1 ? '1' : '0');
        }
        return into;
    }
}
