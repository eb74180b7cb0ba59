// Stand-in for Prebid Mobile's interstitial dialog, not served: a plain dialog
// whose close handler dismisses it; it shows no ad.
package org.prebid.mobile.rendering.interstitial;

import android.app.Dialog;
import android.content.Context;

public class AdBaseDialog extends Dialog {
    public AdBaseDialog(Context context) {
        super(context);
    }

    protected void handleCloseClick() {
        dismiss();
    }
}
