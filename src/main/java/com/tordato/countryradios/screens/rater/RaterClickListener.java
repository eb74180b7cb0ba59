/*
 * Forwards a yes or no answer from the rater prompt view to its callback: actionId 0 answers true,
 * and any other value answers false.
 */
package com.tordato.countryradios.screens.rater;

import android.view.View;

public final class RaterClickListener implements View.OnClickListener {
    public final int actionId;
    public final RaterPromptView host;

    public RaterClickListener(RaterPromptView raterPromptView, int i) {
        this.actionId = i;
        this.host = raterPromptView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        RaterPromptView raterPromptView = this.host;
        switch (i) {
            case 0:
                // A null callback makes the click do nothing, and a non-null one must be a
                // RaterActivity, since it is cast before handleAnswer.
                RaterCallback raterCallback = raterPromptView.callback;
                if (raterCallback != null) {
                    ((RaterActivity) raterCallback).handleAnswer(true);
                    return;
                }
                return;
            default:
                RaterCallback raterCallback2 = raterPromptView.callback;
                if (raterCallback2 != null) {
                    ((RaterActivity) raterCallback2).handleAnswer(false);
                    return;
                }
                return;
        }
    }
}
