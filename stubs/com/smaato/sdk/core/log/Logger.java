// Stand-in for the Smaato SDK, not served: its logger (formatted messages by domain).
package com.smaato.sdk.core.log;

public interface Logger {
    void debug(LogDomain domain, String message, Object... args);

    void error(LogDomain domain, String message, Object... args);
}
