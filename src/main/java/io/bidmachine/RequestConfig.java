package io.bidmachine;

/** A request's configuration, as RequestInfo and EglHelper tie their key/value pairs to it. */
public final class RequestConfig {
}
