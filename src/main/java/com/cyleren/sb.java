package com.cyleren;

import android.telephony.ServiceState;

/**
 * The service state the VIDEO job reads (a reader of it: util.h is one).
 */
public interface sb {
    /** The value read from a service state (null when there is none). */
    Integer a(ServiceState state);
}
