/*
 * Web view dialog with two buttons: cancel only closes the dialog, and the positive button gets a
 * listener built from this fragment.
 */
package com.garlano.ituner.preference;

import com.tordato.radios.egypt.R;

public class SupportPreferenceDialogFragment extends WebViewDialog {
    @Override
    public final void g(androidx.appcompat.app.k builder) {
        builder.setNegativeButton(android.R.string.cancel, new DismissClickListener());
        builder.setPositiveButton(R.string.TRANS_SUPPORT_POSITIVE, new androidx.preference.f(this, 1));
    }
}
