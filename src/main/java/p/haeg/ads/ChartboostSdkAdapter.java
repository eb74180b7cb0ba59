package p.haeg.ads;

/**
 * The engine's Chartboost adapter for one ad format, as AdRegistry keeps it: the config that finds
 * the data (md) of the shown ad.
 */
public class ChartboostSdkAdapter {
    private final AdFormatConfig config;

    public ChartboostSdkAdapter(AdFormatConfig config) {
        this.config = config;
    }

    public AdFormatConfig getConfig() {
        return config;
    }
}
