package com.cyleren;

/**
 * Listens to the telephony hub: the telephony display info (5G icon state) changed.
 */
public interface DisplayInfoListener {
    void onDisplayInfoChanged(android.telephony.TelephonyDisplayInfo displayInfo);
}
