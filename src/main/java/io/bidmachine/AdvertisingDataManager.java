package io.bidmachine;

/** The advertising data that an AdvertisingDataSource loads. */
public final class AdvertisingDataManager {

    private AdvertisingDataManager() {
    }

    /** The advertising id and whether the user limited ad tracking. */
    public static final class AdvertisingData {
        public final String id;
        public final boolean limitAdTrackingEnabled;

        public AdvertisingData(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }
    }
}
