// Stand-in for the minified name io.bidmachine.iab.mraid.i (BidMachine not served): hears the
// MRAID view's failures: n before it has loaded, r after loading, w after it was shown; u the url
// the ad asks to open.
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.b;

public interface i {
    void n(b error);

    void r(b error);

    void w(b error);

    /** The ad asks to open a url. */
    void u(String url);
}
