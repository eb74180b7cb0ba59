package com.moloco.sdk.internal.ortb.model;

/**
 * One bid of an OpenRTB bid response, written from AuctionPriceInjector, which reads each field and
 * makes a new bid with the auction price put into its markup and billing URL.
 */
public final class Bid {
    public final String adm;
    public final float price;
    public final String burl;
    public final BidExt ext;
    public final String crid;
    public final String cid;

    public Bid(String adm, float price, String burl, BidExt ext, String crid, String cid) {
        this.adm = adm;
        this.price = price;
        this.burl = burl;
        this.ext = ext;
        this.crid = crid;
        this.cid = cid;
    }
}
