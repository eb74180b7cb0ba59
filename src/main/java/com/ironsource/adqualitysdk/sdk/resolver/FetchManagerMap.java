/*
 * Maps callback ids to DTBFetchManager objects and reports every insertion to its owning resolver
 * before storing it. The map is first filled from the seed map. After that, put is routed to
 * registerManager. registerManager decodes an event name, passes the map, callback, name, key and
 * value to the owner's reportPut, then stores the pair and returns the previous manager or null.
 * toSelf returns the map itself.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBFetchManager;

import java.util.HashMap;

public final class FetchManagerMap extends HashMap implements AdEventListener2 {
    public static int counter;
    public static int nextIndex = 1;
    public static final char[] emptyChars = {};
    public final AmazonAdClassResolver owner;
    public final SecureStorage callbackRef;

    public FetchManagerMap(AmazonAdClassResolver resolver, HashMap seed, SecureStorage callback) {
        super(seed);
        owner = resolver;
        callbackRef = callback;
    }

    /**
     * Advances the two static counters modulo 128; toSelf calls it.
     */
    public final void bumpCounter() {
        int n = counter + 19;
        int next = n % 128;
        nextIndex = next;
        if (n % 2 == 0) {
            int trap = 40 / 0;
        }
        next += 119;
        counter = next % 128;
    }

    public final DTBFetchManager registerManager(String callbackId, DTBFetchManager fetchManager) {
        nextIndex = (counter + 103) % 128;
        BaseAdapter2 sink = owner;
        SecureStorage callback = callbackRef;
        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11740);
        int start = ViewConfiguration.getScrollDefaultDelay() >> 16;
        int size = MotionEvent.axisFromString("") + 28;
        String context;
        // Decodes the event name from emptyChars.
        synchronized (RuntimeUtils.charLock) {
            char[] chars = new char[size];
            RuntimeUtils.charIndex = 0;
            while (true) {
                int index = RuntimeUtils.charIndex;
                if (index >= size) {
                    break;
                }
                chars[index] = (char) (int) (FetchManagerMap.emptyChars[start + index] ^ index * -4483345900315258158L ^ key);
                index++;
                RuntimeUtils.charIndex = index;
            }
            context = new String(chars);
        }
        // Reporting comes before the store, so the owner sees the new pair while the map still
        // holds any old value; super.put is used because this class's own put would loop back
        // here.
        sink.reportPut(this, callback, context.intern(), callbackId, fetchManager);
        DTBFetchManager previous = (DTBFetchManager) super.put(callbackId, fetchManager);
        int n = counter + 75;
        nextIndex = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return previous;
    }

    @Override
    public final Object toSelf() {
        int n = counter + 53;
        nextIndex = n % 128;
        int odd = n % 2;
        bumpCounter();
        if (odd == 0) {
            int trap = 8 / 0;
        }
        return this;
    }

    @Override
    public final Object put(Object key, Object value) {
        counter = (nextIndex + 101) % 128;
        DTBFetchManager result = registerManager((String) key, (DTBFetchManager) value);
        nextIndex = (counter + 73) % 128;
        return result;
    }
}
