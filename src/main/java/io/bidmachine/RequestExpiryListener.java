/*
 * Releases each expired request through BidMachineFetcher; failed and successful requests trigger
 * no action here.
 */
package io.bidmachine;

import io.bidmachine.models.AdInfo2;
import io.bidmachine.utils.AdError;

public final class RequestExpiryListener implements AdRequest.AdRequestListener {
    @Override
    public void onRequestExpired(AdRequest request) {
        // Expiry is the only event that releases the request.
        BidMachineFetcher.release(request);
    }

    @Override
    public void onRequestFailed(AdRequest request, AdError error) {
    }

    @Override
    public void onRequestSuccess(AdRequest request, AdInfo2 adInfo) {
    }
}
