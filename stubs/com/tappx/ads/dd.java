// Stand-in for the minified Tappx ad SDK name com.tappx.ads.dd (the SDK is not served): a listener
// told, by a(), that the result it waited for has come.
package com.tappx.ads;

public interface dd {
    void a();
}
