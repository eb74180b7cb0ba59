// Stand-in for BidMachine's AdRequest (BidMachine not served): an ad request as the auction's
// callbacks reach it: its parameters, the auction URL, the response it got, and whether it failed
// or was canceled.
package io.bidmachine;

public class AdRequest {
    public final AdRequestParameters adRequestParameters;
    public volatile String auctionUrl;
    public volatile AdResponse adResponse;
    public volatile io.bidmachine.utils.a error;
    public volatile boolean canceled;

    public AdRequest(AdRequestParameters adRequestParameters) {
        this.adRequestParameters = adRequestParameters;
    }

    public void setAuctionUrl(String url) {
        auctionUrl = url;
    }

    public void processApiRequestSuccess(AdResponse response) {
        adResponse = response;
    }

    public void processApiRequestFail(io.bidmachine.utils.a error, boolean fromCache) {
        this.error = error;
    }

    public void processApiRequestLoadedFail(Object apiRequest, io.bidmachine.utils.a error) {
        this.error = error;
    }

    public void cancel() {
        canceled = true;
    }
}
