// Stand-in for AppLovin MAX's bundled HTTP client, not served: a call's event
// listener and the factory that gives one for each call.
package com.applovin.shadow.okhttp3;

public abstract class EventListener {
    public interface Factory {
        EventListener create(Call call);
    }
}
