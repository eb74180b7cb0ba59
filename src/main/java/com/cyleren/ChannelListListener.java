package com.cyleren;

/**
 * Listens to the telephony hub: the physical channel configuration changed.
 */
public interface ChannelListListener {
    void onChannelList(java.util.List<?> channels);
}
