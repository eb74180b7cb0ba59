/*
 * Mutable key and value pair tied to a RequestConfig fixed at construction.
 */
package io.bidmachine;

public final class RequestInfo {
    public String key;
    public String value;
    public final RequestConfig config;

    public RequestInfo(RequestConfig config) {
        this.config = config;
    }
}
