// Stand-in for the minified name io.bidmachine.measurer.d (BidMachine not served): a VAST ad's
// measurer: d_3 its Open Measurement session, p0 reports an ad event on it as an error (a video
// error), a notes an event in the device log.
package io.bidmachine.measurer;

import android.util.Log;

import com.iab.omid.library.appodeal.adsession.AdSession;
import com.iab.omid.library.appodeal.adsession.ErrorType;

public final class d implements io.bidmachine.iab.measurer.c {
    public AdSession d_3;

    public d(AdSession session) {
        this.d_3 = session;
    }

    @Override
    public void p0(io.bidmachine.iab.b event) {
        if (d_3 != null) {
            d_3.error(ErrorType.VIDEO, event.toString());
            a("error");
        }
    }

    public static void a(String event) {
        Log.d("BidMachine", "measurer: " + event);
    }
}
