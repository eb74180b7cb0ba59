/*
 * Connects the BaseAdapter2 framework to the Chartboost ad library. Static helpers forward to
 * Chartboost and CBInPlay, and the adapter instance maps names to Chartboost classes and to
 * handler objects. Every name it compares or registers is rebuilt at run time by one of two
 * decoders, decodeKeyedString or decodeCharString. They read the static tables encodedBytes and
 * encodedChars, each under its own lock in DecoderState. wrapDelegate chains getDelegate,
 * createDelegateWrapper and setDelegate, while most methods step the shared static counters
 * callCounter and activeSlot, each from the other, modulo 128, and many branch on the parity of
 * the new sum.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Networking.requests.models.MediationModel;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.view.CBImpressionActivity;

import java.util.HashMap;

/**
 * The adapter instance overrides findClass, getHandlers and getSdkVersion of BaseAdapter2, and
 * every other method is static, so it runs without an instance.
 */
public final class ChartboostAdapter extends BaseAdapter2 {
    /**
     * Starts at 0 and stays in 0..127, because every update stores a sum of non-negative values
     * modulo 128.
     */
    public static int callCounter;
    /**
     * Partner of callCounter, starting at 1: each update to either counter is the other counter
     * plus a fixed step, modulo 128.
     */
    public static int activeSlot = 1;
    /**
     * Byte table read by decodeKeyedString, walked backward from a computed index; an index
     * outside it throws ArrayIndexOutOfBoundsException.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Char table read by decodeCharString from offset upward, one entry per output character.
     */
    public static final char[] encodedChars = {};

    /**
     * Hands the delegate straight to Chartboost.setDelegate after setting activeSlot to
     * callCounter plus 125, and the parity of that sum decides whether the call returns normally;
     * for example, callCounter 0 gives 125, which is odd, so it returns.
     */
    public static void setDelegate(ChartboostDelegate delegate) {
        int next = callCounter + 125;
        activeSlot = next % 128;
        int parity = next % 2;
        Chartboost.setDelegate(delegate);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Reads the in-play ad's location after setting callCounter to activeSlot plus 39, and only an
     * even sum reaches the return; for example, the initial activeSlot of 1 gives 40, so the
     * location is returned.
     */
    public static String getPlayLocation(CBInPlay play) {
        int next = activeSlot + 39;
        callCounter = next % 128;
        if (next % 2 != 0) {
            play.getLocation();
            throw null;
        }
        return play.getLocation();
    }

    /**
     * The wrapper is built before the counters move, so its constructor runs on both branches;
     * only the parity of callCounter plus 91 decides whether it is handed back, and for example
     * callCounter 0 gives 91, which is odd, so it is returned.
     */
    public static ChartboostDelegateWrapper createDelegateWrapper(ChartboostDelegate delegate) {
        ChartboostDelegateWrapper wrapper = new ChartboostDelegateWrapper(delegate);
        int next = callCounter + 91;
        activeSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return wrapper;
    }

    /**
     * Follows the pattern of getPlayLocation but for the app name, and on the returning path it
     * also sets callCounter from the new activeSlot plus 57, so both counters move in one call.
     */
    public static String getPlayAppName(CBInPlay play) {
        int next = callCounter + 35;
        activeSlot = next % 128;
        if (next % 2 == 0) {
            play.getAppName();
            throw null;
        }
        String appName = play.getAppName();
        callCounter = (activeSlot + 57) % 128;
        return appName;
    }

    // Decodes a string from encodedBytes, each char relative to the previous one
    public static String decodeKeyedString(byte key, int start, int lengthOffset, int indexOffset, short delta) {
        String result;
        // The lock covers the whole decode because the cursor, key and previous char live in
        // shared static DecoderState fields, and two threads decoding at once would otherwise mix
        // their positions.
        synchronized (DecoderState.keyedLock) {
            StringBuilder builder = new StringBuilder();
            // The requested length is lengthOffset plus 120; for example, lengthOffset -121 gives
            // -1, which switches to a length stored in the table.
            int length = lengthOffset + 120;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            // The stored length is the byte at 1199706504 + indexOffset plus 120, narrowed back to
            // a byte so it lies in -128..127; with indexOffset -1199706504 that reads entry 0.
            if (lengthFromTable != 0) {
                length = (byte) (encodedBytes[1199706504 + indexOffset] + 120);
            }
            // A zero or negative length skips all decoding and yields an empty string.
            if (length > 0) {
                // The read cursor is the result of an external helper given indexOffset, the
                // length, a fixed constant and the table-length flag; this method only uses it as
                // a descending index.
                DecoderState.keyedIndex = com.explorestack.protobuf.w3.f(indexOffset, length, -1199706502, lengthFromTable);
                DecoderState.keyedKey = key;
                // The first char is not read from the table: it is start plus 219054485 cast to
                // char, so only the low 16 bits of that sum count, and it seeds the running
                // previous value.
                builder.append(DecoderState.keyedChar = (char) (start + 219054485));
                DecoderState.keyedPrevious = DecoderState.keyedChar;
                DecoderState.keyedPosition = 1;
                // Each later char is the previous char plus ((table byte + delta, narrowed to a
                // byte) XOR key), wrapped to 16 bits, and the table is read backward because
                // keyedIndex is post-decremented; for example, previous 'A' (65), byte 3, delta 0
                // and key 1 give 65 + (3 ^ 1) = 67, which is 'C'.
                while (DecoderState.keyedPosition < length) {
                    byte value = encodedBytes[DecoderState.keyedIndex--];
                    builder.append(DecoderState.keyedChar = (char) (DecoderState.keyedPrevious
                            + ((byte) (value + delta) ^ DecoderState.keyedKey)));
                    DecoderState.keyedPrevious = DecoderState.keyedChar;
                    DecoderState.keyedPosition++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes a string from encodedChars using an XOR key
    public static String decodeCharString(int offset, int length, char key) {
        // The charIndex cursor is shared through DecoderState, so the whole loop, including its
        // return, runs under charLock.
        synchronized (DecoderState.charLock) {
            // length is used as given: 0 yields an empty string, and a negative value makes the
            // array allocation throw NegativeArraySizeException.
            char[] chars = new char[length];
            DecoderState.charIndex = 0;
            while (true) {
                int index = DecoderState.charIndex;
                if (index >= length) {
                    return new String(chars);
                }
                // Each char is the table entry XOR (index times a 64-bit constant) XOR key, and
                // only the low 16 bits are kept; at index 0 the product is 0, so the first char is
                // simply encodedChars[offset] ^ key.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * -6230491112667333087L ^ key);
                // The local copy is advanced and written back so that the next pass reads the
                // updated shared cursor.
                index++;
                DecoderState.charIndex = index;
            }
        }
    }

    /**
     * Returns Chartboost's current delegate typed as Object, after setting callCounter to
     * activeSlot plus 21 and activeSlot to that plus 29; wrapDelegate casts the result back to
     * ChartboostDelegate.
     */
    public static Object getDelegate() {
        callCounter = (activeSlot + 21) % 128;
        com.chartboost.sdk.a delegate = Chartboost.getDelegate();
        int next = callCounter + 29;
        activeSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return delegate;
    }

    /**
     * Returns the static field d of g without calling anything, and steps the counters by 103 and
     * 65 in the same way as getDelegate.
     */
    public static Object getSdkComponent() {
        callCounter = (activeSlot + 103) % 128;
        com.chartboost.sdk.impl.a component = com.chartboost.sdk.g.d;
        int next = callCounter + 65;
        activeSlot = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return component;
    }

    /**
     * Forwards to Chartboost.isWebViewEnabled after setting callCounter to activeSlot plus 125,
     * and only an even sum reaches the return.
     */
    public static boolean isWebViewEnabled() {
        int next = activeSlot + 125;
        callCounter = next % 128;
        if (next % 2 != 0) {
            Chartboost.isWebViewEnabled();
            throw null;
        }
        return Chartboost.isWebViewEnabled();
    }

    // Replaces the current Chartboost delegate with a wrapping one
    public static void wrapDelegate() {
        int next = activeSlot + 43;
        callCounter = next % 128;
        if (next % 2 != 0) {
            setDelegate(createDelegateWrapper((ChartboostDelegate) getDelegate()));
            throw null;
        }
        // The current delegate is read before the new one is set, so the wrapper receives the
        // previous delegate; a result that is not a ChartboostDelegate makes the cast throw
        // ClassCastException, while null passes the cast.
        setDelegate(createDelegateWrapper((ChartboostDelegate) getDelegate()));
        // activeSlot is stepped from callCounter plus 113 only after the wrapper is installed.
        activeSlot = (callCounter + 113) % 128;
    }

    /**
     * The hash code of name picks a case, and then name must equal that case's decoded string, so
     * another name with the same hash is rejected. A mismatch, an unknown hash and, in some cases,
     * an even counter sum all give null, and a null name makes hashCode throw
     * NullPointerException. Each call decodes only the single candidate string for its case.
     */
    @Override
    public final Class findClass(String name) {
        switch (name.hashCode()) {
            case -1602236458:
                {
                    // Each case builds its decoder arguments from fixed constants combined with
                    // platform calls on zero or empty input, then decodes and compares.
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    if (name.equals(decodeCharString(49 - (android.os.Process.myTid() >> 22),
                            TextUtils.indexOf("", '0', 0, 0) + 28, key).intern())) {
                        // In this case a matched name still returns null when callCounter plus 85
                        // is even; for example, callCounter 1 gives 86 and therefore null.
                        int next = callCounter + 85;
                        activeSlot = next % 128;
                        if (next % 2 == 0) {
                            return null;
                        }
                        return ChartboostDelegateWrapper.class;
                    }
                    return null;
                }
            case -1251618628:
                {
                    char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 40480);
                    if (name.equals(decodeCharString(125 - TextUtils.indexOf("", ""),
                            View.combineMeasuredStates(0, 0) + 24, key).intern())) {
                        int next = callCounter + 65;
                        activeSlot = next % 128;
                        if (next % 2 == 0) {
                            return null;
                        }
                        return CBImpressionActivity.class;
                    }
                    return null;
                }
            case -921117961:
                {
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    if (name.equals(decodeCharString(ViewConfiguration.getFadingEdgeLength() >> 16,
                            ExpandableListView.getPackedPositionType(0L) + 20, key).intern())) {
                        // This case updates callCounter but returns the class whatever the parity.
                        callCounter = (activeSlot + 23) % 128;
                        return com.chartboost.sdk.CBImpressionActivity.class;
                    }
                    return null;
                }
            case -869710636:
                {
                    // The length argument here is -121 adjusted by a platform value, so the keyed
                    // decoder falls back to the stored table length whenever the sum plus 120
                    // reaches -1.
                    short delta = (short) Color.argb(0, 0, 0, 0);
                    int start = -219054418 - TextUtils.indexOf("", "", 0, 0);
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) - 121;
                    int index = -1199706504 - Color.green(0);
                    if (name.equals(decodeKeyedString((byte) (ViewConfiguration.getFadingEdgeLength() >> 16), start,
                            length, index, delta).intern())) {
                        return ChartboostActivity.class;
                    }
                    return null;
                }
            case -513187163:
                {
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    if (name.equals(decodeCharString(19 - android.os.Process.getGidForName(""),
                            View.MeasureSpec.getSize(0) + 10, key).intern())) {
                        activeSlot = (callCounter + 43) % 128;
                        return Chartboost.class;
                    }
                    return null;
                }
            case -416101408:
                {
                    short delta = (short) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int start = -219054418 - KeyEvent.keyCodeFromString("");
                    int length = -121 - View.MeasureSpec.getSize(0);
                    int index = -1199706472 - (android.os.Process.myTid() >> 22);
                    if (name.equals(decodeKeyedString((byte) View.MeasureSpec.makeMeasureSpec(0, 0), start, length,
                            index, delta).intern())) {
                        // A match here does not return from inside the case: break jumps to the
                        // shared return after the switch.
                        callCounter = (activeSlot + 61) % 128;
                        break;
                    }
                    return null;
                }
            case -371244199:
                {
                    char key = (char) (20048 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int offset = MotionEvent.axisFromString("") + 39;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // The ternary maps the timeout to -1, 0 or 1 by sign, so the decoded length is
                    // 9, 10 or 11.
                    if (name.equals(decodeCharString(offset,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10,
                            key).intern())) {
                        return Chartboost.CBMediation.class;
                    }
                    return null;
                }
            case -352872024:
                {
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The sign of elapsedRealtime shifts the offset to 76, 77 or 78.
                    if (name.equals(decodeCharString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 77,
                            View.resolveSizeAndState(0, 0, 0) + 10, key).intern())) {
                        return AdCallback.class;
                    }
                    return null;
                }
            case -305846637:
                {
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    if (name.equals(decodeCharString(ExpandableListView.getPackedPositionGroup(0L) + 109,
                            ImageFormat.getBitsPerPixel(0) + 17, key).intern())) {
                        Class<RewardedCallback> cls = RewardedCallback.class;
                        callCounter = (activeSlot + 7) % 128;
                        return cls;
                    }
                    return null;
                }
            case -221039695:
                {
                    short delta = (short) (android.os.Process.myPid() >> 22);
                    int start = -219054412 - Color.alpha(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 121;
                    int index = TextUtils.lastIndexOf("", '0', 0, 0) - 1199706379;
                    if (name.equals(decodeKeyedString((byte) Drawable.resolveOpacity(0, 0), start, length, index,
                            delta).intern())) {
                        return InterstitialCallback.class;
                    }
                    return null;
                }
            case -174936018:
                {
                    short delta = (short) (ViewConfiguration.getTapTimeout() >> 16);
                    int start = -219054403 - KeyEvent.getDeadChar(0, 0);
                    int length = -121 - TextUtils.indexOf("", "");
                    int index = -1199706388 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    if (name.equals(decodeKeyedString((byte) (android.os.Process.myPid() >> 22), start, length, index,
                            delta).intern())) {
                        return Rewarded.class;
                    }
                    return null;
                }
            case 2115:
                {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    if (name.equals(decodeCharString((byte) KeyEvent.getModifierMetaStateMask() + 77,
                            2 - View.combineMeasuredStates(0, 0), key).intern())) {
                        return Ad.class;
                    }
                    return null;
                }
            case 296803428:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (name.equals(decodeCharString(88 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), key).intern())) {
                        return DismissibleAdCallback.class;
                    }
                    return null;
                }
            case 544981520:
                {
                    short delta = (short) View.getDefaultSize(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int start = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 219054385;
                    int length = AndroidCharacter.getMirror('0') - 169;
                    int index = -1199706347 - TextUtils.indexOf("", "", 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (name.equals(decodeKeyedString((byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            start, length, index, delta).intern())) {
                        return CBImpressionActivity.class;
                    }
                    return null;
                }
            case 604162924:
                {
                    short delta = (short) ExpandableListView.getPackedPositionGroup(0L);
                    int start = -219054386 - KeyEvent.normalizeMetaState(0);
                    int length = -122 - (byte) KeyEvent.getModifierMetaStateMask();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int index = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1199706446;
                    if (name.equals(decodeKeyedString((byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), start,
                            length, index, delta).intern())) {
                        // As in case -416101408, a match breaks out to the shared final return
                        // instead of returning a class of its own.
                        break;
                    }
                    return null;
                }
            case 650412337:
                {
                    short delta = (short) View.combineMeasuredStates(0, 0);
                    int start = -219054408 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int length = -122 - ImageFormat.getBitsPerPixel(0);
                    int index = -1216483702 - Color.rgb(0, 0, 0);
                    if (name.equals(decodeKeyedString((byte) KeyEvent.keyCodeFromString(""), start, length, index,
                            delta).intern())) {
                        return MediationModel.class;
                    }
                    return null;
                }
            case 753858215:
                {
                    short delta = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int start = -219054403 - ExpandableListView.getPackedPositionChild(0L);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = -120 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int index = -1199706360 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    if (name.equals(decodeKeyedString((byte) TextUtils.indexOf("", "", 0), start, length, index,
                            delta).intern())) {
                        return StartCallback.class;
                    }
                    return null;
                }
            case 769047372:
                {
                    short delta = (short) (ViewConfiguration.getEdgeSlop() >> 16);
                    int start = -219054412 - View.MeasureSpec.getMode(0);
                    int length = -121 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int index = ExpandableListView.getPackedPositionGroup(0L) - 1199706400;
                    if (name.equals(decodeKeyedString((byte) (ViewConfiguration.getWindowTouchSlop() >> 8), start,
                            length, index, delta).intern())) {
                        callCounter = (activeSlot + 69) % 128;
                        return Interstitial.class;
                    }
                    return null;
                }
            case 1443881784:
                {
                    char key = (char) (TextUtils.getOffsetAfter("", 0) + 24055);
                    if (name.equals(decodeCharString(ExpandableListView.getPackedPositionType(0L) + 30,
                            8 - KeyEvent.getDeadChar(0, 0), key).intern())) {
                        return CBInPlay.class;
                    }
                    return null;
                }
            // Unknown hash codes return null without decoding anything.
            default:
                return null;
        }
        // Reached only by the two cases that break after a match.
        return com.chartboost.sdk.legacy.CBImpressionActivity.class;
    }

    /**
     * Builds a new map on every call, from nine decoded keys to handler objects: four
     * ChannelHandler instances with different int arguments, plus NullHandler, VideoHandler,
     * CBInPlayExtractor, CloseHandler and IndexedHandler(0). If two decoded keys were equal, the
     * later put would replace the earlier handler. The map is raw-typed, so callers see Object
     * keys and values.
     */
    @Override
    public final HashMap getHandlers() {
        HashMap map = new HashMap<>();
        short delta = (short) (ViewConfiguration.getScrollBarSize() >> 8);
        int start = android.os.Process.getGidForName("") - 219054369;
        int length = -121 - View.resolveSizeAndState(0, 0, 0);
        int index = Color.rgb(0, 0, 0) - 1182929087;
        long uptimeMillis = SystemClock.uptimeMillis();
        // Entries alternate between keyed and XOR decoding, and each entry's arguments are local
        // to it, so reordering the puts matters only if keys collide.
        map.put(decodeKeyedString((byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), start, length,
                index, delta).intern(), new ChannelHandler(27));
        char key = (char) (android.os.Process.myTid() >> 22);
        map.put(decodeCharString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 154,
                (ViewConfiguration.getScrollBarSize() >> 8) + 21, key).intern(), new ChannelHandler(29));
        short delta2 = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int start2 = -219054381 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        float minVolume = AudioTrack.getMinVolume();
        int length2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 121;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int index2 = -1199706289 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        map.put(decodeKeyedString((byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), start2,
                length2, index2, delta2).intern(), new ChannelHandler(28));
        char key2 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        map.put(decodeCharString(175 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 26,
                key2).intern(), new NullHandler());
        short delta3 = (short) TextUtils.getOffsetAfter("", 0);
        int start3 = -219054370 - Color.argb(0, 0, 0, 0);
        int length3 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 121;
        int index3 = -1199706263 - ExpandableListView.getPackedPositionGroup(0L);
        map.put(decodeKeyedString((byte) (ViewConfiguration.getTapTimeout() >> 16), start3, length3, index3, delta3)
                .intern(), new VideoHandler());
        char key3 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decodeCharString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 201,
                16 - View.MeasureSpec.getSize(0), key3).intern(), new ChannelHandler(26));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        short delta4 = (short) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1);
        int start4 = View.resolveSize(0, 0) - 219054382;
        int length4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 121;
        int index4 = AndroidCharacter.getMirror('0') - 1199706290;
        map.put(decodeKeyedString((byte) (ViewConfiguration.getPressedStateDuration() >> 16), start4, length4, index4,
                delta4).intern(), new CBInPlayExtractor());
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char key4 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        map.put(decodeCharString(217 - (ViewConfiguration.getTouchSlop() >> 8), TextUtils.indexOf("", '0', 0) + 11,
                key4).intern(), new CloseHandler());
        char key5 = (char) (44295 - TextUtils.indexOf("", "", 0, 0));
        map.put(decodeCharString(227 - Color.alpha(0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12, key5)
                .intern(), new IndexedHandler(0));
        // Only one counter step happens here, after all entries are added, and it does not affect
        // the returned map.
        callCounter = (activeSlot + 81) % 128;
        return map;
    }

    /**
     * Catching Error rather than Exception covers linkage errors such as NoClassDefFoundError,
     * raised when the library classes cannot be loaded; the second counter step runs only when the
     * version call succeeds.
     */
    @Override
    public final String getSdkVersion() {
        activeSlot = (callCounter + 125) % 128;
        String sdkVersion;
        try {
            sdkVersion = Chartboost.getSDKVersion();
        } catch (Error e) {
            // Fallback version string when the SDK is not available
            char key = (char) (9812 - Gravity.getAbsoluteGravity(0, 0));
            // The fallback text is decoded afresh on each failure and interned, so repeated
            // failures return the same String instance.
            return decodeCharString(View.MeasureSpec.makeMeasureSpec(0, 0) + 149, -16777211 - Color.rgb(0, 0, 0), key)
                    .intern();
        }
        activeSlot = (callCounter + 79) % 128;
        return sdkVersion;
    }

    /**
     * The name goes to BaseAdapter2 unchanged, and the adapter keeps no instance state of its own.
     */
    public ChartboostAdapter(String name) {
        super(name);
    }
}
