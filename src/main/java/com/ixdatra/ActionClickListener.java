/*
 * Routes a click to one of two static handlers on the captured ConsentDialog. The handler is
 * picked by a kind value that is fixed at construction.
 */
package com.ixdatra;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ConsentDialog target;

    public ActionClickListener(ConsentDialog consentDialog, int kind) {
        this.kind = kind;
        this.target = consentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ConsentDialog consentDialog = this.target;
        // Kind 0 goes to the allow handler, and every other value, such as 1 or -1, goes to the
        // deny handler. The clicked view is passed along in both cases.
        switch (kind) {
            case 0:
                ConsentDialog.handleAllowClick(consentDialog, view);
                return;
            default:
                ConsentDialog.handleDenyClick(consentDialog, view);
                return;
        }
    }
}
