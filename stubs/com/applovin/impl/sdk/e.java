// Stand-in for AppLovin MAX, not served: the MAX SDK's ad loader (minified name).
// The stand-in SDK runs no tasks, so a finished task changes nothing.
package com.applovin.impl.sdk;

public class e {
    public static void d(e loader, d.a task) {
    }
}
