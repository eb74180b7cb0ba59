// Stand-in (BidMachine not served) for the minified name io.bidmachine.f: an ad request waiting for
// an auction's result: a the auction URL, b its API request, c the ad request told the result.
package io.bidmachine;

public final class f {
    public final String a;
    public final Object b;
    public final AdRequest c;

    public f(String auctionUrl, Object apiRequest, AdRequest adRequest) {
        this.a = auctionUrl;
        this.b = apiRequest;
        this.c = adRequest;
    }
}
