// Stand-in for the Smaato SDK, not served: the area a log line belongs to.
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE,
    NETWORK,
    UNIFIED_BIDDING
}
