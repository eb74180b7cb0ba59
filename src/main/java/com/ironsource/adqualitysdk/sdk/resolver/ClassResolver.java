/*
 * Resolves class names and SDK versions for the Moloco and Unity Ads SDKs on behalf of a
 * BaseAdapter2, with the instance's kind choosing one branch in every overridden method.
 * resolveClass turns a string key into a Class in three steps: a switch on its hash code, an
 * equals check against a name built at run time, and a switch from a small index to a class.
 * createSymbolMap and getSdkVersion build their keys and results through the same static decoding
 * helpers. Each helper holds a lock on ActionDispatcher or CipherBuffer because it steps through
 * shared static cursor fields there. The phase counters are static, so every instance shares them,
 * and each call advances them, which lets the parity-dependent branches change from one call to
 * the next.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.moloco.sdk.BuildConfig;
import com.moloco.sdk.publisher.AdFormatType;
import com.moloco.sdk.publisher.AdShowListener;
import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.FullscreenAd;
import com.moloco.sdk.publisher.InterstitialAd;
import com.moloco.sdk.publisher.InterstitialAdShowListener;
import com.moloco.sdk.publisher.MediationInfo;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.RewardedInterstitialAd;
import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.adunit.AdUnitActivity;
import com.unity3d.services.banners.BannerView;

import java.util.HashMap;

public final class ClassResolver extends BaseAdapter2 {
    // Rolling counters, advanced on every call.
    public static int phaseA;
    public static int phaseB = 1;
    public static int phaseC;
    public static int phaseD = 1;
    public static int phaseE;
    public static int phaseF = 1;
    public static int phaseG;
    public static int phaseH = 1;
    public static int phaseI;
    public static int phaseJ = 1;
    public static int phaseK;
    public static int phaseL = 1;
    /**
     * Cloned before use as the round key in getSdkVersion for kind 0, so the rounds and
     * reorderings there work on a private copy and leave this shared array as it was.
     */
    public static final int[] emptyIntArray;
    /**
     * Lookup table for decodeUtilityTable, which subtracts 232 from each entry it reads.
     */
    public static final char[] tableU;
    /**
     * Lookup table for decodeTable, which subtracts 10 from each entry it reads.
     */
    public static final char[] tableX;
    /**
     * Lookup table for decodeBytes, which subtracts 196 from each entry it reads.
     */
    public static final char[] tableA;
    /**
     * Selects the branch taken by every overridden method. Kinds 0 to 4 have their own cases in
     * createSymbolMap, resolveClass and getSdkVersion, and any other value falls to the default
     * case there. isEnabledKind handles only 0 and 1, and isActiveKind only 0, 1, 2 and 4; all
     * other kinds go to BaseAdapter2.
     */
    public final int kind;
    static {
        tableA = new char[]{};
        emptyIntArray = new int[]{};
        tableU = new char[]{};
        tableX = new char[]{};
    }
    /**
     * sdkName goes to BaseAdapter2. kind is fixed for the life of the instance, so each object
     * always takes the same branch.
     */
    public ClassResolver(String sdkName, int kind) {
        super(sdkName);
        this.kind = kind;
    }

    /**
     * Static helper that attaches the listener to a Moloco Banner and advances the shared K/L
     * counter pair around the call.
     */
    public static void setBannerShowListener(Banner banner, BannerAdShowListener listener) {
        // Derives phaseK from phaseL. The parity of the sum decides the branch taken after the
        // listener is set.
        int i = phaseL + 21;
        phaseK = i % 128;
        int parity = i % 2;
        banner.setAdShowListener(listener);
        if (parity != 0) {
            int i2 = 71 / 0;
        }
        // Moves phaseL forward from the new phaseK, so the next call starting from phaseL sees a
        // different sum.
        phaseL = (phaseK + 101) % 128;
    }

    /**
     * Returns the shared Moloco object and advances the K/L counters on the way.
     */
    public static Moloco getMolocoInstance() {
        phaseL = (phaseK + 115) % 128;
        Moloco moloco = Moloco.INSTANCE;
        int i = phaseL + 37;
        phaseK = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return moloco;
    }

    @Override
    public boolean isEnabledKind() {
        // Kind 1 always reports true. Kind 0 follows counter parity: with phaseB at its start
        // value 1, (1 + 17) % 128 = 18 is even, so the result is true. The next result then
        // depends on how other calls have moved phaseB.
        switch (kind) {
            case 0:
                int i = (phaseB + 17) % 128;
                phaseA = i;
                return i % 2 == 0;
            case 1:
                phaseD = (phaseC + 123) % 128;
                phaseC = (phaseD + 17) % 128;
                return true;
            default:
                return super.isEnabledKind();
        }
    }
    @Override
    public boolean isActiveKind() {
        // Kinds 1 and 2 return true once their counters are updated. Any kind without a case here
        // gets BaseAdapter2's answer.
        switch (kind) {
            case 0:
                phaseB = (phaseA + 43) % 128;
                int i = phaseB + 83;
                phaseA = i % 128;
                if (i % 2 != 0) {
                    int i2 = 47 / 0;
                }
                return true;
            case 1:
                phaseC = (phaseD + 65) % 128;
                return true;
            // Kind 4 follows counter parity: with phaseI at 0, (0 + 123) % 128 = 123 is odd, so
            // the result is true. With phaseI at 1 the sum is 124 and the result is false.
            case 4:
                int i3 = (phaseI + 123) % 128;
                phaseJ = i3;
                return i3 % 2 != 0;
            case 2:
                phaseE = (phaseF + 19) % 128;
                return true;
            default:
                return super.isActiveKind();
        }
    }
    @Override
    public final HashMap createSymbolMap() {
        // Kinds 0, 1, 2 and 4 return a new empty map. Kind 3 returns one only when its counter sum
        // is even. Only the default branch fills the map.
        switch (kind) {
            case 0:
                phaseA = (phaseB + 121) % 128;
                return new HashMap();
            case 1:
                phaseD = (phaseC + 53) % 128;
                return new HashMap();
            case 4:
                phaseI = (phaseJ + 67) % 128;
                return new HashMap();
            case 2:
                phaseF = (phaseE + 25) % 128;
                return new HashMap();
            case 3:
                int i = (phaseH + 17) % 128;
                phaseG = i;
                if (i % 2 == 0) {
                    return new HashMap();
                }
                throw null;
            default:
                // The default branch registers three HandlerEntry objects under names built at run
                // time. Keys are interned, so equal names share one String instance. If two names
                // decoded the same, the later put would replace the earlier entry.
                HashMap map = new HashMap();
                // Every numeric argument here comes from a platform call on empty or zero inputs,
                // not from a literal. Changing any of those calls changes the key the entry is
                // stored under.
                map.put(decryptChars((char) (TextUtils.indexOf("", '0') + 1), KeyEvent.getDeadChar(0, 0), "", "").intern(), new HandlerEntry(27));
                map.put(decodeRotated(android.os.Process.getGidForName("") + 24, 203 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 5, true).intern(), new HandlerEntry(29));
                map.put(decodeRotated(23 - (ViewConfiguration.getWindowTouchSlop() >> 8), 204 - TextUtils.getOffsetAfter("", 0), "", 8 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), false).intern(), new HandlerEntry(28));
                int i2 = phaseK + 97;
                phaseL = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return map;
        }
    }
    @Override
    public final Class resolveClass(String value) {
        // Kinds 0, 1, 2 and 4 have no mapping and return null on their normal path. Kind 3 maps to
        // Unity Ads classes and the default branch to Moloco classes. For kind 3 and the default
        // branch, value must be non-null, since value.hashCode() is called on it.
        switch (kind) {
            case 0: {
                int i = (phaseB + 37) % 128;
                phaseA = i;
                if (i % 2 == 0) {
                    return null;
                }
                throw null;
            }
            case 1:
                phaseC = (phaseD + 19) % 128;
                return null;
            case 2: {
                int i3 = (phaseE + 79) % 128;
                phaseF = i3;
                if (i3 % 2 != 0) {
                    return null;
                }
                throw null;
            }
            case 4: {
                int i4 = (phaseI + 67) % 128;
                phaseJ = i4;
                if (i4 % 2 == 0) {
                    int i5 = 11 / 0;
                }
                phaseI = (i4 + 77) % 128;
                return null;
            }
            case 3: {
                phaseG = (phaseH + 75) % 128;
                // index starts at 0, so a match on the first case needs no assignment. A value
                // that matches no expected name ends with -1.
                int index = 0;
                // The hash-code switch only narrows the choice. The equals check in each case
                // confirms the match, so a string that merely shares a hash code falls to -1 and
                // the method returns null.
                switch (value.hashCode()) {
                    case 252148886:
                        if (value.equals(decodeBytes(View.combineMeasuredStates(0, 0) + 127, "").intern())) {
                            break;
                        }
                        index = -1;
                        break;
                    // Both counter outcomes, index 2 and index 3, lead to BannerView, so parity
                    // does not change the result for this key.
                    case 961844241:
                        if (value.equals(decodeBytes((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, "").intern())) {
                            int i7 = phaseH + 113;
                            phaseG = i7 % 128;
                            if (i7 % 2 != 0) {
                                index = 3;
                                break;
                            }
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    // Here the counter sum picks index 3, which gives BannerView, or index 4,
                    // which the final mapping turns into null. The result for this key therefore
                    // depends on the shared counters.
                    case 1067215379:
                        if (value.equals(decodeBytes(ImageFormat.getBitsPerPixel(0) + 128, "").intern())) {
                            int i7 = phaseG + 13;
                            phaseH = i7 % 128;
                            if (i7 % 2 == 0) {
                                index = 4;
                                break;
                            }
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    case 1531208100:
                        if (value.equals(decodeBytes(127 - Gravity.getAbsoluteGravity(0, 0), "").intern())) {
                            index = 1;
                            break;
                        }
                        index = -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                // Indexes 0 and 1 give AdUnitActivity, 2 and 3 give BannerView, and anything else,
                // including -1, gives null.
                return index != 0 && index != 1 ? (index != 2 && index != 3 ? null : BannerView.class) : AdUnitActivity.class;
            }
            default: {
                // index starts at 1, so the first case matches without an assignment and resolves
                // to Moloco.class.
                int index = 1;
                switch (value.hashCode()) {
                    case -1984684559: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (value.equals(decodeRotated(6 - View.resolveSize(0, 0), 205 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)), "", -ImageFormat.getBitsPerPixel(0), true).intern())) {
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case -1940439161:
                        if (value.equals(decodeRotated(Gravity.getAbsoluteGravity(0, 0) + 16, ImageFormat.getBitsPerPixel(0) + 205, "", TextUtils.lastIndexOf("", '0', 0) + 10, true).intern())) {
                            index = 0;
                            break;
                        }
                        index = -1;
                        break;
                    case -1921270373:
                        if (value.equals(decodeRotated((ViewConfiguration.getEdgeSlop() >> 16) + 12, 206 - (ViewConfiguration.getWindowTouchSlop() >> 8), "", 4 - android.os.Process.getGidForName(""), false).intern())) {
                            phaseL = (phaseK + 83) % 128;
                            index = 18;
                            break;
                        }
                        index = -1;
                        break;
                    // The counter sum picks index 5, which gives Banner, or index 3, which gives
                    // AdFormatType. The class returned for this key depends on parity.
                    case -1483746188:
                        if (value.equals(decryptChars((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), ViewConfiguration.getJumpTapTimeout() >> 16, "", "").intern())) {
                            int i7 = phaseK + 63;
                            phaseL = i7 % 128;
                            if (i7 % 2 == 0) {
                                index = 5;
                                break;
                            }
                            index = 3;
                            break;
                        }
                        index = -1;
                        break;
                    case -1473265726:
                        if (value.equals(decodeRotated(android.os.Process.getGidForName("") + 32, 200 - (ViewConfiguration.getTapTimeout() >> 16), "", 22 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)), true).intern())) {
                            phaseK = (phaseL + 123) % 128;
                            index = 6;
                            break;
                        }
                        index = -1;
                        break;
                    case -1435839138:
                        if (value.equals(decryptChars((char) (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), ((ExpandableListView.getPackedPositionForChild(0, 0) > 0L ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : -1)) + 1), "", "").intern())) {
                            index = 8;
                            break;
                        }
                        index = -1;
                        break;
                    case -1413560652: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (value.equals(decryptChars((char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 25955), Color.green(0), "", "").intern())) {
                            index = 4;
                            break;
                        }
                        index = -1;
                        break;
                    }
                    case -1323289850:
                        if (value.equals(decodeRotated(90 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getTapTimeout() >> 16) + 202, "", 53 - (ViewConfiguration.getTapTimeout() >> 16), true).intern())) {
                            index = 17;
                            break;
                        }
                        index = -1;
                        break;
                    case -789262976:
                        if (value.equals(decodeRotated(17 - (SystemClock.currentThreadTimeMillis() < -1 ? -1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : 1)), 204 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), "", ExpandableListView.getPackedPositionGroup(0L) + 8, false).intern())) {
                            phaseK = (phaseL + 121) % 128;
                            index = 16;
                            break;
                        }
                        index = -1;
                        break;
                    case -671875674:
                        if (value.equals(decryptChars((char) (35736 + Color.blue(0)), TextUtils.lastIndexOf("", '0', 0) + 1685126244, "", "").intern())) {
                            phaseK = (phaseL + 125) % 128;
                            index = 11;
                            break;
                        }
                        index = -1;
                        break;
                    case -556413696:
                        if (value.equals(decryptChars((char) (43924 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), ViewConfiguration.getLongPressTimeout() >> 16, "", "").intern())) {
                            index = 10;
                            break;
                        }
                        index = -1;
                        break;
                    case -543102915:
                        if (value.equals(decodeRotated((ViewConfiguration.getFadingEdgeLength() >> 16) + 22, (SystemClock.uptimeMillis() < 0 ? -1 : (SystemClock.uptimeMillis() == 0 ? 0 : 1)) + 203, "", View.MeasureSpec.getSize(0) + 11, true).intern())) {
                            index = 12;
                            break;
                        }
                        index = -1;
                        break;
                    case -517600968:
                        if (value.equals(decryptChars((char) (TextUtils.indexOf("", '0', 0, 0) + 12889), (KeyEvent.getMaxKeyCode() >> 16) + 254954927, "", "").intern())) {
                            phaseL = (phaseK + 57) % 128;
                            index = 15;
                            break;
                        }
                        index = -1;
                        break;
                    case -316379660:
                        if (value.equals(decodeRotated((byte) KeyEvent.getModifierMetaStateMask() + 9, TextUtils.indexOf("", "") + 199, "", 3 - (ViewConfiguration.getLongPressTimeout() >> 16), false).intern())) {
                            index = 2;
                            break;
                        }
                        index = -1;
                        break;
                    case 320151695:
                        if (value.equals(decryptChars((char) (Color.alpha(0) + 34393), Gravity.getAbsoluteGravity(0, 0), "", "").intern())) {
                            index = 9;
                            break;
                        }
                        index = -1;
                        break;
                    case 664452134:
                        if (value.equals(decryptChars((char) View.combineMeasuredStates(0, 0), TextUtils.indexOf("", '0', 0, 0) - 903342111, "", "").intern())) {
                            phaseK = (phaseL + 55) % 128;
                            index = 19;
                            break;
                        }
                        index = -1;
                        break;
                    case 704479150:
                        if (value.equals(decodeRotated((ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)) + 33, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 205, "", 9 - (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), false).intern())) {
                            index = 13;
                            break;
                        }
                        index = -1;
                        break;
                    case 1395486086:
                        if (value.equals(decodeRotated(13 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.argb(0, 0, 0, 0) + 204, "", 11 - Color.green(0), true).intern())) {
                            index = 14;
                            break;
                        }
                        index = -1;
                        break;
                    case 1928690944:
                        if (value.equals(decryptChars((char) TextUtils.getOffsetBefore("", 0), -1 - ImageFormat.getBitsPerPixel(0), "", "").intern())) {
                            phaseK = (phaseL + 91) % 128;
                            index = 7;
                            break;
                        }
                        index = -1;
                        break;
                    case 1982491468:
                        if (value.equals(decodeRotated(6 - View.resolveSize(0, 0), 201 - TextUtils.getCapsMode("", 0, 0), "", (ViewConfiguration.getPressedStateDuration() >> 16) + 4, false).intern())) {
                            phaseL = (phaseK + 93) % 128;
                            index = 5;
                            break;
                        }
                        index = -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                // Stays null for -1 and for any index without a case below.
                Class resolved = null;
                switch (index) {
                    case 0:
                        resolved = MolocoInitParams.class;
                        break;
                    case 1:
                        resolved = Moloco.class;
                        break;
                    case 2:
                        resolved = MolocoAd.class;
                        break;
                    case 3:
                        resolved = AdFormatType.class;
                        break;
                    case 4:
                        resolved = AdShowListener.class;
                        break;
                    case 5:
                    // Two different keys, at indexes 5 and 6, both resolve to Banner.
                    case 6:
                        resolved = Banner.class;
                        break;
                    case 7:
                        resolved = BannerAdShowListener.class;
                        break;
                    case 8:
                        resolved = FullscreenAd.class;
                        break;
                    case 9:
                        resolved = InterstitialAd.class;
                        break;
                    case 10:
                        resolved = InterstitialAdShowListener.class;
                        break;
                    case 11:
                        resolved = MediationInfo.class;
                        break;
                    case 12:
                        resolved = RewardedInterstitialAd.class;
                        break;
                    case 13:
                        resolved = RewardedInterstitialAdShowListener.class;
                        break;
                    case 14:
                    // Indexes 14 and 15 both come from different keys and both resolve to
                    // MraidActivity.
                    case 15:
                        resolved = MraidActivity.class;
                        break;
                    case 16:
                    // Indexes 16 and 17 both resolve to StaticAdActivity.
                    case 17:
                        resolved = StaticAdActivity.class;
                        break;
                    case 18:
                    // Indexes 18 and 19 resolve to VastActivity, but only after one more K/L
                    // counter step whose parity is checked first.
                    case 19: {
                        int i8 = phaseL + 29;
                        phaseK = i8 % 128;
                        if (i8 % 2 != 0) {
                            throw null;
                        }
                        resolved = VastActivity.class;
                        break;
                    }
                    default:
                        break;
                }
                return resolved;
            }
        }
    }
    @Override
    public final String getSdkVersion() {
        // Each kind gets its version a different way. Kinds 0, 1, 2 and 4 decode it from internal
        // data, kind 3 asks Unity Ads, and the default branch reads a field from Moloco's
        // BuildConfig through a FieldResolver.
        switch (kind) {
            case 0: {
                phaseA = (phaseB + 111) % 128;
                int[] data = {};
                // Number of chars kept from the eight-char output buffer. It must not exceed 8, or
                // the String constructor below throws.
                int length = 7 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                String str;
                // retryCount, offsetValue and pageCursor are static fields on ActionDispatcher.
                // Holding stringLock keeps another thread's decode from overwriting them in the
                // middle of a block.
                synchronized (ActionDispatcher.stringLock) {
                    char[] block = new char[4];
                    char[] output = new char[8];
                    int[] key = (int[]) emptyIntArray.clone();
                    ActionDispatcher.retryCount = 0;
                    // Each pass takes two ints of data and writes four chars. retryCount steps by
                    // 2 while it is below 4, so two blocks fill output[0..7].
                    while (ActionDispatcher.retryCount < 4) {
                        block[0] = (char) (data[ActionDispatcher.retryCount] >> 16);
                        block[1] = (char) data[ActionDispatcher.retryCount];
                        block[2] = (char) (data[ActionDispatcher.retryCount + 1] >> 16);
                        block[3] = (char) data[ActionDispatcher.retryCount + 1];
                        // Joins the four 16-bit halves into two 32-bit words: offsetValue is the
                        // left half and pageCursor the right.
                        ActionDispatcher.offsetValue = (block[0] << 16) + block[1];
                        ActionDispatcher.pageCursor = (block[2] << 16) + block[3];
                        // Paired with the same call after the block, so the key runs through this
                        // call once before the rounds and once after them.
                        ActionDispatcher.reverseInts(key);
                        // Sixteen Feistel-style rounds. Each round XORs the left half with the
                        // round key, feeds it through mixHashBits, XORs the result into the right
                        // half, then swaps the halves.
                        for (int round = 0; round < 16; round++) {
                            ActionDispatcher.offsetValue ^= key[round];
                            int temp = ActionDispatcher.mixHashBits(ActionDispatcher.offsetValue) ^ ActionDispatcher.pageCursor;
                            ActionDispatcher.pageCursor = ActionDispatcher.offsetValue;
                            ActionDispatcher.offsetValue = temp;
                        }
                        // Undoes the swap from the last round, then XORs the halves with key[16]
                        // and key[17] as a final step.
                        int temp2 = ActionDispatcher.offsetValue;
                        ActionDispatcher.offsetValue = ActionDispatcher.pageCursor;
                        ActionDispatcher.pageCursor = temp2;
                        ActionDispatcher.pageCursor = temp2 ^ key[16];
                        ActionDispatcher.offsetValue = ActionDispatcher.offsetValue ^ key[17];
                        // Splits each 32-bit half back into two chars, high part first. The
                        // unsigned shift keeps sign bits out of the high char, and the char cast
                        // keeps only the low 16 bits.
                        block[0] = (char) (ActionDispatcher.offsetValue >>> 16);
                        block[1] = (char) ActionDispatcher.offsetValue;
                        block[2] = (char) (ActionDispatcher.pageCursor >>> 16);
                        block[3] = (char) ActionDispatcher.pageCursor;
                        ActionDispatcher.reverseInts(key);
                        // Block n is written at output[2n..2n+3]: the first pass, with retryCount
                        // 0, fills 0 to 3, and the second, with retryCount 2, fills 4 to 7.
                        output[ActionDispatcher.retryCount << 1] = block[0];
                        output[(ActionDispatcher.retryCount << 1) + 1] = block[1];
                        output[(ActionDispatcher.retryCount << 1) + 2] = block[2];
                        output[(ActionDispatcher.retryCount << 1) + 3] = block[3];
                        ActionDispatcher.retryCount += 2;
                    }
                    str = new String(output, 0, length);
                }
                int i1 = phaseA + 121;
                phaseB = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return str.intern();
            }
            case 1: {
                int i1 = phaseD + 1;
                phaseC = i1 % 128;
                // The counter parity picks one of two table offsets for decodeUtilityTable.
                return decodeUtilityTable(i1 % 2 != 0 ? 19741 - MotionEvent.axisFromString("") : MotionEvent.axisFromString("") + 128).intern();
            }
            case 4: {
                phaseJ = (phaseI + 121) % 128;
                // Builds the text with the same add, subtract and rotate steps as decodeRotated,
                // but subtracts 190 instead of 102 and never reverses.
                int length = 7 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int i = 260 - View.resolveSizeAndState(0, 0, 0);
                int shift = 2 + (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] source = "".toCharArray();
                String str2;
                // Holds the same lock as decodeRotated, because both step the shared
                // CipherBuffer.bufferIndex and bufferShift fields.
                synchronized (CipherBuffer.bufferLock) {
                    char[] decoded = new char[length];
                    CipherBuffer.bufferIndex = 0;
                    while (CipherBuffer.bufferIndex < length) {
                        decoded[CipherBuffer.bufferIndex] = (char) (source[CipherBuffer.bufferIndex] + i);
                        decoded[CipherBuffer.bufferIndex] = (char) (decoded[CipherBuffer.bufferIndex] - 190);
                        CipherBuffer.bufferIndex++;
                    }
                    // Rotates left by shift. The first shift chars move to the end and the rest
                    // move to the front, so with length 5 and shift 2, "abcde" becomes "cdeab".
                    // shift must not exceed length, or arraycopy throws.
                    if (shift > 0) {
                        CipherBuffer.bufferShift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length - CipherBuffer.bufferShift, CipherBuffer.bufferShift);
                        System.arraycopy(copy, CipherBuffer.bufferShift, decoded, 0, length - CipherBuffer.bufferShift);
                    }
                    str2 = new String(decoded);
                }
                int i2 = (phaseJ + 81) % 128;
                phaseI = i2;
                if (i2 % 2 == 0) {
                    return str2.intern();
                }
                throw null;
            }
            case 2: {
                int i3 = (phaseF + 25) % 128;
                phaseE = i3;
                // The counter parity picks one of two table offsets for decodeTable.
                return decodeTable(i3 % 2 != 0 ? 64 >>> ExpandableListView.getPackedPositionChild(1L) : 126 - ExpandableListView.getPackedPositionChild(0L)).intern();
            }
            case 3: {
                phaseG = (phaseH + 109) % 128;
                // Takes the part of the Unity Ads version before the first match of the separator
                // pattern. split uses a regular expression, and if the pattern never matches,
                // element 0 is the whole version. A null version returns null.
                String version = UnityAds.getVersion();
                String str3 = null;
                if (version != null) {
                    phaseG = (phaseH + 25) % 128;
                    str3 = version.split(decodeBytes(127 - (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern())[0];
                }
                return str3;
            }
            default: {
                int i5 = phaseK + 103;
                phaseL = i5 % 128;
                String version2 = null;
                // Any Throwable from the service lookup, the cast, building the name or reading
                // the field is caught, and version2 is returned. It is still null whenever the
                // failure happens before the assignment.
                try {
                    FieldResolver resolver;
                    String fieldName;
                    // The counter parity picks one of two decodeRotated calls to build the field
                    // name. Both branches use the same resolver.
                    if (i5 % 2 == 0) {
                        resolver = (FieldResolver) ServiceLocator.getInstance().service;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        fieldName = decodeRotated(42 / (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), TextUtils.getOffsetAfter("", 0) + 31281, "", 94 - View.getDefaultSize(0, 0), false).intern();
                    } else {
                        resolver = (FieldResolver) ServiceLocator.getInstance().service;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        fieldName = decodeRotated((elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)) + 10, 178 - TextUtils.getOffsetAfter("", 0), "", 6 - View.getDefaultSize(0, 0), true).intern();
                    }
                    // Asks the resolver for the named field's value on Moloco's BuildConfig class.
                    version2 = resolver.getValue(BuildConfig.class, fieldName);
                } catch (Throwable unused) {
                    return version2;
                }
                int i6 = phaseL + 5;
                phaseK = i6 % 128;
                if (i6 % 2 != 0) {
                    throw null;
                }
                return version2;
            }
        }
    }

    // Shifts each char, rotates the result left by the given amount and optionally reverses it.
    public static String decodeRotated(int length, int offset, String source, int shift, boolean reverse)
    {
        // Only the first length chars of source are read, so source must hold at least length
        // chars.
        char[] input = source.toCharArray();
        // Holds CipherBuffer.bufferLock because bufferIndex and bufferShift are shared static
        // fields, also used by getSdkVersion for kind 4.
        synchronized (CipherBuffer.bufferLock)
        {
            char[] decoded = new char[length];
            CipherBuffer.bufferIndex = 0;
            while (CipherBuffer.bufferIndex < length)
            {
                // Each char becomes c + offset - 102, cut to 16 bits. For example, c = 65 with
                // offset 110 gives 73.
                decoded[CipherBuffer.bufferIndex] = (char)(input[CipherBuffer.bufferIndex] + offset);
                decoded[CipherBuffer.bufferIndex] = (char)(decoded[CipherBuffer.bufferIndex] - 102);
                CipherBuffer.bufferIndex += 1;
            }
            // A shift of zero or less leaves the order unchanged. A positive shift must not exceed
            // length, or the arraycopy calls throw.
            if (shift > 0)
            {
                CipherBuffer.bufferShift = shift;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first shift chars of the copy go to the tail and the rest to the head. With
                // length 4 and shift 1, "wxyz" becomes "xyzw".
                System.arraycopy(copy, 0, decoded, length - CipherBuffer.bufferShift, CipherBuffer.bufferShift);
                System.arraycopy(copy, CipherBuffer.bufferShift, decoded, 0, length - CipherBuffer.bufferShift);
            }
            if (reverse)
            {
                // Rotation runs before reversal: with reverse set, "xyzw" from the example above
                // ends as "wzyx".
                char[] reversed = new char[length];
                CipherBuffer.bufferIndex = 0;
                while (CipherBuffer.bufferIndex < length)
                {
                    reversed[CipherBuffer.bufferIndex] = decoded[length - CipherBuffer.bufferIndex - 1];
                    CipherBuffer.bufferIndex += 1;
                }
                decoded = reversed;
            }
            String str = new String(decoded);
            return str;
        }
    }

    // Looks up the bytes, last to first, in tableX.
    public static String decodeTable(int offset)
    {
        try
        {
            byte[] bytes = "".getBytes("");
            // decodeLock guards the shared textLength and byteIndex fields, which
            // decodeUtilityTable and decodeBytes also use.
            synchronized (ActionDispatcher.decodeLock)
            {
                ActionDispatcher.textLength = bytes.length;
                char[] decoded = new char[ActionDispatcher.textLength];
                ActionDispatcher.byteIndex = 0;
                while (ActionDispatcher.byteIndex < ActionDispatcher.textLength)
                {
                    // Bytes are read last to first, so output char 0 comes from the final byte.
                    // Java bytes are signed, so a byte above 127 lowers the index below offset.
                    // For example, offset 126 with byte 5 reads tableX[131].
                    int index = offset + bytes[(ActionDispatcher.textLength - ActionDispatcher.byteIndex - 1)];
                    decoded[ActionDispatcher.byteIndex] = (char)(tableX[index] - 10);
                    ActionDispatcher.byteIndex += 1;
                }
                String str = new String(decoded);
                return str;
            }
        }
        catch (Throwable thrown)
        {
            // rethrowUnchecked throws the caught Throwable itself, checked or not, without
            // wrapping it. The throw keyword only satisfies the compiler, since the call never
            // returns.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decrypts data char by char with a keystream built from a four-slot key and a four-slot
     * state. seed is XORed into key slot 0 and offset is added to state slot 2 before the loop.
     * Both arrays are cloned first, so the caller's arrays are left unchanged.
     */
    public static String decryptChars(char seed, int offset, String key, String data)
    {
        char[] input = data.toCharArray();
        char[] keyChars = key.toCharArray();
        char[] stateChars = "".toCharArray();
        // bytesLock guards the static readPosition cursor that drives the loop.
        synchronized (ActionDispatcher.bytesLock)
        {
            char[] keyCopy = (char[])keyChars.clone();
            char[] state = (char[])stateChars.clone();
            keyCopy[0] = (char)(keyCopy[0] ^ seed);
            state[2] = (char)(state[2] + (char)offset);
            int length = input.length;
            char[] result = new char[length];
            ActionDispatcher.readPosition = 0;
            while (ActionDispatcher.readPosition < length)
            {
                // Slots are addressed modulo 4: at position 0, next is slot 2, target is slot 3,
                // and the key slot used is 0. At position 1 these become 3, 0 and 1.
                int next = (ActionDispatcher.readPosition + 2) % 4;
                int target = (ActionDispatcher.readPosition + 3) % 4;
                // The product is reduced modulo 65535, not 65536. The multiplier 0x7FCE is the
                // same 32718 passed in the next statement.
                char mixed = (char)((keyCopy[(ActionDispatcher.readPosition % 4)] * '\u7FCE' + state[next]) % '\uFFFF');
                // Updates the target state slot from the target key slot and state[next], with
                // arguments that match the formula above. The key slot is then overwritten with
                // mixed, so each position changes the stream for the ones after it.
                state[target] = (char) androidx.constraintlayout.core.widgets.d.B(keyCopy[target], 32718, state[next], 65535);
                keyCopy[target] = mixed;
                // The keystream depends only on seed, offset and key, never on data. XOR undoes
                // itself, so running the same routine on the output with the same arguments gives
                // back the input.
                result[ActionDispatcher.readPosition] = (char)(input[ActionDispatcher.readPosition] ^ mixed ^ 42636);
                ActionDispatcher.readPosition += 1;
            }
            String str = new String(result);
            return str;
        }
    }

    // Looks up the bytes, last to first, in tableU.
    public static String decodeUtilityTable(int offset) {
        try
        {
            byte[] bytes = "".getBytes("");
            synchronized (ActionDispatcher.decodeLock)
            {
                // Shares decodeLock and its textLength and byteIndex fields with decodeTable and
                // decodeBytes, so only one of the three runs at a time.
                ActionDispatcher.textLength = bytes.length;
                char[] decoded = new char[ActionDispatcher.textLength];
                ActionDispatcher.byteIndex = 0;
                while (ActionDispatcher.byteIndex < ActionDispatcher.textLength)
                {
                    // Same reversed, signed-byte indexing as decodeTable, but it reads tableU and
                    // subtracts 232.
                    int index = offset + bytes[(ActionDispatcher.textLength - ActionDispatcher.byteIndex - 1)];
                    decoded[ActionDispatcher.byteIndex] = (char)(tableU[index] - 232);
                    ActionDispatcher.byteIndex += 1;
                }
                String str = new String(decoded);
                return str;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    // Looks up the bytes of the source, last to first, in tableA.
    public static String decodeBytes(int offset, String source)
    {
        try
        {
            // Unlike decodeTable and decodeUtilityTable, this helper reads its bytes from the
            // caller's source. An encoding failure here reaches the catch below and is rethrown
            // unchanged.
            byte[] bytes = source.getBytes("");
            synchronized (ActionDispatcher.decodeLock)
            {
                ActionDispatcher.textLength = bytes.length;
                char[] decoded = new char[ActionDispatcher.textLength];
                ActionDispatcher.byteIndex = 0;
                while (ActionDispatcher.byteIndex < ActionDispatcher.textLength)
                {
                    // Reads source bytes last to first, adds each signed byte to offset and takes
                    // that tableA entry minus 196. For example, offset 127 with byte 3 reads
                    // tableA[130].
                    int index = offset + bytes[(ActionDispatcher.textLength - ActionDispatcher.byteIndex - 1)];
                    decoded[ActionDispatcher.byteIndex] = (char)(tableA[index] - 196);
                    ActionDispatcher.byteIndex += 1;
                }
                String str = new String(decoded);
                return str;
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * At each call site T is inferred as an unchecked type, and the cast to T is erased at run
     * time. Checked exceptions such as UnsupportedEncodingException therefore leave the helpers
     * without being declared or wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
            throws T
    {
        throw (T) thrown;
    }
}
