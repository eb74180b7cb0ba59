/*
 * Receives each ErrorEvent that ErrorReporter.dispatchEvent forwards through its delegate field.
 */
package com.garlano.mytunerlib.error;

import com.garlano.mytunerlib.reporting.ErrorEvent;

public interface ErrorSink {
    void onError(ErrorEvent errorEvent);
}
