// Stand-in for BidMachine's ApiRequest (BidMachine not served; its API servers are not reached): a
// request to the SDK's API built from its URL, method, data binder and data. request() hands it to
// the SDK's log instead of the network.
package io.bidmachine;

public class ApiRequest<T> {
    public final String url;
    public final io.bidmachine.core.e method;
    public final Object dataBinder;
    public final T requestData;

    ApiRequest(Builder<T> builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.dataBinder = builder.dataBinder;
        this.requestData = builder.requestData;
    }

    public static class Builder<T> {
        private String url;
        private io.bidmachine.core.e method = io.bidmachine.core.e.Get;
        private Object dataBinder;
        private T requestData;

        public Builder<T> url(String value) { url = value; return this; }
        public Builder<T> setMethod(io.bidmachine.core.e value) { method = value; return this; }
        public Builder<T> setDataBinder(Object value) { dataBinder = value; return this; }
        public Builder<T> setRequestData(T value) { requestData = value; return this; }

        public ApiRequest<T> request() {
            ApiRequest<T> request = new ApiRequest<>(this);
            io.bidmachine.core.a.d("ApiRequest " + method + " " + url);
            return request;
        }
    }

    /** Binds an SDK event as a request's data. */
    public static class ApiEventDataBinder {
    }
}
