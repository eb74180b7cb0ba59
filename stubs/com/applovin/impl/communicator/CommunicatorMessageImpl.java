// Stand-in for AppLovin MAX, not served: a message of the SDK's communicator.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
