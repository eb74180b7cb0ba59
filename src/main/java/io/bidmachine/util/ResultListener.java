package io.bidmachine.util;

/** Receives one result, as a ResultCallback does. */
public interface ResultListener extends ResultCallback {
}
