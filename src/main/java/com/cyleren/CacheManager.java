package com.cyleren;

import android.telephony.SignalStrength;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The telephony state cached for one subscription: the latest signal strength and physical
 * channel configuration with their times, the cached items, and the hub (store) feeding it.
 */
public class CacheManager {
    public final Clock clock = new Clock();
    public final Object storeLock = new Object();
    public TelephonyListenerHub store;
    public SignalStrength signalStrength;
    public long signalStrengthTime;
    public String physicalChannelConfig;
    public long physicalChannelConfigTime;
    public final List<Object> cachedItems = new ArrayList<>();
    public final List<Object> cachedKeys = new ArrayList<>();
    public final Map<Object, Object> cachedValues = new HashMap<>();
    public final Map<Object, Object> cachedMetadata = new HashMap<>();
}
