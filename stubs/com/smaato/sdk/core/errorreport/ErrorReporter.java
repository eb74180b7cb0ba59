// Stand-in for the Smaato SDK, not served: the error reporter, whose logger its
// report callbacks write to. The stand-in sends no reports.
package com.smaato.sdk.core.errorreport;

import com.smaato.sdk.core.log.Logger;

public class ErrorReporter {
    public final Logger logger;

    public ErrorReporter(Logger logger) {
        this.logger = logger;
    }
}
