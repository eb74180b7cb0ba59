/*
 * Holds a set of string parameters for a session and exposes them to a command dispatcher by name.
 * `execute` maps each recognised command name either to a setter, which stores the first argument
 * into one field and returns null, or to a getter, which returns one field; one name returns the
 * whole set as JSON. Command names are not stored as plain literals; they are rebuilt at call time
 * by `decodePairs` or `decodeChars`, which share static cursors from `ArgumentReader` and so lock
 * on shared objects. Two static counters, `flowCounter` and `flowState`, are advanced modulo 128
 * on most paths and are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `CommandHandler` only through `execute`. It extends `ArgumentReader` to reach the
 * static `index` cursor, the `charRep` lock and the `elementCount` argument helper.
 */
public final class ParamStore extends ArgumentReader implements CommandHandler {
    /**
     * Static and shared by every instance. Most paths write it as `(flowState + constant) % 128`,
     * so it stays in 0..127 whenever the other counter is non-negative.
     */
    public static int flowCounter;
    /**
     * Starts at 1 and is updated alternately with `flowCounter`; the parity of the sums computed
     * from it chooses branches in `execute` and in the session-token accessors.
     */
    public static int flowState = 1;
    /**
     * Source table for `decodeChars`; every call reads indices `offset` through `offset + length -
     * 1`, so those must lie inside this array.
     */
    public static final char[] ENCODED_CHARS = {};
    /**
     * These plain string fields are written by setter commands and read by getter commands in
     * `execute`. No field is validated or trimmed, and a null argument is stored as null.
     */
    public String requestId;
    public String userId;
    public String sessionToken;
    public String localParam;
    public String region;
    public String campaign;
    public String appVersion;
    public String deviceModel;
    public String deviceId;
    public String locale;
    /**
     * `runtimeParam` and `transientParam`, like `localParam`, can be set and read through
     * `execute`, but `toJson` never writes them.
     */
    public String runtimeParam;
    public String transientParam;

    /**
     * Decodes a string stored as pairs of chars, each pair run through 16 rounds
     * of a TEA-style cipher; returns the first {@code length} chars.
     */
    public static String decodePairs(int length, String str) {
        // Works on a private copy of the input chars. Two input chars are consumed per loop, so
        // the input length is expected to be even and at least `length`.
        char[] charArray = str.toCharArray();
        // `PairDecodeState.index` is a static cursor shared by all callers, so the whole loop runs
        // under this lock to keep concurrent decodes from moving each other's position.
        synchronized (PairDecodeState.name) {
            char[] cArr = new char[charArray.length];
            // The cursor is reset on every call; each decode always starts at the first pair.
            PairDecodeState.index = 0;
            char[] cArr2 = new char[2];
            while (true) {
                int i2 = PairDecodeState.index;
                // Loop exit: once every pair has been processed, only the first `length` output
                // chars are kept, which lets padded input yield a shorter string.
                if (i2 >= charArray.length) {
                    return new String(cArr, 0, length);
                }
                cArr2[0] = charArray[i2];
                i2++;
                cArr2[1] = charArray[i2];
                // `sum` is an int, not a char, so it can go negative. After one round it is 58224
                // - 40503 = 17721, and after two it is -22782. Only the final casts to char
                // truncate to 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = cArr2[1];
                    char low = cArr2[0];
                    // The second half of the pair is updated first, using the first half. The next
                    // line then updates the first half using the freshly computed second half, so
                    // the two assignments must stay in this order.
                    char c = (char) (high - ((low + sum) ^ ((low << 4) + 2948) ^ ((low >>> 5) + 9369)));
                    cArr2[1] = c;
                    cArr2[0] = (char) (low - (((c >>> 5) + 33003) ^ ((c + sum) ^ ((c << 4) + 22304))));
                    sum -= 40503;
                }
                // The cursor is re-read under the lock and advanced by two, which matches the two
                // input chars consumed above.
                int i5 = PairDecodeState.index;
                cArr[i5] = cArr2[0];
                cArr[i5 + 1] = cArr2[1];
                PairDecodeState.index = i5 + 2;
            }
        }
    }

    /**
     * XOR-decodes {@code length} chars of {@link #ENCODED_CHARS} starting at {@code offset}.
     */
    public static String decodeChars(int offset, int length, char key) {
        // `ArgumentReader.index` is a shared static cursor, so this decode holds the `charRep`
        // lock for its whole run.
        synchronized (ArgumentReader.charRep) {
            char[] cArr = new char[length];
            ArgumentReader.index = 0;
            while (true) {
                int pos = ArgumentReader.index;
                if (pos >= length) {
                    return new String(cArr);
                }
                // Each output char is the table char XORed with `pos` times a 64-bit constant and
                // with `key`. The long result is cast to char, keeping only the low 16 bits, so
                // each position gets a different mask; for example, position 0 is masked by `key`
                // alone.
                cArr[pos] = (char) (ENCODED_CHARS[offset + pos] ^ pos * -3961718515421847678L ^ key);
                pos++;
                // The incremented position is written back to the shared cursor, which is the only
                // loop variable that survives between iterations.
                ArgumentReader.index = pos;
            }
        }
    }

    /**
     * Runs the named command; unmatched names are reported, failures are logged.
     */
    @Override
    public final Object execute(EventDispatcher ed, String str, ArrayList args, SecureStorage secureStorage, EventSource evt) {
        // Any exception thrown while matching or handling a command, including one from argument
        // extraction or string decoding, is caught below and turned into a logged error with a
        // null result.
        try {
            // Dispatch first switches on the hash of the command name, then confirms the exact
            // string with `equals`. A different name that happens to share a hash therefore fails
            // the check, breaks out and reaches the unknown-command report.
            switch (str.hashCode()) {
                case -2118395364: {
                    char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18274);
                    // Each case rebuilds its expected name and interns it before comparing;
                    // `equals` compares contents, so interning does not change the outcome.
                    if (str.equals(decodeChars(57 - KeyEvent.keyCodeFromString(""), 15 - View.resolveSize(0, 0), key).intern())) {
                        // Counter trace with the initial `flowState` of 1: `next` is 38 and
                        // `flowCounter` becomes 38. Then 38 + 75 = 113, so `flowState` becomes
                        // 113, which is odd, and the `userId` value is returned.
                        int next = flowState + 37;
                        int state = next % 128;
                        flowCounter = state;
                        String value;
                        if (next % 2 != 0) {
                            value = userId;
                            int trap = 70 / 0;
                        } else {
                            value = userId;
                        }
                        state += 75;
                        flowState = state % 128;
                        if (state % 2 == 0) {
                            throw null;
                        }
                        return value;
                    }
                    break;
                }
                case -2061646392:
                    // Setter for `appVersion`; the matching getter is the 684328276 case.
                    if (str.equals(decodePairs(12 - View.resolveSize(0, 0), "").intern())) {
                        int next = flowCounter + 99;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            break;
                        }
                        // `ArgumentReader.elementCount` is called with index 0 and `String.class`,
                        // and its result is cast to String; setters use only the first argument
                        // and ignore any others.
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int counter = flowCounter;
                        appVersion = value;
                        int after = counter + 17;
                        flowState = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                        return null;
                    }
                    break;
                case -1670022962:
                    // Setter for `runtimeParam`, read back by the -1581443134 case.
                    if (str.equals(decodePairs(11 - Color.alpha(0), "").intern())) {
                        int next = flowCounter + 7;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            break;
                        }
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        // The chained assignment stores `(flowState + 79) % 128` into
                        // `flowCounter` and keeps it in `state` for the next parity test.
                        int state = flowCounter = (flowState + 79) % 128;
                        runtimeParam = value;
                        int after = state + 1;
                        flowState = after % 128;
                        if (after % 2 == 0) {
                            int trap = 6 / 0;
                            return null;
                        }
                        return null;
                    }
                    break;
                case -1616003519: {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    int offset = 14 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (str.equals(decodeChars(offset, 14 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), key).intern())) {
                        // Delegates to `getSessionToken` so this read goes through the same
                        // counter updates as a direct call.
                        return getSessionToken();
                    }
                    break;
                }
                case -1585083924:
                    // Setter for `localParam`, whose getter is the 1799130848 case. The field is
                    // assigned on both parity branches before control leaves.
                    if (str.equals(decodePairs(TextUtils.indexOf("", "") + 15, "").intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int next = flowState + 15;
                        int state = next % 128;
                        flowCounter = state;
                        if (next % 2 != 0) {
                            localParam = value;
                            throw null;
                        }
                        localParam = value;
                        state += 83;
                        flowState = state % 128;
                        return null;
                    }
                    break;
                case -1581443134: {
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    int offset = 154 - ExpandableListView.getPackedPositionGroup(0L);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Getter for `runtimeParam`; it takes no arguments and does not read `args`.
                    if (str.equals(decodeChars(offset, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11, key).intern())) {
                        int counter = flowCounter;
                        int next = counter + 55;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            break;
                        }
                        counter += 53;
                        flowState = counter % 128;
                        if (counter % 2 == 0) {
                            throw null;
                        }
                        return runtimeParam;
                    }
                    break;
                }
                case -1448564938: {
                    float minVolume = AudioTrack.getMinVolume();
                    char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    // Getter for `locale`, paired with the setter in the 1014959530 case.
                    if (str.equals(decodeChars(KeyEvent.getDeadChar(0, 0) + 138, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16, key).intern())) {
                        int next = flowCounter + 89;
                        int state = next % 128;
                        flowState = state;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        String value = locale;
                        state += 17;
                        flowCounter = state % 128;
                        if (state % 2 != 0) {
                            throw null;
                        }
                        return value;
                    }
                    break;
                }
                case -1295434132:
                    // Setter for `transientParam`; the 476302072 case reads it back.
                    if (str.equals(decodePairs((ViewConfiguration.getTapTimeout() >> 16) + 14, "").intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int state = flowState = (flowCounter + 103) % 128;
                        transientParam = value;
                        int after = state + 29;
                        flowCounter = after % 128;
                        if (after % 2 != 0) {
                            throw null;
                        }
                        return null;
                    }
                    break;
                case -1207642840: {
                    float length = PointF.length(0.0F, 0.0F);
                    char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2511);
                    // Setter for `userId`, whose getter is the -2118395364 case.
                    if (str.equals(decodeChars(42 - Color.green(0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 15, key).intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int state = flowState;
                        userId = value;
                        int after = state + 85;
                        flowCounter = after % 128;
                        if (after % 2 != 0) {
                            int trap = 95 / 0;
                            return null;
                        }
                        return null;
                    }
                    break;
                }
                case -1027873480: {
                    float length = PointF.length(0.0F, 0.0F);
                    // Setter for `campaign`, read back by the 1330288580 case.
                    if (str.equals(decodePairs((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 10, "").intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int next = flowCounter + 85;
                        int state = next % 128;
                        flowState = state;
                        if (next % 2 == 0) {
                            campaign = value;
                            int trap = 44 / 0;
                        } else {
                            campaign = value;
                        }
                        int after = state + 85;
                        flowCounter = after % 128;
                        if (after % 2 != 0) {
                            throw null;
                        }
                        state += 77;
                        flowCounter = state % 128;
                        return null;
                    }
                    break;
                }
                case -869156349: {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    // Unlike the other getters, this command returns a `JSONObject` from `toJson`,
                    // not a String, so callers must not assume every result is a string.
                    if (str.equals(decodeChars(View.getDefaultSize(0, 0) + 165, MotionEvent.axisFromString("") + 7, key).intern())) {
                        return toJson();
                    }
                    break;
                }
                case -841872307:
                    // Session-token setter; it goes through `setSessionToken` on both parity
                    // branches instead of assigning the field directly.
                    if (str.equals(decodePairs(TextUtils.getTrimmedLength("") + 13, "").intern())) {
                        int next = flowState + 59;
                        flowCounter = next % 128;
                        if (next % 2 != 0) {
                            int state = flowState;
                            // `state` captures `flowState` before `setSessionToken` updates it, so
                            // `flowCounter` here is computed from the pre-call value.
                            setSessionToken((String) ArgumentReader.elementCount(args, 0, String.class));
                            flowCounter = (state + 57) % 128;
                            return null;
                        }
                        setSessionToken((String) ArgumentReader.elementCount(args, 0, String.class));
                        return null;
                    }
                    break;
                case -587837303: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                    // Setter for `deviceId`, read back by the 1243605525 case. The field is
                    // assigned in both branches before the counter update.
                    if (str.equals(decodeChars((android.os.Process.myPid() >> 22) + 90, (ViewConfiguration.getLongPressTimeout() >> 16) + 16, key).intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int next = flowCounter + 35;
                        int state = next % 128;
                        flowState = state;
                        if (next % 2 == 0) {
                            deviceId = value;
                            int trap = 6 / 0;
                        } else {
                            deviceId = value;
                        }
                        state += 97;
                        flowCounter = state % 128;
                        return null;
                    }
                    break;
                }
                case -75693804: {
                    char key = (char) (15299 - (android.os.Process.myTid() >> 22));
                    float maxVolume = AudioTrack.getMaxVolume();
                    // Getter for `requestId`, whose setter is the 1984415776 case.
                    if (str.equals(decodeChars((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 6, TextUtils.indexOf("", '0', 0, 0) + 8, key).intern())) {
                        int state = flowState = (flowCounter + 15) % 128;
                        int after = state + 49;
                        flowCounter = after % 128;
                        if (after % 2 != 0) {
                            String value = requestId;
                            int trap = 23 / 0;
                            return value;
                        }
                        return requestId;
                    }
                    break;
                }
                case 476302072: {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Getter for `transientParam`; both branches read the same field.
                    if (str.equals(decodePairs(15 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "").intern())) {
                        int next = flowCounter + 41;
                        int state = next % 128;
                        flowState = state;
                        String value;
                        if (next % 2 == 0) {
                            value = transientParam;
                            int trap = 7 / 0;
                        } else {
                            value = transientParam;
                        }
                        state += 105;
                        flowCounter = state % 128;
                        return value;
                    }
                    break;
                }
                case 684328276: {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Getter for `appVersion`; no parity test is made on this path.
                    if (str.equals(decodePairs(12 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "").intern())) {
                        int state = flowState = (flowCounter + 113) % 128;
                        String value = appVersion;
                        flowCounter = (state + 11) % 128;
                        return value;
                    }
                    break;
                }
                case 1014959530: {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    // Setter for `locale`, the counterpart of the -1448564938 getter.
                    if (str.equals(decodeChars(122 - Color.alpha(0), 16 - (android.os.Process.myTid() >> 22), key).intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int state = flowState = (flowCounter + 9) % 128;
                        locale = value;
                        int after = state + 73;
                        flowCounter = after % 128;
                        if (after % 2 != 0) {
                            throw null;
                        }
                        return null;
                    }
                    break;
                }
                case 1076166944:
                    // Getter for `region`, paired with the 1850298156 setter.
                    if (str.equals(decodePairs((ViewConfiguration.getScrollBarSize() >> 8) + 13, "").intern())) {
                        int state = flowCounter = (flowState + 11) % 128;
                        String value = region;
                        int after = state + 59;
                        flowState = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                        return value;
                    }
                    break;
                case 1243605525: {
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offset = 106 - ((android.os.Process.getThreadPriority(0) + 20) >> 6);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // Getter for `deviceId`; it only advances `flowCounter` from the current
                    // `flowState`.
                    if (str.equals(decodeChars(offset, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17, key).intern())) {
                        int state = flowState;
                        String value = deviceId;
                        flowCounter = (state + 79) % 128;
                        return value;
                    }
                    break;
                }
                case 1330288580: {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Getter for `campaign`, paired with the -1027873480 setter.
                    if (str.equals(decodeChars((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 71, 10 - (ViewConfiguration.getScrollBarSize() >> 8), key).intern())) {
                        int state = flowCounter;
                        int after = state + 23;
                        flowState = after % 128;
                        if (after % 2 == 0) {
                            throw null;
                        }
                        return campaign;
                    }
                    break;
                }
                case 1390601082: {
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    // Setter for `deviceModel`, paired with the 1951713542 getter.
                    if (str.equals(decodeChars(TextUtils.indexOf("", "") + 82, View.MeasureSpec.getSize(0) + 8, key).intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int next = flowState + 83;
                        int state = next % 128;
                        flowCounter = state;
                        if (next % 2 != 0) {
                            deviceModel = value;
                            throw null;
                        }
                        deviceModel = value;
                        state += 71;
                        flowState = state % 128;
                        if (state % 2 == 0) {
                            throw null;
                        }
                        return null;
                    }
                    break;
                }
                case 1799130848: {
                    char key = (char) View.MeasureSpec.getMode(0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // Getter for `localParam`; like the `deviceId` getter, it has no parity
                    // branch.
                    if (str.equals(decodeChars((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 26, 16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), key).intern())) {
                        int state = flowState;
                        String value = localParam;
                        flowCounter = (state + 57) % 128;
                        return value;
                    }
                    break;
                }
                case 1850298156: {
                    float length = PointF.length(0.0F, 0.0F);
                    // Setter for `region`; it stores the value, then advances `flowState` from
                    // `flowCounter`.
                    if (str.equals(decodePairs(13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "").intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int state = flowCounter;
                        region = value;
                        flowState = (state + 75) % 128;
                        return null;
                    }
                    break;
                }
                case 1951713542:
                    // Getter for `deviceModel`.
                    if (str.equals(decodePairs(Drawable.resolveOpacity(0, 0) + 8, "").intern())) {
                        int next = flowCounter + 97;
                        flowState = next % 128;
                        if (next % 2 == 0) {
                            throw null;
                        }
                        return deviceModel;
                    }
                    break;
                case 1984415776: {
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Setter for `requestId`; `flowCounter` and `flowState` are both advanced by
                    // 23 modulo 128 in sequence.
                    if (str.equals(decodeChars(makeMeasureSpec, 8 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), key).intern())) {
                        String value = (String) ArgumentReader.elementCount(args, 0, String.class);
                        int state = flowCounter = (flowState + 23) % 128;
                        requestId = value;
                        int after = state + 23;
                        flowState = after % 128;
                        if (after % 2 == 0) {
                            int trap = 0 / 0;
                            return null;
                        }
                        return null;
                    }
                    break;
                }
                default:
                    break;
            }
            // Reached by the default case, by any hash match whose `equals` check fails, and by
            // the cases that `break` on a parity test. A `CommandFailure` carrying the dispatcher,
            // the event source, a decoded label and the command name is reported under the
            // dispatcher's name.
            new CommandFailure(ed, evt, decodePairs(11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern(), str)
                    .report(ed.getName());
            // After an unmatched command the caller gets null, the same value a successful setter
            // returns, so null alone does not show whether a command ran.
            return null;
        } catch (Exception e) {
            // The dispatcher name is fetched again here so the error is logged under the same name
            // used for unknown-command reports.
            String name = ed.getName();
            StringBuilder builder = new StringBuilder();
            char key = (char) TextUtils.getCapsMode("", 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // The log message is a decoded prefix, then the raw command name, then a decoded
            // suffix, so the failing command is visible in the log.
            StringBuilder message = builder.append(decodeChars(172
                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (android.os.Process.myPid() >> 22) + 49, key).intern()).append(str);
            char key2 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 56210);
            // The caught exception is passed along with the message, so the stack trace reaches
            // `SdkLogger.logError`.
            SdkLogger.logError(name, message.append(decodeChars(220 - Color.blue(0), -TextUtils.lastIndexOf("", '0'), key2).intern()).toString(), e);
            // Failures are swallowed and reported as null instead of being rethrown to the
            // dispatcher.
            return null;
        }
    }

    /**
     * Builds a JSON object from nine of the string fields using keys from `JsonKeys`;
     * `localParam`, `runtimeParam` and `transientParam` are left out.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            // `putOpt` skips an entry when the value is null, so unset fields are absent from the
            // object rather than stored as JSON null.
            jSONObject.putOpt(JsonKeys.REQUEST_ID, this.requestId);
            jSONObject.putOpt(JsonKeys.USER_ID, this.userId);
            jSONObject.putOpt(JsonKeys.SESSION_TOKEN, this.sessionToken);
            jSONObject.putOpt(JsonKeys.REGION, this.region);
            jSONObject.putOpt(JsonKeys.CAMPAIGN, this.campaign);
            jSONObject.putOpt(JsonKeys.APP_VERSION, this.appVersion);
            jSONObject.putOpt(JsonKeys.DEVICE_MODEL, this.deviceModel);
            jSONObject.putOpt(JsonKeys.DEVICE_ID, this.deviceId);
            jSONObject.putOpt(JsonKeys.LOCALE, this.locale);
        } catch (JSONException e) {
            return jSONObject;
        }
        // The counter is advanced only when every `putOpt` call succeeded.
        flowCounter = (flowState + 21) % 128;
        return jSONObject;
    }

    /**
     * Returns the stored token. Before reading, it advances `flowState` from `flowCounter` by 7,
     * then advances `flowCounter` by a further 103, all modulo 128.
     */
    public final String getSessionToken() {
        int state = flowState = (flowCounter + 7) % 128;
        String str = this.sessionToken;
        int after = state + 103;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Stores the token and advances the shared counters. `flowCounter` gets `(flowState + 101) %
     * 128`, and `flowState` gets that value plus 77, modulo 128.
     */
    public final void setSessionToken(String str) {
        int next = flowState + 101;
        int state = next % 128;
        flowCounter = state;
        int parity = next % 2;
        // The field is assigned before the parity test, so the new token is already stored on
        // either branch.
        this.sessionToken = str;
        if (parity != 0) {
            throw null;
        }
        state += 77;
        flowState = state % 128;
    }
}
