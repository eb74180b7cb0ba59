// Stand-in for the AdMost SDK, not served: only the version MibeFen's network
// entry reads; it serves no ads.
package admost.sdk.base;

public final class AdMost {
    private static final AdMost INSTANCE = new AdMost();

    private AdMost() {
    }

    public static AdMost getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "0.0.0-standin";
    }
}
