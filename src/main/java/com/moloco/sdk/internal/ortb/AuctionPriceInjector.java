/*
 * Builds a copy of a bid response with the auction price macro filled in. It walks every seat bid
 * and every bid, rebuilding each Bid with a substituted adm and burl while carrying over price,
 * crid, ext and cid. New lists, SeatBids and a BidResponse are returned in place of the input.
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
     * The $ and the braces are escaped so the pattern matches the literal macro text.
     */
    public static final m auctionPriceRegex = new m("\\$\\{AUCTION_PRICE\\}");

    // Replaces the ${AUCTION_PRICE} macro in every bid with the bid's own price.
    public static final BidResponse replaceAuctionPrice(BidResponse response) {
        Iterable iterable = response.seatBids;
        ArrayList arrayList = new ArrayList(t.H(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            SeatBid c = (SeatBid) it.next();
            Iterable iterable2 = c.bids;
            ArrayList arrayList2 = new ArrayList(t.H(iterable2, 10));
            Iterator it2 = iterable2.iterator();
            while (it2.hasNext()) {
                Bid bid = (Bid) it2.next();
                float f = bid.price;
                String str = bid.crid;
                String str2 = bid.adm;
                // Float.toString fixes the inserted text: a price of 1.5f becomes "1.5" and 2f
                // becomes "2.0".
                String f2 = Float.valueOf(f).toString();
                if (f2 == null) {
                    f2 = "";
                }
                String replace = auctionPriceRegex.f(str2, f2);
                String str3 = bid.burl;
                // burl is optional; a null burl stays null and is not substituted.
                String replace2 = str3 != null ? auctionPriceRegex.f(str3, (String) Float.valueOf(f).toString()) : null;
                BidExt ext = bid.ext;
                arrayList2.add(new Bid(replace, f, replace2, ext, str, bid.cid));
            }
            arrayList.add(new SeatBid(arrayList2));
        }
        return new BidResponse(arrayList);
    }
}
