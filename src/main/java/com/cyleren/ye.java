package com.cyleren;

/**
 * The dispatcher's key-value command (KEY, VALUE): the pair, the SDK's analytics and the store kept on the SDK (d3.R4).
 * The command's own body is not in this source: it keeps what the dispatcher builds it with.
 */
public class ye implements ei {
    public final Object analytics;
    public final String key;
    public final String value;
    public final Object store;

    public ye(Object analytics, String key, String value, Object store) {
        this.analytics = analytics;
        this.key = key;
        this.value = value;
        this.store = store;
    }

    @Override
    public void run() {
    }
}
