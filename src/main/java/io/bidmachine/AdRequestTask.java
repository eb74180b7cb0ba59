/*
 * Runs one load attempt of an ad request on whichever thread executes it. It first clears what a
 * previous attempt left behind and restarts the timeout. It then either processes a bid payload
 * already present in the request parameters or builds and sends a request object. Any Throwable
 * raised along the way is logged and reported as a request failure instead of escaping run().
 */
package io.bidmachine;

import android.content.Context;

import com.umlaut.crowd.internal.c7;

import io.bidmachine.core.BidLogger;
import io.bidmachine.protobuf.ResponsePayload;
import io.bidmachine.utils.AdError;

public final class AdRequestTask implements Runnable {

    public final AdRequest adRequest;
    public final Context context;

    public AdRequestTask(AdRequest adRequest, Context context) {
        this.adRequest = adRequest;
        this.context = context;
    }

    @Override
    public final void run() {
        AdRequest adRequest = this.adRequest;
        try {
            // The old attempt is cancelled and its timeout dropped before the flags are reset and
            // a new timeout is subscribed, so the reset applies only to this attempt.
            adRequest.cancel();
            adRequest.unsubscribeTimeOut();
            AdResponse adResponse = adRequest.adResponse;
            // A response left from an earlier attempt is detached and cleared so the request no
            // longer refers to it.
            if (adResponse != null) {
                adResponse.detachAdRequest(adRequest);
                adRequest.adResponse = null;
            }
            adRequest.isApiRequestCanceled.set(false);
            adRequest.isApiRequestCompleted.set(false);
            adRequest.subscribeTimeOut();
            adRequest.log(new c7(12));
            adRequest.trackingObject.eventStart(TrackEventType.AuctionRequest);
            ResponsePayload responsePayload = adRequest.adRequestParameters.getBidPayload();
            // A supplied payload skips building a request entirely; only without one is the
            // context used.
            if (responsePayload != null) {
                adRequest.processBidPayload(responsePayload);
            } else {
                adRequest.processRequestObject(this.context);
            }
        } catch (Throwable e) {
            BidLogger.log(e);
            adRequest.processRequestFail(AdError.fromThrowable("Exception loading ad request", e));
        }
    }
}
