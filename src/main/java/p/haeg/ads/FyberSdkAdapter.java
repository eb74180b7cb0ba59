package p.haeg.ads;

/**
 * The engine's Fyber adapter for one ad format, as AdRegistry keeps it: the config that finds
 * the data (md) of the shown ad.
 */
public class FyberSdkAdapter {
    private final AdFormatConfig config;

    public FyberSdkAdapter(AdFormatConfig config) {
        this.config = config;
    }

    public AdFormatConfig getConfig() {
        return config;
    }
}
