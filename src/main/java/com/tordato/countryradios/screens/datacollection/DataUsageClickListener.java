/*
 * Handles a click by passing the dialog's hosting activity to one of two static helpers. Mode 0
 * selects one helper and any other value selects the other. The activity is fetched at click time,
 * and when getActivity returns null the click does nothing.
 */
package com.tordato.countryradios.screens.datacollection;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.facebook.appevents.x;

public final class DataUsageClickListener implements View.OnClickListener {
    public final int mode;
    public final DataCollectionWarningDialog dialog;

    public DataUsageClickListener(final DataCollectionWarningDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final FragmentActivity activity = this.dialog.getActivity();
                if (activity != null) {
                    x.B(activity);
                }
                return;
            }

            default: {
                final FragmentActivity activity2 = this.dialog.getActivity();
                if (activity2 != null) {
                    x.C(activity2);
                }
                return;
            }
        }
    }
}
