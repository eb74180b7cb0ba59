// Stand-in for the minified Tappx ad SDK name com.tappx.ads.i2 (the SDK is not served): a result
// callback; a takes the result.
package com.tappx.ads;

public interface i2 {
    void a(Object result);
}
