/*
 * Forwards a view click to the wrapped GeolocationSaveAction. Both mode branches make the same
 * call and ignore the view, so only the action's own mode decides whether it saves before
 * dismissing.
 */
package com.tordato.countryradios.screens.datacollection;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    public final int mode;
    public final GeolocationSaveAction action;

    public SecondaryClickListener(final GeolocationSaveAction action, final int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.action.invoke();
                return;
            }

            default: {
                this.action.invoke();
                return;
            }
        }
    }
}
