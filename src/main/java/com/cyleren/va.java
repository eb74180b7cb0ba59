package com.cyleren;

import android.telephony.TelephonyManager;

import java.util.List;

/**
 * A part of the SDK that util.h stands for; its callers reach it by this type alone.
 */
public interface va {
    /** The items read through the telephony manager. */
    List h(TelephonyManager telephonyManager);
}
