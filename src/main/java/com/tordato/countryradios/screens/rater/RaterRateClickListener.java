/*
 * Handles the two buttons of the rater dialog held by a RouteRequest. Branch 0 opens the URI
 * parsed from q.c_3 when an installed app can handle it, then passes the rater-dismissed
 * preference key and true to _COROUTINE.a.B, and closes the RaterActivity. Any other actionId only
 * closes that activity. Both branches do nothing when the RouteRequest has no callback.
 */
package com.tordato.countryradios.screens.rater;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.tordato.radios.egypt.R;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q;

public final class RaterRateClickListener implements View.OnClickListener {
    public final int actionId;
    public final RouteRequest host;

    public RaterRateClickListener(RouteRequest routeRequest, int i) {
        this.actionId = i;
        this.host = routeRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        RouteRequest routeRequest = this.host;
        switch (i) {
            case 0:
                RaterDialogView raterDialogView = routeRequest.callback;
                if (raterDialogView != null) {
                    // The callback must be a RaterActivity; it supplies the package manager,
                    // starts the intent and is finished.
                    RaterActivity raterActivity = (RaterActivity) raterDialogView;
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(q.c_3));
                    // resolveActivity guards startActivity: if no app can open the URI, nothing
                    // starts and the dismissed key is not written, though the activity still
                    // finishes below.
                    if (intent.resolveActivity(raterActivity.getPackageManager()) != null) {
                        raterActivity.startActivity(intent);
                        ObfuscatedApplicationBase.Companion.getClass();
                        ObfuscatedApplicationBase obfuscatedApplicationBase = ObfuscatedApplicationBase.instance;
                        UsageTracker usageTracker = obfuscatedApplicationBase.usageTracker;
                        // The key is written only after startActivity returns, using the app held
                        // by the application instance's usage tracker.
                        _COROUTINE.a.B(usageTracker.app, R.string.pref_key_other_rater_dismissed, true);
                    }
                    raterActivity.finish();
                    return;
                }
                return;
            default:
                RaterDialogView raterDialogView2 = routeRequest.callback;
                if (raterDialogView2 != null) {
                    ((RaterActivity) raterDialogView2).finish();
                    return;
                }
                return;
        }
    }
}
