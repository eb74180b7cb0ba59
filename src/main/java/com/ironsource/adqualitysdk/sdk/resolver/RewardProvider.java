/*
 * Supplies a type, a label, a key and a data payload: getType returns OguryReward.class, getLabel
 * and getKey each rebuild a string from the encoded table through decode, and getData wraps
 * getLabel's string in a StringPayload. Each method also advances the shared static counters
 * callIndex and stateIndex modulo 128, and getLabel picks its branch by the parity of callIndex,
 * so its argument set depends on the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.ogury.ad.OguryReward;

public final class RewardProvider extends TextDecoder {
    /**
     * Shared by all methods here; each update sets one counter from the other plus a constant,
     * reduced modulo 128.
     */
    public static int callIndex;
    public static int stateIndex = 1;
    /**
     * Read only by decode, stepping from a high index down to lower ones.
     */
    public static final byte[] encoded = {104, -121, 96, -120, -119, 79, 125, 115, -124, -114, -105, 64, 121, -87, 43, 125,
            115, -124, 110, -73, 55, 116, -126, -126, 120, -119, 115, 0, 0};

    // Rebuilds a string from the encoded table, each char derived from the previous one.
    public static String decode(byte key, int charOffset, int length, int position, short delta) {
        String result;
        // The decoding state lives in static fields of StringDecodeState, so the lock keeps
        // concurrent calls from overwriting each other's index, key and previous char.
        synchronized (StringDecodeState.LOCK) {
            StringBuilder builder = new StringBuilder();
            // The char count is length plus 33: for example, length -28 gives 5 chars, one from
            // charOffset and four from table bytes; a count of zero or less yields an empty
            // string.
            int count = length + 33;
            int single;
            if (count == -1) {
                single = 1;
            } else {
                single = 0;
            }
            // Only when length is -34 (count -1) is the count instead read from the table at
            // position minus 439504364, plus 33, cast to a byte.
            if (single != 0) {
                count = (byte) (encoded[-439504364 + position] + 33);
            }
            if (count > 0) {
                StringDecodeState.index = com.explorestack.protobuf.w3.f(position, count, 439504366, single);
                StringDecodeState.key = key;
                // The first char comes from charOffset alone and uses no table byte.
                builder.append(StringDecodeState.current = (char) (charOffset + 2071221067));
                StringDecodeState.previous = StringDecodeState.current;
                StringDecodeState.counter = 1;
                while (StringDecodeState.counter < count) {
                    byte value = encoded[StringDecodeState.index--];
                    // Each later char is the previous char plus the table byte shifted by delta,
                    // cast to a byte and XORed with key; the char cast keeps only the low 16 bits.
                    builder.append(StringDecodeState.current = (char) (StringDecodeState.previous + ((byte) (value + delta) ^ StringDecodeState.key)));
                    StringDecodeState.previous = StringDecodeState.current;
                    StringDecodeState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final Class getType() {
        // Sets callIndex to stateIndex plus 81, then stateIndex to that plus 61, both modulo 128.
        int i = stateIndex + 81;
        int next = i % 128;
        callIndex = next;
        if (i % 2 != 0) {
            Class<OguryReward> type = OguryReward.class;
            throw null;
        }
        Class<OguryReward> type = OguryReward.class;
        next += 61;
        stateIndex = next % 128;
        return type;
    }

    @Override
    public final String getLabel() {
        // The parity of callIndex plus 59 picks one of two argument sets for decode, each built
        // from Android calls whose results here are fixed, such as Color.red(0), which is 0.
        int i = callIndex + 59;
        stateIndex = i % 128;
        String decoded;
        if (i % 2 == 0) {
            short delta = (short) (81 >>> (android.os.Process.myPid() >>> 2));
            int charOffset = -2071220956 / Color.green(0);
            int length = 24 >> Color.red(0);
            float fraction = TypedValue.complexToFraction(1, 2.0F, 1.0F);
            int position = 439504387 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decoded = decode((byte) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1), charOffset, length, position,
                    delta);
        } else {
            short delta = (short) ((android.os.Process.myPid() >> 22) - 123);
            int charOffset = -2071220956 - Color.green(0);
            int length = -28 - Color.red(0);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of zero data is 0, so position here is 439504387.
            int position = 439504387 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The key is 1 minus the sign of the global action key timeout.
            decoded = decode((byte) (1 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)), charOffset, length, position,
                    delta);
        }
        // Interning makes repeated calls return the same String instance.
        String intern = decoded.intern();
        int next = stateIndex + 65;
        callIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final BaseAdapter2 getData() {
        // Calls getLabel first, so the counters advance there before the update below.
        BaseAdapter2 stringPayload = new StringPayload(getLabel());
        stateIndex = (callIndex + 19) % 128;
        return stringPayload;
    }

    @Override
    public final String getKey() {
        callIndex = (stateIndex + 55) % 128;
        // One argument set is used whatever the counters hold; with pid >> 22 equal to 0, length
        // is -9, giving 24 chars.
        short delta = (short) (-118 - Color.blue(0));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int charOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 2071220968;
        int length = -9 - (android.os.Process.myPid() >> 22);
        int position = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 439504364;
        String intern = decode((byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), charOffset, length,
                position, delta).intern();
        int i = stateIndex + 45;
        callIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return intern;
    }
}
