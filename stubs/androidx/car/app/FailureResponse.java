// Stand-in for the car app library's FailureResponse (androidx.car.app, not served here): what a
// failed call tells the car host: the exception's class name and stack trace as text.
package androidx.car.app;

import android.util.Log;

public final class FailureResponse {
    private final String stackTrace;
    private final String errorType;

    public FailureResponse(Throwable exception) {
        this.stackTrace = Log.getStackTraceString(exception);
        this.errorType = exception.getClass().getName();
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getErrorType() {
        return errorType;
    }
}
