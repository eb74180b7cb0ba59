/*
 * Builds a new BidResponse that keeps the input's seat-bid grouping and bid order, with each bid's
 * adm and, when present, burl passed through auctionPriceRegex.f together with that bid's price as
 * text. Price, crid, cid and ext are passed into each new Bid unchanged. The nested loops make new
 * SeatBid and Bid objects rather than changing the ones they read.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidExt;
import com.moloco.sdk.internal.ortb.model.BidResponse;
import com.moloco.sdk.internal.ortb.model.SeatBid;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.t;
import kotlin.text.m;

public abstract class AuctionPriceInjector {
    /**
     * Built once in a static field and shared by every call to replaceAuctionPrice.
     */
    public static final m auctionPriceRegex = new m("\\$\\{AUCTION_PRICE\\}");

    // Replaces the ${AUCTION_PRICE} macro in every bid with the bid's own price.
    public static final BidResponse replaceAuctionPrice(BidResponse response) {
        Iterable seatBids = response.seatBids;
        ArrayList newSeatBids = new ArrayList(t.H(seatBids, 10));
        Iterator it = seatBids.iterator();
        while (it.hasNext()) {
            SeatBid seatBid = (SeatBid) it.next();
            Iterable bids = seatBid.bids;
            ArrayList newBids = new ArrayList(t.H(bids, 10));
            Iterator bidIterator = bids.iterator();
            while (bidIterator.hasNext()) {
                Bid bid = (Bid) bidIterator.next();
                float price = bid.price;
                String crid = bid.crid;
                String adm = bid.adm;
                // The text comes from Float.toString, so a price of 1.5f gives "1.5" and 2f gives
                // "2.0".
                String priceText = Float.valueOf(price).toString();
                if (priceText == null) {
                    priceText = "";
                }
                String replacedAdm = auctionPriceRegex.f(adm, priceText);
                String burl = bid.burl;
                // A null burl stays null in the new Bid instead of being passed to f.
                String replacedBurl = burl != null ? auctionPriceRegex.f(burl, Float.valueOf(price).toString()) : null;
                BidExt ext = bid.ext;
                newBids.add(new Bid(replacedAdm, price, replacedBurl, ext, crid, bid.cid));
            }
            newSeatBids.add(new SeatBid(newBids));
        }
        return new BidResponse(newSeatBids);
    }
}
