package com.cyleren;

import android.telephony.TelephonyManager;

/**
 * One SIM subscription: c is the TelephonyManager for it, l the listener registered on it.
 */
public class v0 {
    public TelephonyManager c;
    public Object l;
}
