/*
 * Handles a click on one of the marketing popup's buttons: mode 0 records CloseAction, any other
 * mode records ButtonAction, and both then dismiss the dialog.
 */
package com.tordato.countryradios.screens.marketing;

import android.view.View;

/**
 * Click listener for the popup's two buttons; records the chosen action and dismisses the dialog.
 */
public final class ChoiceClickListener implements View.OnClickListener {

    public final int mode;
    public final MarketingPopupDialogFragment fragment;

    public ChoiceClickListener(final MarketingPopupDialogFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // The action is stored on the fragment before dismissing, so it is already set
                // when the dialog goes away; dismissAllowingStateLoss also works after the host
                // has saved its state.
                fragment.selectedAction = CloseAction.INSTANCE;
                fragment.dismissAllowingStateLoss();
                return;
            default:
                fragment.selectedAction = ButtonAction.INSTANCE;
                fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
