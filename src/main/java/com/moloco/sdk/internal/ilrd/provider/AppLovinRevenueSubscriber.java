package com.moloco.sdk.internal.ilrd.provider;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

/**
 * Hands each "max_revenue_events" message's data on to its provider's event flow.
 */
public final class AppLovinRevenueSubscriber implements AppLovinCommunicatorSubscriber {
    public final AppLovinRevenueProvider provider;

    public AppLovinRevenueSubscriber(AppLovinRevenueProvider provider) {
        this.provider = provider;
    }

    @Override
    public String getCommunicatorId() {
        return "moloco_sdk";
    }

    @Override
    public void onMessageReceived(AppLovinCommunicatorMessage message) {
        this.provider.eventFlow.tryEmit(message.getMessageData());
    }
}
