/*
 * Reads string values and a key check out of the JSONObject returned by the inherited M(), using
 * keys decoded from a static char table. The constructor builds a random identifier once per
 * instance from a decoded prefix and a UUID with a decoded substring removed; getStoredString
 * falls back to that identifier when its key is absent. The methods advance the shared flowCounter
 * and flowState pair and use its parity to choose branches. decodeChars keeps its index in
 * ArgumentReader and holds ArgumentReader.charLock, so it cannot run at the same time as
 * ActionDispatcher's decodeChars.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONObject;

public final class SessionConfigReader extends android.support.v4.media.d {

    public static int flowCounter;
    public static int flowState = 1;
    public static final char[] charTable = {};
    /**
     * Set once in the constructor and never changed; getStoredString uses it as the fallback
     * value.
     */
    public final String generatedId;

    public SessionConfigReader(HostContext host) {
        char mode = (char) (-16777216 - Color.rgb(0, 0, 0));
        int offset = -1 - TextUtils.lastIndexOf("", '0', 0);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The length here is 9 plus the sign of the uptime, so 10 for any positive uptime. The
        // decoded string is interned and then discarded.
        decodeChars(offset, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9, mode).intern();
        StringBuilder builder = new StringBuilder();
        char prefixMode = (char) (android.os.Process.myTid() >> 22);
        int prefixOffset = 9 - ImageFormat.getBitsPerPixel(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The prefix length is the sign of the maximum volume: 1 when it is positive, 0 when it is
        // zero.
        StringBuilder prefixed = builder.append(decodeChars(prefixOffset, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, prefixMode).intern());
        String uuid = UUID.randomUUID().toString();
        float complex = TypedValue.complexToFloat(0);
        char separatorMode = (char) (43423 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
        // Every occurrence of the decoded separator is removed from the 36-character UUID text
        // before it is appended to the prefix, so each instance gets a fresh value.
        generatedId = prefixed.append(uuid.replace(decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11,
                1 - View.MeasureSpec.getSize(0), separatorMode).intern(), "")).toString();
        this.b_3 = host;
    }

    /**
     * Same XOR scheme as ActionDispatcher.decodeChars, but with its own table and multiplier. It
     * locks the same ArgumentReader.charLock because the index field is shared.
     */
    public static String decodeChars(int offset, int length, char mode) {
        synchronized (ArgumentReader.charLock) {
            char[] result = new char[length];
            ArgumentReader.charIndex = 0;

            while (ArgumentReader.charIndex < length) {
                result[ArgumentReader.charIndex] = (char) (charTable[offset + ArgumentReader.charIndex] ^ ArgumentReader.charIndex * -5238656317957373820L ^ mode);
                ArgumentReader.charIndex++;
            }

            return new String(result);
        }
    }

    public final String getStoredString() {
        flowCounter = (flowState + 109) % 128;
        JSONObject config = M();
        char mode = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 53326);
        float complex = TypedValue.complexToFloat(0);
        // optString returns generatedId when the decoded key is missing from the config.
        String optional = config.optString(decodeChars(12 - (complex > 0.0f ? 1 : (complex == 0.0f ? 0 : -1)),
                3 - ExpandableListView.getPackedPositionGroup(0L), mode).intern(), this.generatedId);
        int next = flowState + 1;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int failure = 39 / 0;
        }
        return optional;
    }

    /**
     * First finds a nested object in the config under a decoded key, choosing between two
     * decodings by counter parity, and uses an empty object if there is none. It then looks up the
     * caller's key inside that object. If an entry exists, the method returns that entry's string
     * under another decoded key, or "" when that field is absent; if the caller's key is missing,
     * it returns null.
     */
    public final String getJsonObject(String key) {
        int next = flowState + 95;
        flowCounter = next % 128;
        JSONObject jSONObject;
        if (next % 2 != 0) {
            JSONObject config = M();
            char mode = (char) (-1 % TextUtils.lastIndexOf("", 'L', 0));
            // A shift count of 67 on an int is masked to 67 & 31, which is 3.
            jSONObject = config.optJSONObject(decodeChars(android.os.Process.myTid() >>> 67, 27 << Drawable.resolveOpacity(0, 1),
                    mode).intern());
        } else {
            JSONObject config = M();
            char mode = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
            jSONObject = config.optJSONObject(decodeChars(android.os.Process.myTid() >> 22, 10 - Drawable.resolveOpacity(0, 0),
                    mode).intern());
        }
        // An empty object here means a missing section falls through to the null return below
        // instead of throwing.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int state = flowCounter + 71;
        flowState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }

        JSONObject jSONObject2 = jSONObject.optJSONObject(key);
        if (jSONObject2 != null) {
            flowCounter = (flowState + 7) % 128;
            char mode = (char) (15942 - View.MeasureSpec.getSize(0));
            return jSONObject2.optString(decodeChars(15 - Drawable.resolveOpacity(0, 0),
                    16 - (ViewConfiguration.getWindowTouchSlop() >> 8), mode).intern());
        }
        int missing = flowCounter + 75;
        flowState = missing % 128;
        if (missing % 2 == 0) {
            int failure = 56 / 0;
        }
        return null;
    }

    /**
     * Reports whether the config contains a decoded key. Counter parity chooses between two
     * decoding calls, and the decoded key is interned before the lookup.
     */
    public final boolean hasKey() {
        int next = flowCounter + 49;
        flowState = next % 128;
        JSONObject config;
        String key;
        if (next % 2 == 0) {
            config = M();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mode = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1);
            key = decodeChars(ViewConfiguration.getDoubleTapTimeout() + 57, 56 / View.MeasureSpec.getSize(1), mode);
        } else {
            config = M();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char mode = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            key = decodeChars(ViewConfiguration.getDoubleTapTimeout() >> 16, View.MeasureSpec.getSize(0) + 10, mode);
        }
        boolean doesBlacklistApply = config.has(key.intern());
        flowState = (flowCounter + 91) % 128;
        return doesBlacklistApply;
    }
}
