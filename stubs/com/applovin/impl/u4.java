// Stand-in for AppLovin MAX, not served: an internal MAX SDK type the SDK's lambdas pass along (minified name).
package com.applovin.impl;

public class u4 {
    /** A postback's end (car/app/utils/a): whether it went through, its response and error. */
    public interface b {
        void a(boolean successful, Object first, Object second);
    }
}
