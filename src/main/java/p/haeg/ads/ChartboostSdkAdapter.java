package p.haeg.ads;

/**
 * The engine's Chartboost adapter for one ad format, as AdRegistry keeps it: the config that finds
 * the data (md) of the shown ad.
 */
public class ChartboostSdkAdapter {
    private final AdConfig4 config;

    public ChartboostSdkAdapter(AdConfig4 config) {
        this.config = config;
    }

    public AdConfig4 getConfig() {
        return config;
    }
}
