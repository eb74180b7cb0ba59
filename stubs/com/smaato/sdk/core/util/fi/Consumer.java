// Stand-in for the Smaato SDK's com.smaato.sdk.core.util.fi.Consumer (the ad SDK is not served):
// takes a value (accept).
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
