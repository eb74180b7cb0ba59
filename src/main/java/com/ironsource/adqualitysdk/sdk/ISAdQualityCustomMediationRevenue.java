/*
 * Immutable report of one impression's revenue, filled through Builder. build copies the fields
 * one by one, so a single builder can go on to build further reports. Unset fields default to the
 * OTHER network, the UNKNOWN ad type, a null placement and a revenue of 0.0.
 * IronSourceAdQuality.send reads every getter when it turns a report into JSON.
 */
package com.ironsource.adqualitysdk.sdk;

/** One impression's revenue (in USD) that the app reports from its own mediation's paid event. */
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;
    private final double revenue;

    private ISAdQualityCustomMediationRevenue(Builder builder) {
        this.mediationNetwork = builder.mediationNetwork;
        this.adType = builder.adType;
        this.placement = builder.placement;
        this.revenue = builder.revenue;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }

    public static final class Builder {
        private ISAdQualityMediationNetwork mediationNetwork = ISAdQualityMediationNetwork.OTHER;
        private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
        /**
         * Stays null unless set; send then leaves placement out of its JSON, because
         * JSONObject.put with a null value drops the key.
         */
        private String placement;
        /**
         * Defaults to 0.0. JSONObject.put rejects NaN and infinite values with JSONException, and
         * send logs that as a failed report.
         */
        private double revenue;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            this.mediationNetwork = mediationNetwork;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
