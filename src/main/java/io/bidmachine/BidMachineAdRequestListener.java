/*
 * Forwards request success, expiry and failure events to a BidMachineAd, but only for the request
 * that ad currently holds.
 */
package io.bidmachine;

import io.bidmachine.models.AdInfo2;
import io.bidmachine.utils.AdError;

public final class BidMachineAdRequestListener implements AdRequest.AdRequestListener {

    public final BidMachineAd ad;

    public BidMachineAdRequestListener(BidMachineAd ad) {
        this.ad = ad;
    }

    @Override
    public void onRequestSuccess(AdRequest adRequest, AdInfo2 adInfo) {
        // The identity check drops events from any other request, such as one the ad no longer
        // holds, so stale callbacks cannot change the ad's state.
        if (adRequest == ad.adRequest) {
            ad.processRequestSuccess(adRequest);
        }
    }

    @Override
    public void onRequestExpired(AdRequest adRequest) {
        if (adRequest == ad.adRequest) {
            ad.adProcessCallback.processExpired();
        }
    }

    @Override
    public void onRequestFailed(AdRequest adRequest, AdError adError) {
        if (adRequest == ad.adRequest) {
            ad.processRequestFail(adError);
        }
    }

}
