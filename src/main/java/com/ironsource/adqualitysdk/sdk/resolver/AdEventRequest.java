/*
 * Builds an ad item whose group holds one ItemData entry describing the request, and decodes a key
 * string on demand. The constructor hands the caller's key and config to AdItemBase, together with
 * the group made by buildGroup. getDecodedKey runs a four-slot keystream under
 * ActionDispatcher.cipherLock, because the loop position lives in the shared static
 * ActionDispatcher.cipherIndex.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.ArrayList;

public final class AdEventRequest extends AdItemBase {
    public static int stateA;
    public static int stateB = 1;

    public AdEventRequest(String name, String category, String description, int position, String key, AdConfig2 config) {
        super(key, buildGroup(name, category, description, position), config);
    }

    /**
     * The path is a decoded piece, the lower-cased name, another decoded piece, the category and a
     * closing piece. The entry's label keeps the name's original case and joins it to the category
     * with one decoded separator. The group is created from name and category, and its items list
     * receives this single entry.
     */
    private static ItemGroup buildGroup(String name, String category, String description, int position) {
        ItemGroup group = new StringDecryptor(name, category);
        String path = new StringBuilder()
                .append(StringDecryptor.decrypt(KeyEvent.keyCodeFromString("") + 127, "").intern()).append(name.toLowerCase())
                .append(StringDecryptor.decrypt(127 - (ViewConfiguration.getTouchSlop() >> 8), "").intern()).append(category)
                .append(StringDecryptor.decrypt(Color.alpha(0) + 127, "").intern()).toString();
        ItemData item = new ItemData(position,
                androidx.compose.foundation.text.modifiers.h.s(name)
                        .append(StringDecryptor.decrypt(127 - KeyEvent.getDeadChar(0, 0), "").intern()).append(category).toString(), description, path);
        ((ArrayList) group.items).add(item);
        return group;
    }

    @Override // com.ironsource.adqualitysdk.sdk.resolver.AdItemBase
    public final String getDecodedKey() {
        stateA = (stateB + 65) % 128;
        char seedChar = (char) TextUtils.getTrimmedLength("");
        int seedOffset = -2028820836 - (KeyEvent.getMaxKeyCode() >> 16);
        char[] encoded = "".toCharArray();
        char[] keyInit = "".toCharArray();
        char[] mixInit = "".toCharArray();
        String decoded;
        // Decodes the key with a rolling four-slot mixing state.
        synchronized (ActionDispatcher.cipherLock) {
            // Working copies are cloned so the seed arrays are not altered by the mixing below.
            char[] keyState = keyInit.clone();
            char[] mixState = mixInit.clone();
            keyState[0] = (char) (seedChar ^ keyState[0]);
            mixState[2] += (char) seedOffset;
            int length = encoded.length;
            char[] output = new char[length];
            ActionDispatcher.cipherIndex = 0;
            while (true) {
                int index = ActionDispatcher.cipherIndex;
                if (index >= length) {
                    break;
                }
                // Slots rotate with the position: at index 5 the key comes from keyState[1] and
                // the mix value from mixState[3], and slot 0 of both arrays is overwritten for the
                // next steps.
                int mixSlot = (index + 2) % 4;
                int targetSlot = (index + 3) % 4;
                int product = keyState[index % 4] * 32718;
                char mixValue = mixState[mixSlot];
                char nextKey = (char) ((product + mixValue) % 65535);
                mixState[targetSlot] = (char) androidx.constraintlayout.core.widgets.d.B(keyState[targetSlot], 32718, mixValue, 65535);
                keyState[targetSlot] = nextKey;
                // Each output char is the input char XORed with the fresh key and with 21738, so
                // the output always has the input's length.
                output[index] = (char) (int) ((long) (encoded[index] ^ nextKey) ^ 0 ^ 21738);
                index++;
                ActionDispatcher.cipherIndex = index;
            }
            decoded = new String(output);
        }
        String result = decoded.intern();
        int counter = stateA + 33;
        stateB = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return result;
    }
}
