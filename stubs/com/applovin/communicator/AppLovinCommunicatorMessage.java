// Stand-in for the AppLovin SDK's communicator, not served: a message on a topic with
// its data. b is the message kind the revenue subscribers check the class by.
package com.applovin.communicator;

import android.os.Bundle;

public class AppLovinCommunicatorMessage {
    public static final int b = 0;

    private final Bundle messageData;
    private final String topic;

    public AppLovinCommunicatorMessage(Bundle messageData, String topic) {
        this.messageData = messageData;
        this.topic = topic;
    }

    public Bundle getMessageData() {
        return messageData;
    }

    public String getTopic() {
        return topic;
    }
}
