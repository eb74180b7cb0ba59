/*
 * Produces the SDK's fallback remote configuration when none is cached. A cached config wins.
 * Otherwise the token chooses between a fully enabled profile, used when DefaultSettings.isM2Key
 * accepts it, and a fully disabled external profile. Both profiles share the ingestion period, the
 * general value and new MNSI and Wi‑Fi configs, and differ only in access flags, speed-test flags
 * and location provider order. The result is cached only for a non-empty token, and each build is
 * logged.
 */
package com.pelmelix.m2sdk.configuration.remote_config;

import com.pelmelix.m2sdk.configuration.CompanyConfig;
import com.pelmelix.m2sdk.logger.M2SDKLogger;
import com.pelmelix.m2sdk.utils.DateTimeUtils;
import com.pelmelix.m2sdk.utils.DefaultSettings;

public abstract class RemoteConfigDefaults {
    public static M2RemoteConfig createDefaultConfig(CompanyConfig config) {
        // Returning here means later calls keep getting the first cached instance even if the
        // token passed in has changed.
        M2RemoteConfig cached = RemoteConfigManager.getCachedConfig();
        if (cached != null) return cached;

        M2RemoteConfig newConfig;
        if (DefaultSettings.isM2Key(config.getToken())) {
            M2SDKLogger.Companion.logThread("M2SDK_STARTUP",
                    "M2RemoteConfigManager \n\tcreateDefaultM2Config() ");

            // Despite the variable name, this holds thirty days as converted by daysToMillis, the
            // same value in both branches.
            long secondsPerDay = DateTimeUtils.daysToMillis(30);
            M2IngestionConfig ingestion = new M2IngestionConfig(secondsPerDay);

            M2ComponentAccess mnsiAccess = createSensorFlags(true, true, true);
            M2ComponentAccess m2ConfigAccess = createSensorFlags(true, true, true);
            M2ComponentAccess wifiAccess = createSensorFlags(true, true, true);
            M2ComponentAccess noSignalAccess = createSensorFlags(true, true, true);
            M2ComponentAccess badSignalsAccess = createSensorFlags(true, true, true);
            M2ComponentAccess speedTestAccess = createSensorFlags(true, true, true);
            M2ComponentAccess locationAccess = createSensorFlags(true, true, true);
            M2ComponentAccess deviceAccess = createSensorFlags(true, true, true);
            M2ComponentAccess sdkStateAccess = createSensorFlags(true, true, true);

            // The constructor takes m2ConfigAccess first and mnsiAccess seventh, not in the order
            // the locals are declared. Since all nine flag sets match here this has no effect, but
            // giving one component different flags means checking the argument positions.
            M2DataAccess dataAccess = new M2DataAccess(
                    m2ConfigAccess,
                    wifiAccess,
                    noSignalAccess,
                    badSignalsAccess,
                    speedTestAccess,
                    locationAccess,
                    mnsiAccess,
                    deviceAccess,
                    sdkStateAccess);

            SpeedTestConfiguration speedtestConfig = new SpeedTestConfiguration(true, true);

            // The enabled profile lists the providers as gps, fused, network; the external branch
            // uses gps, network, fused.
            LocationConfiguration locationConfig = new LocationConfiguration(org.chromium.support_lib_boundary.util.a.w(new String[]{"gps", "fused", "network"}));

            MNSIConfiguration mnsiConfig = new MNSIConfiguration();

            WifiConfiguration wifiConfig = new WifiConfiguration();

            // The same value, 180, is used in both profiles.
            M2GeneralConfig generalConfig = new M2GeneralConfig(180);

            newConfig = new M2RemoteConfig(ingestion,
                    dataAccess,
                    speedtestConfig,
                    locationConfig,
                    mnsiConfig,
                    generalConfig,
                    wifiConfig
            );
        } else {
            M2SDKLogger.Companion.logThread("M2SDK_STARTUP",
                    "M2RemoteConfigManager \n\tcreateDefaultExternalConfig() ");

            long secondsPerDay = DateTimeUtils.daysToMillis(30);
            M2IngestionConfig ingestion = new M2IngestionConfig(secondsPerDay);

            // The external profile turns off all three flags for every component, so by the
            // parameter names none collects, uploads or listens.
            M2ComponentAccess mnsiAccess = createSensorFlags(false, false, false);
            M2ComponentAccess m2ConfigAccess = createSensorFlags(false, false, false);
            M2ComponentAccess wifiAccess = createSensorFlags(false, false, false);
            M2ComponentAccess noSignalAccess = createSensorFlags(false, false, false);
            M2ComponentAccess badSignalsAccess = createSensorFlags(false, false, false);
            M2ComponentAccess speedTestAccess = createSensorFlags(false, false, false);
            M2ComponentAccess locationAccess = createSensorFlags(false, false, false);
            M2ComponentAccess deviceAccess = createSensorFlags(false, false, false);
            M2ComponentAccess sdkStateAccess = createSensorFlags(false, false, false);

            M2DataAccess dataAccess = new M2DataAccess(
                    m2ConfigAccess,
                    wifiAccess,
                    noSignalAccess,
                    badSignalsAccess,
                    speedTestAccess,
                    locationAccess,
                    mnsiAccess,
                    deviceAccess,
                    sdkStateAccess);

            SpeedTestConfiguration speedtestConfig = new SpeedTestConfiguration(false, false);

            LocationConfiguration locationConfig = new LocationConfiguration(org.chromium.support_lib_boundary.util.a.w(new String[]{"gps", "network", "fused"}));

            MNSIConfiguration mnsiConfig = new MNSIConfiguration();

            WifiConfiguration wifiConfig = new WifiConfiguration();

            M2GeneralConfig generalConfig = new M2GeneralConfig(180);

            newConfig = new M2RemoteConfig(ingestion,
                    dataAccess,
                    speedtestConfig,
                    locationConfig,
                    mnsiConfig,
                    generalConfig,
                    wifiConfig
            );
        }

        String token = config.getToken();
        // An empty token skips caching, so each call with it rebuilds a config and the log below
        // reports cached: false.
        if (token.length() > 0) {
            RemoteConfigManager.cacheConfig(newConfig);
        }

        // The hash code serves as an id for telling config instances apart across log lines.
        M2SDKLogger.Companion.logThread("M2SDK_STARTUP",
                "M2RemoteConfigManager \n\tgetConfigOrDefault() id: " + newConfig.hashCode() + " cached: " + (RemoteConfigManager.getCachedConfig() != null));
        return newConfig;
    }

    /**
     * Arguments are passed to M2ComponentAccess by position in collectData, canUpload, canListen
     * order, so swapping two flags at a call site changes which permission is granted.
     */
    public static M2ComponentAccess createSensorFlags(boolean collectData, boolean canUpload, boolean canListen) {
        return new M2ComponentAccess(collectData, canUpload, canListen);
    }
}
