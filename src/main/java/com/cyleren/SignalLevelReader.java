/*
 * Single-method contract reading a boxed Integer from an Android ServiceState, so implementations
 * may return null.
 */
package com.cyleren;

import android.telephony.ServiceState;

public interface SignalLevelReader {
    Integer readServiceStateValue(ServiceState serviceState);
}
