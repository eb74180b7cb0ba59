/*
 * Connects an ad-quality adapter to the com.qq.e ad library. getAdapterMap registers handler
 * objects under names decoded at run time. findAdClass turns a name into one of that library's
 * classes. Small static helpers forward to library getters for ad extras, the app id, the manager
 * and the integration version. Names are rebuilt by decodeName, which walks encodedBytes, and by
 * decodeString, which reshapes a slice of decodeChars; each keeps its loop state in static fields
 * behind its own lock. The static counters dispatchIndex and dispatchCounter are rewritten modulo
 * 128 by the accessors without locking, and in several methods their parity decides which branch
 * runs.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.Map;

public final class GdtSdkBridge extends BaseAdapter2 {
    /**
     * Starts at 1. Accessors store (other counter + constant) % 128 here, so once updated it stays
     * in 0..127 while both counters stay non-negative, which holds from their starting values.
     */
    public static int dispatchIndex = 1;
    /**
     * Starts at 0 and is updated the same way as dispatchIndex. Neither counter is guarded by a
     * lock, so concurrent callers can interleave their updates.
     */
    public static int dispatchCounter;
    /**
     * Byte table read by decodeName, walking backwards one entry per output char. One entry is
     * also read as a length when decodeName's length sentinel is hit.
     */
    public static final byte[] encodedBytes = {};
    /**
     * Character table that decodeString copies from, taking params[1] chars starting at params[0].
     */
    public static final char[] decodeChars = {};

    /**
     * Returns the ad's getExts map as the library hands it back. The counter writes around the
     * call do not affect the result.
     */
    public static Map getRewardVideoExts(RewardVideoAD rewardVideoAD) {
        dispatchCounter = (dispatchIndex + 11) % 128;
        Map exts = rewardVideoAD.getExts();
        dispatchCounter = (dispatchIndex + 41) % 128;
        return exts;
    }

    /**
     * Returns appStatus.getAPPID() when dispatchIndex + 95 is even, and dispatchCounter records
     * that sum modulo 128. For example, dispatchIndex 1 gives 96, which is even, so the id is
     * returned and dispatchCounter becomes 96.
     */
    public static String getAppId(APPStatus appStatus) {
        int counter = dispatchIndex + 95;
        dispatchCounter = counter % 128;
        if (counter % 2 != 0) {
            appStatus.getAPPID();
            throw null;
        }
        return appStatus.getAPPID();
    }

    /**
     * Decodes an obfuscated string from the shared character table.
     *
     * @noinspection SameParameterValue
     */
    public static String decodeString(String data, int[] params, boolean shouldReverse) {
        try {
            // The bytes of data serve as one flag per output char. There must be at least
            // params[1] of them, since bytes[cnt] is read for every index below len.
            byte[] bytes = data.getBytes("");
            String result;
            // StringDecoderState.index is a static loop cursor shared by all callers, so the whole
            // decode runs under this lock. Without it, two threads would advance each other's
            // cursor and skip or repeat characters.
            synchronized (StringDecoderState.lock) {
                // Layout of params: [0] is the start in decodeChars, [1] the length, [2] an amount
                // subtracted from every char at the end, and [3] a left-rotation count. A shorter
                // array throws, and the catch below rethrows that exception.
                int start = params[0];
                int len = params[1];
                int key2 = params[2];
                int key = params[3];
                char[] input = new char[len];
                System.arraycopy(decodeChars, start, input, 0, len);
                if (bytes != null) {
                    char[] work = new char[len];
                    StringDecoderState.index = 0;
                    char lastVal = '\0';
                    // Delta step: each char becomes twice its table value, plus one when its flag
                    // byte is 1, minus the previous output char. Example: table values 3 and 5
                    // with flags 0 and 1 give 6 - 0 = 6, then 10 + 1 - 6 = 5.
                    while (true) {
                        int cnt = StringDecoderState.index;
                        if (cnt >= len) {
                            break;
                        }
                        if (bytes[cnt] == 1) {
                            work[cnt] = (char) ((input[cnt] << 1) + 1 - lastVal);
                        } else {
                            work[cnt] = (char) ((input[cnt] << 1) - lastVal);
                        }
                        lastVal = work[cnt];
                        cnt++;
                        StringDecoderState.index = cnt;
                    }
                    input = work;
                }
                // Rotates left by key, so the first key chars move to the end. With len 5 and key
                // 2, rest is 3 and "abcde" becomes "cdeab". key must not exceed len, or rest goes
                // negative and arraycopy throws.
                if (key > 0) {
                    char[] temp = new char[len];
                    System.arraycopy(input, 0, temp, 0, len);
                    int rest = len - key;
                    System.arraycopy(temp, 0, input, rest, key);
                    System.arraycopy(temp, key, input, 0, rest);
                }
                // Reverses the whole array. It runs after the rotation, and swapping these two
                // steps would give a different string.
                if (shouldReverse) {
                    char[] temp2 = new char[len];
                    StringDecoderState.index = 0;
                    while (true) {
                        int cnt = StringDecoderState.index;
                        if (cnt >= len) {
                            break;
                        }
                        temp2[cnt] = input[len - cnt - 1];
                        cnt++;
                        StringDecoderState.index = cnt;
                    }
                    input = temp2;
                }
                // Subtracts params[2] from every char. Char arithmetic wraps as unsigned 16-bit,
                // so 1 minus 2 yields 65535 rather than a negative value.
                if (key2 > 0) {
                    StringDecoderState.index = 0;
                    while (true) {
                        int cnt = StringDecoderState.index;
                        if (cnt >= len) {
                            break;
                        }
                        input[cnt] -= params[2];
                        cnt++;
                        StringDecoderState.index = cnt;
                    }
                }
                result = new String(input);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the ad's reward ad type, read once before the counters are advanced. The value is
     * not changed by the counter arithmetic.
     */
    public static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        dispatchIndex = (dispatchCounter + 11) % 128;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        int counter = dispatchIndex + 99;
        dispatchCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 79 / 0;
        }
        return rewardAdType;
    }

    /**
     * Returns the library's ad manager from GDTAdSdk.getGDTAdManger. This helper does not cache or
     * wrap it.
     */
    public static IGDTAdManager getGdtAdManager() {
        dispatchCounter = (dispatchIndex + 33) % 128;
        IGDTAdManager gdtAdManger = GDTAdSdk.getGDTAdManger();
        dispatchIndex = (dispatchCounter + 49) % 128;
        return gdtAdManger;
    }

    /**
     * Works for any LiteAbstractAD subclass, because only the base getExtraInfo is called. The
     * counter arithmetic after the call does not change the returned map.
     */
    public static Map getExtraInfo(LiteAbstractAD liteAbstractAD) {
        dispatchIndex = (dispatchCounter + 9) % 128;
        Map extraInfo = liteAbstractAD.getExtraInfo();
        int counter = dispatchCounter + 63;
        dispatchIndex = counter % 128;
        if (counter % 2 == 0) {
            int trap = 29 / 0;
        }
        return extraInfo;
    }

    /**
     * Builds a new map on every call, keyed by decoded names and holding handler objects as
     * values. Keys are interned, so equal names share one String instance. If two keys decode
     * equal, only the later put survives.
     */
    @Override // BaseAdapter2
    public final HashMap getAdapterMap() {
        HashMap gdtSdkMapper = new HashMap<>();
        // The locals in each block feed decodeName. The first argument is the xor key, shift is
        // added to each table byte, firstChar yields the first output char, lengthBias sets the
        // output length, and offset locates the table. Each is a fixed constant combined with a
        // platform call on fixed inputs.
        short shift = (short) Drawable.resolveOpacity(0, 0);
        float length = PointF.length(0.0F, 0.0F);
        int firstChar = -398082731 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        int lengthBias = -34 - AndroidCharacter.getMirror('0');
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = -1061043538 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float length2 = PointF.length(0.0F, 0.0F);
        gdtSdkMapper.put(decodeName((byte) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1), firstChar, lengthBias, offset, shift).intern(), new ResultExtractor(4));

        // Both keys go through decodeString's reverse step. They are inserted in this order, so if
        // they decoded equal only ListenerFactory2 would remain.
        gdtSdkMapper.put(decodeString("", new int[]{}, true).intern(), new ChannelFactory());
        gdtSdkMapper.put(decodeString("", new int[]{}, true).intern(), new ListenerFactory2());

        // The banner, reward-map and reward handlers follow the same pattern: each block derives
        // its own decodeName arguments and inserts one entry.
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short shift2 = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int firstChar2 = KeyEvent.keyCodeFromString("") - 398082731;
        int lengthBias2 = -81 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int offset2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 1061043525;
        gdtSdkMapper.put(decodeName((byte) ExpandableListView.getPackedPositionGroup(0L), firstChar2, lengthBias2, offset2, shift2).intern(), new BannerFactory());

        short shift3 = (short) (ViewConfiguration.getTouchSlop() >> 8);
        long packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0);
        int firstChar3 = (packedPositionForGroup2 < 0L ? -1 : packedPositionForGroup2 == 0L ? 0 : 1) - 398082731;
        int lengthBias3 = ExpandableListView.getPackedPositionType(0L) - 81;
        int offset3 = Color.argb(0, 0, 0, 0) - 1061043511;
        gdtSdkMapper.put(decodeName((byte) TextUtils.getOffsetAfter("", 0), firstChar3, lengthBias3, offset3, shift3).intern(), new RewardAdMapExtractor());

        short shift4 = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int firstChar4 = -398082731 - KeyEvent.keyCodeFromString("");
        int lengthBias4 = -78 - TextUtils.getOffsetBefore("", 0);
        int offset4 = -1061043497 - ExpandableListView.getPackedPositionType(0L);
        gdtSdkMapper.put(decodeName((byte) (ViewConfiguration.getScrollBarFadeDuration() >> 16), firstChar4, lengthBias4, offset4, shift4).intern(), new RewardFactory());

        // Advances dispatchCounter before returning. The map contents do not depend on either
        // counter.
        dispatchCounter = (dispatchIndex + 27) % 128;
        return gdtSdkMapper;
    }

    /**
     * Resolves a name in two passes. A switch on key.hashCode() picks a candidate, then key.equals
     * against the decoded name confirms it, so another string with the same hash falls to -1. The
     * second switch maps the index to a class, and pairs such as 1 and 2 share ADActivity. An
     * unknown name returns null, and a null key throws at hashCode.
     */
    @Override // BaseAdapter2
    public final Class findAdClass(String key) {
        int index;
        // Each case constant must equal the hash of the name decoded in its body. Changing a name
        // without updating its constant makes that name resolve to null.
        switch (key.hashCode()) {
            case -1950656211: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                short shift = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                int firstChar = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 398082758;
                int lengthBias = -78 - TextUtils.lastIndexOf("", '0', 0, 0);
                int offset = Color.argb(0, 0, 0, 0) - 1061043764;
                // The equals check guards against hash collisions. Interning gives a canonical
                // instance, but the comparison here is by content.
                if (key.equals(decodeName((byte) View.combineMeasuredStates(0, 0), firstChar, lengthBias, offset, shift).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -1537668511:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -1192770783: {
                short shift = (short) KeyEvent.getDeadChar(0, 0);
                int firstChar = (KeyEvent.getMaxKeyCode() >> 16) - 398082752;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int lengthBias = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 67;
                int offset = -1061043699 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                if (key.equals(decodeName((byte) KeyEvent.getDeadChar(0, 0), firstChar, lengthBias, offset, shift).intern())) {
                    // Here the index depends on the parity of dispatchIndex + 53. With
                    // dispatchIndex 1 the sum is 54, which is even, so index 9 maps to
                    // RewardvideoLandscapeADActivity and dispatchCounter becomes 54.
                    int counter = dispatchIndex + 53;
                    dispatchCounter = counter % 128;
                    if (counter % 2 != 0) {
                        index = 16;
                        break;
                    }
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1125491209: {
                short shift = (short) TextUtils.getOffsetBefore("", 0);
                int firstChar = -398082769 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float length = PointF.length(0.0F, 0.0F);
                int lengthBias = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 86;
                int offset = Color.rgb(0, 0, 0) - 1044266331;
                if (key.equals(decodeName((byte) (ViewConfiguration.getJumpTapTimeout() >> 16), firstChar, lengthBias, offset, shift).intern())) {
                    int counter = dispatchIndex + 119;
                    dispatchCounter = counter % 128;
                    if (counter % 2 != 0) {
                        index = 19;
                        break;
                    }
                    index = 25;
                    break;
                }
                index = -1;
                break;
            }
            case -1040623465:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -839956733:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case -570955421:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            case -427681737:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -358530385: {
                short shift = (short) (-1 - MotionEvent.axisFromString(""));
                int firstChar = -398082758 - View.getDefaultSize(0, 0);
                int lengthBias = TextUtils.lastIndexOf("", '0', 0, 0) - 83;
                float minVolume = AudioTrack.getMinVolume();
                int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1061043588;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (key.equals(decodeName((byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), firstChar, lengthBias, offset, shift)
                        .intern())) {
                    int counter = dispatchCounter + 65;
                    dispatchIndex = counter % 128;
                    // The index follows the parity of dispatchCounter + 65. With dispatchCounter 0
                    // the sum 65 is odd, giving 17, which maps to LoadAdParams.
                    index = counter % 2 == 0 ? 99 : 17;
                    break;
                }
                index = -1;
                break;
            }
            case -311779863: {
                short shift = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
                int firstChar = KeyEvent.getDeadChar(0, 0) - 398082735;
                int lengthBias = -53 - View.MeasureSpec.getMode(0);
                int offset = MotionEvent.axisFromString("") - 1061043669;
                if (key.equals(decodeName((byte) (-1 - TextUtils.indexOf("", '0', 0, 0)), firstChar, lengthBias, offset, shift).intern())) {
                    dispatchIndex = (dispatchCounter + 69) % 128;
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -301299368:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    dispatchCounter = (dispatchIndex + 59) % 128;
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case -287046183: {
                short shift = (short) Color.green(0);
                int firstChar = (KeyEvent.getMaxKeyCode() >> 16) - 398082752;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int lengthBias = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 68;
                int offset = -1061043628 - ExpandableListView.getPackedPositionGroup(0L);
                float minVolume = AudioTrack.getMinVolume();
                if (key.equals(decodeName((byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), firstChar, lengthBias, offset, shift).intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case -207731435: {
                short shift = (short) (TextUtils.indexOf("", '0', 0) + 1);
                int firstChar = TextUtils.indexOf("", "") - 398082735;
                int lengthBias = TextUtils.getCapsMode("", 0, 0) - 65;
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) - 1061043729;
                if (key.equals(decodeName((byte) (ViewConfiguration.getTapTimeout() >> 16), firstChar, lengthBias, offset, shift).intern())) {
                    int counter = dispatchIndex + 89;
                    dispatchCounter = counter % 128;
                    // With dispatchIndex 1 the sum is 90, which is even, so index 8 is chosen and
                    // maps to PortraitADActivity.
                    index = counter % 2 != 0 ? 83 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case 2003474:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 23;
                    break;
                }
                index = -1;
                break;
            case 167349330:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 555831221: {
                short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
                int firstChar = (byte) KeyEvent.getModifierMetaStateMask() - 398082748;
                int lengthBias = -73 - Color.argb(0, 0, 0, 0);
                int offset = (ViewConfiguration.getTouchSlop() >> 8) - 1061043577;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (key.equals(decodeName((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                        - 1), firstChar, lengthBias, offset, shift).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case 796884557: {
                short shift = (short) View.MeasureSpec.getMode(0);
                int firstChar = -398082754 - KeyEvent.keyCodeFromString("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int lengthBias = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 79;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int offset = -1061043745 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                if (key.equals(decodeName((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), firstChar, lengthBias, offset, shift).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case 814717722:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 937653587: {
                short shift = (short) (ViewConfiguration.getPressedStateDuration() >> 16);
                int firstChar = -398082769 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int lengthBias = -87 - TextUtils.indexOf("", "", 0, 0);
                int offset = -1061043555 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                if (key.equals(decodeName((byte) Drawable.resolveOpacity(0, 0), firstChar, lengthBias, offset, shift).intern())) {
                    index = 21;
                    break;
                }
                index = -1;
                break;
            }
            case 1265986405:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1305853839: {
                short shift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int firstChar = -398082752 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int lengthBias = -83 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 1061043600;
                if (key.equals(decodeName((byte) View.resolveSizeAndState(0, 0, 0), firstChar, lengthBias, offset, shift).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 1336889139:
                if (key.equals(decodeString("", new int[]{}, false).intern())) {
                    index = 24;
                    break;
                }
                index = -1;
                break;
            case 1773421109:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    dispatchIndex = (dispatchCounter + 5) % 128;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 1874129984: {
                short shift = (short) Drawable.resolveOpacity(0, 0);
                int firstChar = -398082763 - Color.green(0);
                int lengthBias = Color.alpha(0) - 88;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1061043797;
                if (key.equals(decodeName((byte) (MotionEvent.axisFromString("") + 1), firstChar, lengthBias, offset, shift).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case 1958130193:
                if (key.equals(decodeString("", new int[]{}, true).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case 2111488863: {
                short shift = (short) View.resolveSizeAndState(0, 0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int firstChar = -398082735 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int lengthBias = -69 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int offset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1061043790;
                if (key.equals(decodeName((byte) View.getDefaultSize(0, 0), firstChar, lengthBias, offset, shift).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            // Any hash not listed gives -1, which the second switch turns into null.
            default:
                index = -1;
                break;
        }

        // The second pass maps the confirmed index to a class from the com.qq.e library.
        switch (index) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            // Covers -1 and every index that has no case of its own.
            default:
                return null;
        }
    }

    @Override // BaseAdapter2
    public final String getSdkVersion() {
        // Returns SDKStatus.getIntegrationSDKVersion() when dispatchIndex + 79 is even. With
        // dispatchIndex 1 the sum is 80, so the version string is returned.
        dispatchCounter = (dispatchIndex + 13) % 128;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int counter = dispatchIndex + 79;
        dispatchCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return integrationSDKVersion;
    }

    /**
     * Decodes an obfuscated name from the shared byte table.
     *
     * @noinspection SameParameterValue
     */
    public static String decodeName(byte xorKey, int firstChar, int lengthBias, int offset, short shift) {
        String result;
        // NameDecoderState keeps position, key, current, previous and count as static fields, so
        // this lock serializes every decode. Without it, concurrent calls would corrupt each
        // other's output.
        synchronized (NameDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // lengthBias + 96 is the output length. The value -1 is a sentinel: the length is then
            // read from encodedBytes at offset + 1061043797, plus 96, narrowed to a byte.
            int length = lengthBias + 96;
            int lengthFromTable;
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                length = (byte) (encodedBytes[1061043797 + offset] + 96);
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (length > 0) {
                // The start index for the backward walk comes from w3.f, given offset, length, a
                // constant and the flag saying whether the length came from the table.
                NameDecoderState.position = com.explorestack.protobuf.w3.f(offset, length, -1061043795, lengthFromTable);
                NameDecoderState.key = xorKey;
                // The first char is firstChar + 398082834 and uses no table byte, so a length of 1
                // reads nothing from encodedBytes.
                sb.append(NameDecoderState.current = (char) (firstChar + 398082834));
                NameDecoderState.previous = NameDecoderState.current;
                NameDecoderState.count = 1;
                while (NameDecoderState.count < length) {
                    // Each later char is the previous char plus ((table byte + shift) narrowed to
                    // a byte) xor xorKey, and position drops by one each time. Example: previous
                    // 'a' (97), byte 3, shift 0 and key 0 give 'd' (100).
                    byte encodedValue = encodedBytes[NameDecoderState.position--];
                    sb.append(NameDecoderState.current = (char) (NameDecoderState.previous + ((byte) (encodedValue + shift) ^ NameDecoderState.key)));
                    NameDecoderState.previous = NameDecoderState.current;
                    NameDecoderState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Returns unifiedInterstitialAD.getExt() when dispatchIndex + 21 is even, and dispatchCounter
     * records that sum modulo 128. For example, dispatchIndex 1 gives 22, so the ext map is
     * returned.
     */
    public static Map getInterstitialExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int counter = dispatchIndex + 21;
        dispatchCounter = counter % 128;
        if (counter % 2 != 0) {
            unifiedInterstitialAD.getExt();
            throw null;
        }
        return unifiedInterstitialAD.getExt();
    }

    /**
     * Hands the adapter name to BaseAdapter2 unchanged. This class adds no instance fields.
     */
    public GdtSdkBridge(String name) {
        super(name);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the original throwable propagates unchanged and
        // no RuntimeException is ever returned. Callers write "throw sneakyThrow(t)" so the
        // compiler treats the branch as ending.
        throw (E) thrown;
    }
}
