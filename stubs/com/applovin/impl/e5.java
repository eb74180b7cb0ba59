// Stand-in for AppLovin's minified com.applovin.impl.e5, not served (ad SDKs get plain stand-ins): a task of the SDK's task manager; a the listener told when it ends.
package com.applovin.impl;

public class e5 {
    public interface a {
    }
}
