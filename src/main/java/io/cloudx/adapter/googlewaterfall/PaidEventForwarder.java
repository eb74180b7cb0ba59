/*
 * Passes paid-event callbacks from Google Mobile Ads on to the owner. kind 0 passes each event to
 * the view adapter's onPaidEvent. Every other value passes it to PlacementController.logPaidEvent.
 * The owner must match the type that kind selects, or the cast throws ClassCastException.
 */
package io.cloudx.adapter.googlewaterfall;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import io.cloudx.adapter.googlewaterfall.prefetch.PlacementController;

public final class PaidEventForwarder implements OnPaidEventListener {

    public final Object owner;
    public final int kind;

    public PaidEventForwarder(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }


    @Override
    public final void onPaidEvent(@NonNull AdValue adValue) {
        switch (this.kind) {
            case 0:
                GoogleWaterfallAdViewAdapter.onPaidEvent((GoogleWaterfallAdViewAdapter) this.owner, adValue);
                break;
            default:
                PlacementController.logPaidEvent((PlacementController) this.owner, adValue);
        }
    }
}
