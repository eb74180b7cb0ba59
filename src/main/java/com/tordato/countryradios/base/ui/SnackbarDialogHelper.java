package com.tordato.countryradios.base.ui;

import androidx.fragment.app.FragmentManager;

import com.facebook.appevents.codeless.k;

import kotlin.Pair;

/** @noinspection all */
public final class SnackbarDialogHelper {

    public static final String BUNDLE_KEY_RESULT = "RESULT";

    public static boolean show(FragmentManager fragmentManager, String message, String labelPositive, String labelNegative) {
        // Returns false without showing anything when fragmentManager.isStateSaved() is true or a fragment
        // with this tag already exists, so at most one is shown.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag("SnackbarDialogFragment") != null) {
            return false;
        }

        SnackbarDialogFragment dialog = new SnackbarDialogFragment();
        // These keys must match the ones DialogArgumentProvider reads.
        dialog.setArguments(k.l(new Pair("ARG_MESSAGE", message), new Pair("ARG_POSITIVE", labelPositive), new Pair("ARG_NEGATIVE", labelNegative)));
        dialog.show(fragmentManager, "SnackbarDialogFragment");
        return true;
    }
}
