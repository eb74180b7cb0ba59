// Stand-in for BidMachine's AdResponse (BidMachine not served): an auction's answer as the response
// cache keeps it: its request parameters, price, winning network ad unit, whether it may be cached,
// its status, and whether it expired or was released.
package io.bidmachine;

public class AdResponse {
    private final AdRequestParameters adRequestParameters;
    private final double price;
    private final Object winnerNetworkAdUnit;
    private final boolean canCache;
    private volatile q status = q.Idle;
    public volatile boolean expired;
    public volatile boolean released;

    public AdResponse(AdRequestParameters adRequestParameters, double price, Object winnerNetworkAdUnit, boolean canCache) {
        this.adRequestParameters = adRequestParameters;
        this.price = price;
        this.winnerNetworkAdUnit = winnerNetworkAdUnit;
        this.canCache = canCache;
    }

    public AdRequestParameters getAdRequestParameters() {
        return adRequestParameters;
    }

    public double getPrice() {
        return price;
    }

    public Object getWinnerNetworkAdUnit() {
        return winnerNetworkAdUnit;
    }

    public boolean canCache() {
        return canCache;
    }

    public q getStatus() {
        return status;
    }

    public void setStatus(q status) {
        this.status = status;
    }

    public void notifyExpired(boolean fromCache) {
        expired = true;
    }

    public void release() {
        released = true;
    }
}
