// Stand-in for the Smaato SDK, not served: the configuration the app builds for its
// initialisation (https-only flag, log level).
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final boolean httpsOnly;
    private final LogLevel logLevel;

    private Config(boolean httpsOnly, LogLevel logLevel) {
        this.httpsOnly = httpsOnly;
        this.logLevel = logLevel;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public boolean isHttpsOnly() {
        return httpsOnly;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public static final class ConfigBuilder {
        private boolean httpsOnly = true;
        private LogLevel logLevel = LogLevel.ERROR;

        public ConfigBuilder setHttpsOnly(boolean httpsOnly) {
            this.httpsOnly = httpsOnly;
            return this;
        }

        public ConfigBuilder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Config build() {
            return new Config(httpsOnly, logLevel);
        }
    }
}
