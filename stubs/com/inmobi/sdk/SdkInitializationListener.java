// Stand-in for the InMobi SDK, not served: told when a start ends (null: started).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
