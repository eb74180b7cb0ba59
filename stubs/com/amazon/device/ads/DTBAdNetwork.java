// Stand-in for Amazon Publisher Services (APS), not served by any registry here: the mediating
// networks.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    ADMOB,
    GOOGLE_AD_MANAGER,
    MAX,
    OTHER
}
