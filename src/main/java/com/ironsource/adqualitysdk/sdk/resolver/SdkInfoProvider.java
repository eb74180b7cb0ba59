/*
 * Reports the Presage class as its type and builds a PresageAdapter from its label; both label and
 * key come from xorString. Each getter steps the static sequence and index counters modulo 128, so
 * they stay within 0 to 127.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.view.View;
import android.view.ViewConfiguration;

import io.presage.Presage;

/**
 * Describes the Presage SDK: its main class, label, key and adapter.
 */
public final class SdkInfoProvider extends TextDecoder {

    public static String xorString(String s, int key) {
        char[] chars = s.toCharArray();
        // decodeKey and decodeIndex are shared static fields, so the lock keeps concurrent calls
        // from mixing keys or positions.
        synchronized (ActionDispatcher.decodeLock) {
            ActionDispatcher.decodeKey = key;
            char[] result = new char[chars.length];
            ActionDispatcher.decodeIndex = 0;
            while (true) {
                int position = ActionDispatcher.decodeIndex;
                if (position >= chars.length) {
                    return new String(result);
                }
                // Since ^ binds looser than *, each char is XORed with key times its position and
                // then with the 64-bit constant, and the cast keeps the low 16 bits. At position 0
                // the key drops out entirely.
                result[position] = (char) (int) (chars[position] ^ ActionDispatcher.decodeKey * position ^ 0x132c8a0e23dc465fL);
                position++;
                ActionDispatcher.decodeIndex = position;
            }
        }
    }

    @Override
    public final Class getType() {
        int i = sequence = (index + 99) % 128;
        Class cls = Presage.class;
        int i2 = i + 121;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return cls;
    }

    @Override
    public final String getLabel() {
        int i = sequence + 121;
        index = i % 128;
        // The key passed to xorString depends on whether the counter is odd, so consecutive calls
        // can use different keys.
        String respectRuntime = xorString("", i % 2 != 0 ? 4946 / View.resolveSize(1, 1) : View.resolveSize(0, 0) + 1831).intern();
        sequence = (index + 101) % 128;
        return respectRuntime;
    }

    @Override
    public final BaseAdapter2 getData() {
        // This calls getLabel, so every call builds a new adapter and advances the counters in
        // both methods.
        PresageAdapter cls = new PresageAdapter(getLabel());
        int i = sequence + 69;
        index = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return cls;
    }

    @Override
    public final String getKey() {
        index = (sequence + 63) % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction, as -1, 0 or 1, is added to 12072 to form the key.
        String respectRuntime = xorString("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 12072).intern();
        index = (sequence + 3) % 128;
        return respectRuntime;
    }

    public static int sequence = 1;
    public static int index;
}
