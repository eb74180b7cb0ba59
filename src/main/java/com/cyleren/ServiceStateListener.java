package com.cyleren;

/**
 * Listens to the telephony hub: the service state changed.
 */
public interface ServiceStateListener {
    void onServiceStateChanged(android.telephony.ServiceState serviceState);
}
