/*
 * Dialog button listener that only closes the dialog, whichever button was pressed.
 */
package com.garlano.ituner.preference;

import android.content.DialogInterface;

public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
