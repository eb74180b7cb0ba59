package io.bidmachine.rendering.model;

/**
 * Stand-in for BidMachine rendering's error mapper: turns any Throwable into an AdException,
 * keeping one that already is and otherwise wrapping it with its message.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    public static AdException fromThrowable(Throwable throwable) {
        if (throwable instanceof AdException) {
            return (AdException) throwable;
        }
        return new AdException(String.valueOf(throwable.getMessage()), throwable);
    }
}
