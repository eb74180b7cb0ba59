package io.cloudx.adapter.digitalturbine;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import io.cloudx.sdk.CloudXLogger;

/** Digital Turbine's (Fyber's) start for the CloudX adapters: how the SDK's start ended goes to the log. */
public final class Initializer {
    private Initializer() {
    }

    public static void logInitStatus(CloudXLogger logger, OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        if (status == OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY) {
            logger.d("DigitalTurbine SDK initialized", null);
        } else {
            logger.e("DigitalTurbine SDK failed to initialize: " + status, null);
        }
    }
}
