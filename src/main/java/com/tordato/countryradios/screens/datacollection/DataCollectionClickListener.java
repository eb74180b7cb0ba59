/*
 * Forwards a view click to the wrapped GeolocationSaveAction. Every mode branch makes the same
 * single invoke call and ignores the clicked view, so the mode value has no effect. What happens
 * depends on how the action was constructed: it either just dismisses the dialog or saves first.
 */
package com.tordato.countryradios.screens.datacollection;

import android.view.View;

public final class DataCollectionClickListener implements View.OnClickListener {
    public final int mode;
    public final GeolocationSaveAction dataCollectionAction;

    public DataCollectionClickListener(final GeolocationSaveAction dataCollectionAction, final int mode) {
        this.mode = mode;
        this.dataCollectionAction = dataCollectionAction;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                this.dataCollectionAction.invoke();
                return;
            }

            case 1: {
                this.dataCollectionAction.invoke();
                return;
            }

            case 2: {
                this.dataCollectionAction.invoke();
                return;
            }

            default: {
                this.dataCollectionAction.invoke();
                return;
            }
        }
    }
}
