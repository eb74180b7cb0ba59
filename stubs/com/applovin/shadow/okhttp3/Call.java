// Stand-in for AppLovin MAX's bundled HTTP client, not served: a call.
package com.applovin.shadow.okhttp3;

public interface Call {
}
