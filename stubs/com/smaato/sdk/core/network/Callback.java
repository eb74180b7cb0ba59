// Stand-in for the Smaato SDK, not served: told how a network request ended.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Exception exception);
}
