/*
 * Bundles an AdRequest, an endpoint string and an ApiRequest.Builder as a
 * CreateSessionContinuation. It only stores them and adds no behaviour of its own.
 */
package io.bidmachine;

public final class ApiRequestWrapper implements CreateSessionContinuation {

    public final AdRequest adRequest;
    public final String endpoint;
    public final ApiRequest.Builder requestBuilder;

    public ApiRequestWrapper(AdRequest adRequest,
                      String endpoint,
                      ApiRequest.Builder requestBuilder) {
        this.adRequest = adRequest;
        this.endpoint = endpoint;
        this.requestBuilder = requestBuilder;
    }
}
