/*
 * Callback pair for an auction outcome: an AdResponse to cache, or an AdError.
 */
package io.bidmachine;

import io.bidmachine.utils.AdError;

public interface AdResponseListener {
    void cacheAdResponse(AdResponse adResponse);

    void onAuctionFailed(AdError adError);
}
