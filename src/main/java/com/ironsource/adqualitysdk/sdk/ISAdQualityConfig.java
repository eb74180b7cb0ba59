/*
 * Immutable settings filled through Builder. build copies the builder's two values, so changing
 * the builder later does not reach a config it has already built.
 */
package com.ironsource.adqualitysdk.sdk;

/** The app's settings for IronSourceAdQuality.initialize. */
public final class ISAdQualityConfig {
    private final boolean testMode;
    private final ISAdQualityLogLevel logLevel;

    private ISAdQualityConfig(Builder builder) {
        this.testMode = builder.testMode;
        this.logLevel = builder.logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public static final class Builder {
        private boolean testMode;
        /**
         * Test mode defaults to false and the log level to INFO; setLogLevel(null) is kept as
         * given.
         */
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;

        public Builder setTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(this);
        }
    }
}
