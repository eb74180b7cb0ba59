// Stand-in for the minified name io.bidmachine.nativead.h (BidMachine not served): a native ad with
// its video, k the video file once cached.
package io.bidmachine.nativead;

import android.net.Uri;

public class h implements m {
    public Uri k;
}
