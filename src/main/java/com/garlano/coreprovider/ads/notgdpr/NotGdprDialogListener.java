/*
 * Handles dialog button clicks by action id: id 0 leaves the dialog as it is, and any other id
 * dismisses it.
 */
package com.garlano.coreprovider.ads.notgdpr;

import android.content.DialogInterface;

public final class NotGdprDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public NotGdprDialogListener(int actionId) {
        this.actionId = actionId;
    }

    private final void handleDialogButtonClick(DialogInterface dialogInterface, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button, which, is not consulted, so any button given a non-zero listener
        // dismisses the dialog.
        switch (this.actionId) {
            case 0:
                break;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
