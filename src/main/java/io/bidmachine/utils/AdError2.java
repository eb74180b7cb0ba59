package io.bidmachine.utils;

/** An internal ad error built from a message, or from a message and its cause. */
public class AdError2 extends a {

    public AdError2(String message, Throwable cause) {
        super(null, INTERNAL, message, cause);
    }

    public static AdError2 fromMessage(String message) {
        return new AdError2(message, null);
    }

    public static AdError2 fromThrowable(String message, Throwable cause) {
        return new AdError2(message, cause);
    }
}
