// Stand-in for io.bidmachine.BidToken (BidMachine not served): a bid token: its id and the ad
// request it was made for, which destroyAdRequest lets go.
package io.bidmachine;

public class BidToken {
    private final String id;
    private Object adRequest;

    public BidToken(String id, Object adRequest) {
        this.id = id;
        this.adRequest = adRequest;
    }

    public String getId() {
        return id;
    }

    public void destroyAdRequest() {
        adRequest = null;
    }
}
