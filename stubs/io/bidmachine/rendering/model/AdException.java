package io.bidmachine.rendering.model;

/**
 * Stand-in for BidMachine rendering's ad error: an Exception with its message and, where one
 * exists, the Throwable it came from.
 */
public class AdException extends Exception {

    public AdException(String message) {
        super(message);
    }

    public AdException(String message, Throwable cause) {
        super(message, cause);
    }
}
