package io.bidmachine.utils;

/** An internal ad error built from a message, or from a message and its cause. */
public class AdError extends a {

    public AdError(String message, Throwable cause) {
        super(null, INTERNAL, message, cause);
    }

    public static AdError fromMessage(String message) {
        return new AdError(message, null);
    }

    public static AdError fromThrowable(String message, Throwable cause) {
        return new AdError(message, cause);
    }
}
