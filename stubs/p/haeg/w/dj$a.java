// Stand-in for the minified name p.haeg.w.dj$a (an AppHarbr class held by no source file): the
// AppLovin MAX ad callback whose task a hands it the ad shown, kept in b.
package p.haeg.w;

import com.applovin.mediation.MaxAd;

public class dj$a {
    public MaxAd b;

    public static void a(dj$a callback, MaxAd ad) {
        callback.b = ad;
    }
}
