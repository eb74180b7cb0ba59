// Stand-in for the AppLovin SDK's communicator, not served: a subscriber to a topic.
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
