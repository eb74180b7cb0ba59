// Stand-in for AppLovin MAX, not served: the communicator's messaging service. d delivers a message; the stand-in SDK publishes none.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
