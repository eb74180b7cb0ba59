/*
 * Click listener that closes a SnackbarDialogFragment. Kind 0 first calls dismissWithResult(true);
 * kind 1 and any other kind only dismiss.
 */
package com.tordato.countryradios.base.ui;

import android.view.View;

public final class SnackbarDismissListener implements View.OnClickListener {

    public final int kind;
    public final SnackbarDialogFragment dialog;

    public SnackbarDismissListener(SnackbarDialogFragment snackbarDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = snackbarDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SnackbarDialogFragment snackbarDialogFragment;
        switch (this.kind) {
            case 0:
                SnackbarDialogFragment snackbarDialogFragment2 = this.dialog;
                snackbarDialogFragment2.dismissWithResult(true);
                // dismissAllowingStateLoss still dismisses after the host's state is saved, where
                // a plain dismiss would throw.
                snackbarDialogFragment2.dismissAllowingStateLoss();
                return;
            case 1:
                snackbarDialogFragment = this.dialog;
                break;
            default:
                snackbarDialogFragment = this.dialog;
                break;
        }
        // Kinds other than 0 break out of the switch to reach this single dismiss.
        snackbarDialogFragment.dismissAllowingStateLoss();
    }
}
