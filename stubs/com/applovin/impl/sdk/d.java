// Stand-in for AppLovin MAX, not served: the MAX SDK's task runner (minified name),
// its task type a and the listener b told when a task is done.
package com.applovin.impl.sdk;

public class d {
    public interface a {
    }

    public interface b {
        void a(a task);
    }
}
