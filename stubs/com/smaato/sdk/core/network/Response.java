// Stand-in for the Smaato SDK, not served: a network response's status.
package com.smaato.sdk.core.network;

public interface Response {
    int responseCode();
}
