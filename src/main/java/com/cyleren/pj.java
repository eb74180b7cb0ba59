package com.cyleren;

import android.telephony.NetworkRegistrationInfo;

/**
 * The signal strength the VIDEO job reads (a reader of it: util.h is one).
 */
public interface pj {
    /** The value read from a network registration (null when there is none). */
    Integer k(NetworkRegistrationInfo info);
}
