// Stand-in for the minified Tappx ad SDK name com.tappx.ads.i7 (the SDK is not served): a provider;
// get hands out its value.
package com.tappx.ads;

public interface i7 {
    Object get();
}
