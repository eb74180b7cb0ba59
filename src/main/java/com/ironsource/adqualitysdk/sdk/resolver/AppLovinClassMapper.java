/*
 * Resolves AppLovin SDK and mediation classes from name strings, reads the AppLovin SDK version,
 * and builds a map from name strings to handler objects. The names it compares or stores are
 * rebuilt at run time by decodeString from slices of one shared char table, which the static block
 * fills once. Every offset, length and key char is written as a constant adjusted by an Android
 * framework call on fixed arguments, such as Color.red(0) or a timeout shifted right by 16, so
 * each real number is that constant plus or minus the call's result. findClassByName,
 * getSdkVersion and getHandlerMap override BaseAdapter2, and the static helpers at the end each
 * wrap AppLovin calls such as reading an ad's size or installing a listener. Most methods also
 * advance the shared counters cursor and prevCursor, always modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.Context;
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

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenThemedActivity;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorEntity;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorMessagingService;
import com.applovin.communicator.AppLovinCommunicatorPublisher;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.nativeAds.MaxNativeAdImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinMediaView;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdService;
import com.applovin.impl.sdk.nativeAd.AppLovinVastMediaView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Adds the AppLovin-specific lookups to BaseAdapter2; the constructor only forwards its version
 * string, so all lookup state lives in the static fields below and is shared by every instance and
 * every thread.
 */
public final class AppLovinClassMapper extends BaseAdapter2 {
    /**
     * Holds the 2053 chars written by the static block; decodeString reads charTable[offset + i]
     * for each i below len, so every offset plus length used in this class has to stay within 2053
     * or the read throws ArrayIndexOutOfBoundsException.
     */
    public static final char[] charTable;
    /**
     * Mixed into each decoded char as counter * seed, so the mask differs per position: position 0
     * uses only the per-call key char, position 1 uses seed ^ key, position 2 uses (2 * seed) ^
     * key, each truncated to its low 16 bits by the char cast.
     */
    public static final long seed = 3738303505372228009L;
    // Rolling counters; their parity picks the branch taken in several methods.
    public static int prevCursor = 1;
    /**
     * In this class both counters start at 0 or 1 and are only ever set to (the other counter plus
     * a positive constant) % 128, so they stay between 0 and 127; for example prevCursor 1 plus
     * 101 gives cursor 102.
     */
    public static int cursor = 0;

    // Decodes len characters of the shared table starting at offset.
    public static String decodeString(int offset, int len, char seed1) {
        // The lock guards ArgumentReader.counter, a static field used here as the loop index; two
        // threads decoding at once without it would share that index and write chars into wrong
        // positions or skip some.
        synchronized (ArgumentReader.lock) {
            char[] output = new char[len];
            // The shared index must be reset on each call because it is left at the previous
            // call's length; a len of 0 skips the loop and returns an empty string.
            ArgumentReader.counter = 0;
            while (ArgumentReader.counter < len) {
                // The XOR runs in long arithmetic and the char cast keeps the low 16 bits; with
                // len 3, positions 0, 1 and 2 read charTable[offset] to charTable[offset + 2],
                // each with its own mask, so the same table slice yields different text under a
                // different key char.
                output[ArgumentReader.counter] = (char) (charTable[offset + ArgumentReader.counter] ^ (ArgumentReader.counter * seed ^ seed1));
                ArgumentReader.counter++;
            }
            // Every caller in this class interns the returned string before comparing it or
            // storing it as a map key.
            return new String(output);
        }
    }


    /**
     * The version string goes straight to BaseAdapter2; nothing in this class reads it again.
     */
    public AppLovinClassMapper(String version) {
        super(version);
    }

    // Resolves an AppLovin class from its name, matched by hash code and then by the decoded name.
    @Override
    public final Class findClassByName(final String className) {
        // Switching on hashCode narrows the name to one case, and each case then checks the full
        // name, so another string that merely shares a hash code gets null instead of a wrong
        // class. A null className throws NullPointerException here, and a hash with no case
        // returns null from the default branch.
        switch (className.hashCode()) {
            case -2080431557: {
                char key = (char) Color.red(0);
                // Color.red(0) extracts bits 16 to 23 of the color 0, so the key char is 0; the
                // case returns the class only when a.w returns true for 27, the shifted fade
                // duration, this key, this offset and className.
                int offset = 1097 - KeyEvent.normalizeMetaState(0);
                if (com.google.android.gms.internal.consent_sdk.a.w(27,
                        ViewConfiguration.getScrollBarFadeDuration() >> 16, key, offset, className)) {
                    return AppLovinCommunicatorMessage.class;
                }
                return null;
            }
            case -2043340463: {
                char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 31073);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The nested conditional turns the packed position into its sign, -1, 0 or 1, so
                // the offset passed on is 979, 980 or 981; the same three-way pattern is used for
                // every long and float value in this class.
                int offset = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 980;
                if (com.google.android.gms.internal.consent_sdk.a.w(26, ViewConfiguration.getWindowTouchSlop() >> 8,
                        key, offset, className)) {
                    // A match here also advances cursor from prevCursor, so with prevCursor at 1
                    // cursor becomes 102; the returned class does not depend on the counter.
                    cursor = (prevCursor + 101) % 128;
                    return MaxRewardedAdapterListener.class;
                }
                return null;
            }
            case -2004957298: {
                char key = (char) View.getDefaultSize(0, 0);
                // Shifting the jump-tap timeout right by 16 gives 0 for any timeout below 65536
                // milliseconds, which leaves the offset at 671; the same shift-to-zero form
                // adjusts many offsets and keys in this switch.
                int offset = 671 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.w(24,
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24, key, offset, className)) {
                    return AppLovinMediationAdapter.class;
                }
                return null;
            }
            case -1881559119: {
                float minVolume = AudioTrack.getMinVolume();
                // The key is 56426, 56427 or 56428 for a positive, zero or negative minimum
                // volume; a second volume call supplies the sign again as a.p's first argument,
                // and a.p rather than a.w decides this case.
                char key = (char) (56427 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                int offset = 1623 - TextUtils.lastIndexOf("", '0', 0, 0);
                float minVolume1 = AudioTrack.getMinVolume();
                if (com.google.android.gms.internal.consent_sdk.a.p(minVolume1 > 0.0F ? 1
                        : minVolume1 == 0.0F ? 0 : -1, 20, key, offset, className)) {
                    cursor = (prevCursor + 21) % 128;
                    return AppLovinNativeAdImpl.class;
                }
                return null;
            }
            case -1833485839: {
                // View.resolveSizeAndState(0, 0, 0) measures size 0 against an unspecified spec
                // with no child state and returns 0, so the key char is 13093.
                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 13093);
                float minVolume = AudioTrack.getMinVolume();
                int offset = 1518 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                if (com.google.android.gms.internal.consent_sdk.a.w(16, ViewConfiguration.getJumpTapTimeout() >> 16,
                        key, offset, className)) {
                    return AppLovinNativeAd.class;
                }
                return null;
            }
            case -1467734148: {
                char key = (char) (android.os.Process.getGidForName("") + 1);
                // Cases written in this form decode the expected name themselves and compare it
                // with equals; here MeasureSpec.getMode(0) masks the top two bits of 0 and returns
                // 0, so 25 chars are decoded, starting at 164 when the max key code is below
                // 65536.
                if (className.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 164, View.MeasureSpec.getMode(0) + 25, key)
                        .intern())) {
                    return AppLovinAdDisplayListener.class;
                }
                return null;
            }
            case -1450375470: {
                // The cast to byte keeps only the low 8 bits of the modifier mask before -1 minus
                // that byte forms the key char.
                char key = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1383;
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getFadingEdgeLength() >> 16,
                        19, key, offset, className)) {
                    return MaxNativeAdListener.class;
                }
                return null;
            }
            case -1375681914: {
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                // uptimeMillis counts from boot and is not negative, so the sign term adds 0 or 1
                // and the offset is 303 or 304.
                int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 303;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (com.google.android.gms.internal.consent_sdk.a.w(23,
                        globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, key, offset, className)) {
                    return AppLovinInterstitialAd.class;
                }
                return null;
            }
            case -1352001524: {
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) scales a zero mantissa and returns 0.0, so the sign term, and
                // with it the key char, is 0.
                char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int offset = 487 - KeyEvent.getDeadChar(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (com.google.android.gms.internal.consent_sdk.a.p(maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1, 12, key, offset, className)) {
                    return MaxAdViewImpl.class;
                }
                return null;
            }
            case -1287385676: {
                char key = (char) (KeyEvent.normalizeMetaState(0) + 32699);
                // AndroidCharacter.getMirror returns '0' unchanged because that digit has no
                // mirrored form, so the offset is 48 + 1119 = 1167.
                int offset = AndroidCharacter.getMirror('0') + 1119;
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24, 30, key, offset, className)) {
                    return AppLovinCommunicatorSubscriber.class;
                }
                return null;
            }
            case -1229948432: {
                char key = (char) (49564 - View.resolveSizeAndState(0, 0, 0));
                // A packed position of 0L has its top bit clear and so reads as the group type 0,
                // which leaves the offset at 213.
                int offset = ExpandableListView.getPackedPositionType(0L) + 213;
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getFadingEdgeLength() >> 16,
                        31, key, offset, className)) {
                    // The same class is returned by a second case, hash 1278030609, so more than
                    // one name can resolve to it.
                    return AppLovinAdVideoPlaybackListener.class;
                }
                return null;
            }
            case -1201363365: {
                char key = (char) (57863 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int offset = 588 - TextUtils.indexOf("", '0');
                if (com.google.android.gms.internal.consent_sdk.a.w(13,
                        ViewConfiguration.getMinimumFlingVelocity() >> 16, key, offset, className)) {
                    return MaxAdListener.class;
                }
                return null;
            }
            case -1179967667: {
                char key = (char) View.MeasureSpec.getSize(0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1497;
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24, 21, key, offset, className)) {
                    // This case advances prevCursor from cursor, the reverse of most cases; with
                    // cursor at 102, prevCursor becomes (102 + 121) % 128 = 95.
                    prevCursor = (cursor + 121) % 128;
                    return MaxNativeAdViewBinder.class;
                }
                return null;
            }
            case -1153520596: {
                char key = (char) (KeyEvent.normalizeMetaState(0) + 59959);
                int offset = 1146 - TextUtils.lastIndexOf("", '0', 0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getEdgeSlop() >> 16, 20, key, offset,
                        className)) {
                    return AppLovinCommunicator.class;
                }
                return null;
            }
            case -1109694355: {
                char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 27329);
                float minVolume = AudioTrack.getMinVolume();
                int offset = 272 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                if (com.google.android.gms.internal.consent_sdk.a.w(32,
                        ViewConfiguration.getMaximumDrawingCacheSize() >> 24, key, offset, className)) {
                    return AppLovinIncentivizedInterstitial.class;
                }
                return null;
            }
            case -1073613085: {
                char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 61205);
                int offset = TextUtils.lastIndexOf("", '0') + 603;
                if (com.google.android.gms.internal.consent_sdk.a.w(19, TextUtils.indexOf("", "", 0), key, offset, className)) {
                    return MaxAdViewAdListener.class;
                }
                return null;
            }
            case -1046364472: {
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                // TextUtils.indexOf finds an empty needle at the start index 0, and
                // View.getDefaultSize(0, 0) returns the given size 0 for an unspecified spec, so
                // 20 chars are decoded from offset 651.
                if (className.equals(decodeString(TextUtils.indexOf("", "", 0, 0) + 651, 20 - View.getDefaultSize(0, 0), key).intern())) {
                    return MediationAdapterBase.class;
                }
                return null;
            }
            case -998829219: {
                char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int offset = 1225 - ExpandableListView.getPackedPositionChild(0L);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1, 37, key, offset, className)) {
                    return AppLovinCommunicatorMessagingService.class;
                }
                return null;
            }
            case -922738309: {
                char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                // Drawable.resolveOpacity returns its first argument when both match, so it adds 0
                // and the offset is 35.
                int offset = Drawable.resolveOpacity(0, 0) + 35;
                if (com.google.android.gms.internal.consent_sdk.a.w(34, KeyEvent.getMaxKeyCode() >> 16, key, offset, className)) {
                    // Three separate cases in this switch return AppLovinAdView, each for a
                    // different name, so callers may reach that class under several names.
                    return AppLovinAdView.class;
                }
                return null;
            }
            case -859912744: {
                char key = (char) Gravity.getAbsoluteGravity(0, 0);
                int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1320;
                if (com.google.android.gms.internal.consent_sdk.a.w(52, ViewConfiguration.getTouchSlop() >> 8, key, offset,
                        className)) {
                    // This class is also returned under hash 2063749596 with a name decoded from
                    // another slice, so two different names resolve to it.
                    return AppLovinFullscreenThemedActivity.class;
                }
                return null;
            }
            case -812800838: {
                char key = (char) (38618 - Drawable.resolveOpacity(0, 0));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The zoom-controls timeout sign adds -1, 0 or 1 to the offset 10, and
                // Color.green(0) is 0, so exactly 10 chars are compared.
                if (className.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                        10 - Color.green(0), key).intern())) {
                    return AppLovinAd.class;
                }
                return null;
            }
            case -781635730: {
                char key = (char) KeyEvent.keyCodeFromString("");
                if (className.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 113,
                        android.os.Process.getGidForName("") + 29, key).intern())) {
                    int step = prevCursor + 113;
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        return AppLovinAdView.class;
                    }
                    return AppLovinInterstitialAdDialog.class;
                }
                return null;
            }
            case -702340466: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) (34355 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                // MeasureSpec.getMode(0) is 0, so 48 chars are decoded, one of the longest names
                // in this switch; MaxNativeAdView is returned again by the case for hash
                // -490128445.
                if (className.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1449, View.MeasureSpec.getMode(0) + 48,
                        key).intern())) {
                    return MaxNativeAdView.class;
                }
                return null;
            }
            case -558305015: {
                char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                if (className.equals(decodeString(629 - android.os.Process.getGidForName(""), KeyEvent.normalizeMetaState(0) + 21, key)
                        .intern())) {
                    return MaxRewardedAdListener.class;
                }
                return null;
            }
            case -529676547: {
                char key = (char) (android.os.Process.getGidForName("") + 34489);
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 1535, 29 - TextUtils.getOffsetBefore("", 0), key)
                        .intern())) {
                    return AppLovinNativeAdEventListener.class;
                }
                return null;
            }
            case -515103971: {
                char key = (char) (50515 - TextUtils.getCapsMode("", 0, 0));
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 773;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.w(18,
                        uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, key, offset, className)) {
                    return MaxSignalProvider.class;
                }
                return null;
            }
            case -499617006: {
                char key = (char) (40323 - (android.os.Process.myPid() >> 22));
                float length = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is the distance from the origin to itself, 0.0, so the sign
                // term is 0 and the offset stays at 1065.
                int offset = 1065 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (com.google.android.gms.internal.consent_sdk.a.w(32,
                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, key, offset, className)) {
                    // A match advances prevCursor from cursor by 75, keeping it below 128.
                    prevCursor = (cursor + 75) % 128;
                    return AppLovinBroadcastManager.Receiver.class;
                }
                return null;
            }
            case -490511554: {
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                // Color and measure calls on zero leave the key char at 0 and the length at 15
                // chars from offset 1419, once the shifted fading-edge length is 0.
                if (className.equals(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 1419,
                        15 - View.MeasureSpec.getMode(0), key).intern())) {
                    int step = cursor + 101;
                    prevCursor = step % 128;
                    if (step % 2 == 0) {
                        return null;
                    }
                    return MaxNativeAdImpl.class;
                }
                return null;
            }
            case -490128445: {
                char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int offset = 1434 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216, so
                // the second argument here is -16777216 and the first is that value plus 15.
                if (com.google.android.gms.internal.consent_sdk.a.w(-16777201, Color.rgb(0, 0, 0), key, offset, className)) {
                    return MaxNativeAdView.class;
                }
                return null;
            }
            case -388222861: {
                char key = (char) Color.argb(0, 0, 0, 0);
                int offset = 949 - TextUtils.lastIndexOf("", '0', 0);
                if (com.google.android.gms.internal.consent_sdk.a.w(30, ViewConfiguration.getJumpTapTimeout() >> 16,
                        key, offset, className)) {
                    return MaxInterstitialAdapterListener.class;
                }
                return null;
            }
            case -313801005: {
                char key = (char) (7247 - TextUtils.lastIndexOf("", '0', 0, 0));
                int offset = 457 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getMinimumFlingVelocity()
                        >> 16, 17, key, offset, className)) {
                    return MaxInterstitialAd.class;
                }
                return null;
            }
            case -294317262: {
                char key = (char) View.MeasureSpec.getMode(0);
                // getPackedPositionGroup(0L) masks out the group bits of 0 and returns 0, so the
                // slice starts at 85.
                if (className.equals(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 85,
                        28 - TextUtils.getOffsetAfter("", 0), key).intern())) {
                    return AppLovinInterstitialActivity.class;
                }
                return null;
            }
            case -292897006: {
                char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 13947);
                int offset = 1123 - (byte) KeyEvent.getModifierMetaStateMask();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (com.google.android.gms.internal.consent_sdk.a.w(24,
                        zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, key, offset, className)) {
                    return CommunicatorMessageImpl.class;
                }
                return null;
            }
            case -265039036: {
                char key = (char) TextUtils.getOffsetBefore("", 0);
                // The key char comes from an offset lookup on an empty string, and the offset
                // subtracts a search for '0' in an empty string from 68.
                int offset = 68 - TextUtils.indexOf("", '0', 0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getJumpTapTimeout() >> 16, 16,
                        key, offset, className)) {
                    return AdViewController.class;
                }
                return null;
            }
            case -155576673: {
                char key = (char) (android.os.Process.myPid() >> 22);
                int offset = (ViewConfiguration.getTouchSlop() >> 8) + 733;
                if (com.google.android.gms.internal.consent_sdk.a.w(21, TextUtils.lastIndexOf("", '0', 0), key, offset, className)) {
                    return MaxInterstitialAdapter.class;
                }
                return null;
            }
            case -62837376: {
                char key = (char) (23184 - TextUtils.lastIndexOf("", '0', 0, 0));
                // With Color.rgb(0, 0, 0) equal to -16777216, the offset is -16776521 + 16777216 =
                // 695, and the same black value and 16777238 are passed as a.p's first two
                // arguments.
                int offset = -16776521 - Color.rgb(0, 0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(Color.rgb(0, 0, 0), 16777238, key, offset, className)) {
                    return MediationAdapterRouter.class;
                }
                return null;
            }
            case 9498927: {
                // Adding 16777216 to the opaque black value -16777216 gives 0, so the key char is
                // 0.
                char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                // The empty-string search returns its start 0 and the packed group of 0L is 0, so
                // 27 chars are compared from offset 370.
                if (className.equals(decodeString(370 - TextUtils.indexOf("", "", 0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 27, key).intern())) {
                    return AppLovinAdViewEventListener.class;
                }
                return null;
            }
            case 74118279: {
                char key = (char) (28718 - (ViewConfiguration.getLongPressTimeout() >> 16));
                // The length here is 6 plus the packed child index of 0L, a short name compared
                // against the decoded slice starting near 573.
                if (className.equals(decodeString(573 - Gravity.getAbsoluteGravity(0, 0),
                        ExpandableListView.getPackedPositionChild(0L) + 6, key).intern())) {
                    return MaxAd.class;
                }
                return null;
            }
            case 113294717: {
                char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 46158);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeString(756 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        KeyEvent.normalizeMetaState(0) + 18, key).intern())) {
                    return MaxRewardedAdapter.class;
                }
                return null;
            }
            case 113748919: {
                char key = (char) (TextUtils.getCapsMode("", 0, 0) + 2917);
                int offset = 926 - Color.red(0);
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getMinimumFlingVelocity()
                        >> 16, 24, key, offset, className)) {
                    return MaxAdViewAdapterListener.class;
                }
                return null;
            }
            case 148784004: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // When the zoom-controls timeout is positive the key is 1 - 1 = 0; if it were
                // zero, -1 cast to char would wrap to 65535.
                char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The thread CPU time is compared with -1 rather than 0, so any time of 0 or more
                // gives 1 and an offset of 1563.
                int offset = 1564 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                // getThreadPriority returns -20 to 19, so adding 20 gives 0 to 39, and shifting
                // that right by 6 is 0 for every priority.
                if (com.google.android.gms.internal.consent_sdk.a.w(23,
                        android.os.Process.getThreadPriority(0) + 20 >> 6, key, offset, className)) {
                    return AppLovinNativeAdService.class;
                }
                return null;
            }
            case 404925231: {
                char key = (char) (48450 - TextUtils.indexOf("", "", 0));
                // Both empty-string searches return 0, so 26 chars from offset 1262 are compared,
                // with the key char 48450.
                if (className.equals(decodeString(1262 - TextUtils.indexOf("", "", 0),
                        ExpandableListView.getPackedPositionType(0L) + 26, key).intern())) {
                    return AppLovinCommunicatorEntity.class;
                }
                return null;
            }
            case 448683812: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key = (char) (60902 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                // getDefaultSize(0, 0) is 0, so the offset is 1033; the elapsed-realtime sign is
                // passed as a.w's second argument.
                int offset = 1033 - View.getDefaultSize(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (com.google.android.gms.internal.consent_sdk.a.w(9,
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key, offset, className)) {
                    return MaxError.class;
                }
                return null;
            }
            case 572995203: {
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                // With the shifted tap timeout at 0, this slice starts at index 0 of the table and
                // is 11 chars long.
                if (className.equals(decodeString(ViewConfiguration.getTapTimeout() >> 16, 11 - View.getDefaultSize(0, 0), key).intern())) {
                    return AppLovinSdk.class;
                }
                return null;
            }
            case 605983675: {
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                // Searching an empty string for '0' finds nothing and returns -1, so the offset is
                // 838, and the empty needle found at 0 keeps the length at 36.
                if (className.equals(decodeString(837 - TextUtils.indexOf("", '0'), 36 - TextUtils.indexOf("", ""), key).intern())) {
                    return MaxAdapterSignalCollectionParameters.class;
                }
                return null;
            }
            case 729244021: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (47947 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                // Color.alpha(0) takes the top byte of 0, so the length stays at 24.
                if (className.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 519, 24 - Color.alpha(0), key).intern())) {
                    return MaxAdapterParametersImpl.class;
                }
                return null;
            }
            case 735058557: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 61330);
                int offset = TextUtils.getOffsetBefore("", 0) + 543;
                if (com.google.android.gms.internal.consent_sdk.a.p(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        20, key, offset, className)) {
                    return MediationServiceImpl.class;
                }
                return null;
            }
            case 752486192: {
                char key = (char) (53509 - View.combineMeasuredStates(0, 0));
                // View.combineMeasuredStates(0, 0) ORs two zero states, giving key 53509, and
                // Color.alpha(0) leaves the offset at 1197.
                int offset = Color.alpha(0) + 1197;
                if (com.google.android.gms.internal.consent_sdk.a.w(29,
                        ViewConfiguration.getLongPressTimeout() >> 16, key, offset, className)) {
                    return AppLovinCommunicatorPublisher.class;
                }
                return null;
            }
            case 794586549: {
                char key = (char) TextUtils.getOffsetAfter("", 0);
                int offset = 790 - View.MeasureSpec.getMode(0);
                // MeasureSpec.getMode(0) and resolveSizeAndState(0, 0, 0) are both 0, so the
                // offset is 790 and a.w receives 20 and 0 as its first two arguments.
                if (com.google.android.gms.internal.consent_sdk.a.w(20, View.resolveSizeAndState(0, 0, 0), key, offset, className)) {
                    return MaxAdapterParameters.class;
                }
                return null;
            }
            case 896010188: {
                char key = (char) (62827 - MotionEvent.axisFromString(""));
                // getTrimmedLength of an empty string is 0 and Color.alpha(0) is 0, so 9 chars
                // from offset 448 are compared.
                if (className.equals(decodeString(TextUtils.getTrimmedLength("") + 448, Color.alpha(0) + 9, key).intern())) {
                    return MaxAdView.class;
                }
                return null;
            }
            case 983006005: {
                char key = (char) (40697 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                if (className.equals(decodeString(874 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        ExpandableListView.getPackedPositionGroup(0L) + 34, key).intern())) {
                    return MaxAdapterInitializationParameters.class;
                }
                return null;
            }
            case 1003087195: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) (13113
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                if (className.equals(decodeString(349 - Color.green(0), KeyEvent.getDeadChar(0, 0) + 21, key).intern())) {
                    return AppLovinAdServiceImpl.class;
                }
                return null;
            }
            case 1072916356: {
                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 39435);
                int offset = TextUtils.indexOf("", '0', 0) + 415;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.p(currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1, 19, key, offset, className)) {
                    return AdViewControllerImpl.class;
                }
                return null;
            }
            case 1152082353: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0.0, so the offset is 1402, and getMirror('0') -
                // 31 is 48 - 31 = 17 chars.
                if (className.equals(decodeString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1402,
                        AndroidCharacter.getMirror('0') - 31, key).intern())) {
                    return MaxNativeAdLoader.class;
                }
                return null;
            }
            case 1234617814: {
                char key = (char) (TextUtils.indexOf("", '0', 0) + 1);
                int offset = 810 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.w(27, (byte) KeyEvent.getModifierMetaStateMask(),
                        key, offset, className)) {
                    return MaxAdapterResponseParameters.class;
                }
                return null;
            }
            case 1265496546: {
                char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                if (className.equals(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 500, View.MeasureSpec.getSize(0) + 19, key)
                        .intern())) {
                    return MaxFullscreenAdImpl.class;
                }
                return null;
            }
            case 1278030609: {
                char key = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 57287);
                int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 326;
                if (com.google.android.gms.internal.consent_sdk.a.w(23, View.resolveSizeAndState(0, 0, 0), key, offset, className)) {
                    int step = prevCursor + 33;
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        return AppLovinAdVideoPlaybackListener.class;
                    }
                    return AppLovinWebViewActivity.class;
                }
                return null;
            }
            case 1318309173: {
                char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                // The packed group and type of 0L are both 0, so the key char is 0 and 13 chars
                // are compared; the group id lookup on an empty name adjusts the offset 475.
                if (className.equals(decodeString(android.os.Process.getGidForName("") + 475,
                        ExpandableListView.getPackedPositionType(0L) + 13, key).intern())) {
                    return MaxRewardedAd.class;
                }
                return null;
            }
            case 1337781577: {
                char key = (char) Color.blue(0);
                // Color.blue(0) is 0 and combineMeasuredStates(0, 0) is 0, so the key char is 0
                // and 17 chars from offset 397 are compared.
                if (className.equals(decodeString(397 - Color.blue(0), View.combineMeasuredStates(0, 0) + 17, key).intern())) {
                    return AppLovinVideoView.class;
                }
                return null;
            }
            case 1342402498: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                int offset = 141 - (ViewConfiguration.getLongPressTimeout() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.w(22, TextUtils.indexOf("", '0', 0, 0), key, offset, className)) {
                    return AppLovinAdClickListener.class;
                }
                return null;
            }
            case 1342953158: {
                // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the key char is 0 and
                // a.p decides the case.
                char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                int offset = 1603 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.p(uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1, 20, key, offset, className)) {
                    return AppLovinVastMediaView.class;
                }
                return null;
            }
            case 1383609003: {
                char key = (char) (60771 - TextUtils.getTrimmedLength(""));
                int offset = 434 - Gravity.getAbsoluteGravity(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.w(14,
                        ViewConfiguration.getScrollDefaultDelay() >> 16, key, offset, className)) {
                    return AppLovinAdBase.class;
                }
                return null;
            }
            case 1384123355: {
                char key = (char) (29191 - TextUtils.indexOf("", '0'));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The elapsed-realtime sign moves the offset between 242 and 244, and a.p receives
                // Color.argb(0, 0, 0, 0), which is 0.
                int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 243;
                if (com.google.android.gms.internal.consent_sdk.a.p(Color.argb(0, 0, 0, 0), 14, key, offset, className)) {
                    return AppLovinAdSize.class;
                }
                return null;
            }
            case 1384168212: {
                char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int offset = 258 - (android.os.Process.myPid() >> 22);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (com.google.android.gms.internal.consent_sdk.a.p(elapsedCpuTime < 0L ? -1
                        : elapsedCpuTime == 0L ? 0 : 1, 13, key, offset, className)) {
                    return AppLovinAdType.class;
                }
                return null;
            }
            case 1384212095: {
                char key = (char) Color.red(0);
                // Color.red(0) makes the key char 0, and the offset is 21 when the shifted edge
                // slop is 0.
                int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 21;
                float minVolume = AudioTrack.getMinVolume();
                if (com.google.android.gms.internal.consent_sdk.a.p(minVolume > 0.0F ? 1
                        : minVolume == 0.0F ? 0 : -1, 14, key, offset, className)) {
                    return AppLovinAdView.class;
                }
                return null;
            }
            case 1384605075: {
                char key = (char) (19598 - TextUtils.lastIndexOf("", '0'));
                int offset = KeyEvent.keyCodeFromString("") + 621;
                if (com.google.android.gms.internal.consent_sdk.a.w(9,
                        ViewConfiguration.getPressedStateDuration() >> 16, key, offset, className)) {
                    return MaxReward.class;
                }
                return null;
            }
            case 1450884094: {
                char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int offset = 1371 - TextUtils.lastIndexOf("", '0', 0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(TextUtils.indexOf("", '0', 0, 0), 12, key, offset, className)) {
                    // A match advances prevCursor from cursor by 97 before returning.
                    prevCursor = (cursor + 97) % 128;
                    return MaxNativeAd.class;
                }
                return null;
            }
            case 1620186974: {
                float maxVolume = AudioTrack.getMaxVolume();
                char key = (char) (28868 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                // makeMeasureSpec(0, 0) and Color.green(0) are 0, so 11 chars from offset 578 are
                // compared.
                if (className.equals(decodeString(578 - View.MeasureSpec.makeMeasureSpec(0, 0), 11 - Color.green(0), key).intern())) {
                    // A match here advances cursor and breaks out of the switch instead of
                    // returning, so this name resolves through the shared return below the switch.
                    cursor = (prevCursor + 67) % 128;
                    break;
                }
                return null;
            }
            case 1724415069: {
                char key = (char) (32492 - (ViewConfiguration.getTouchSlop() >> 8));
                // getTrimmedLength("") is 0, so 24 chars are compared, starting at 189 when the
                // shifted maximum fling velocity is 0.
                if (className.equals(decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 189,
                        24 - TextUtils.getTrimmedLength(""), key).intern())) {
                    return AppLovinAdRewardListener.class;
                }
                return null;
            }
            case 1753212735: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                char key = (char) (35443
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                if (className.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 908, 18 - TextUtils.getOffsetBefore("", 0), key)
                        .intern())) {
                    return MaxAdapterListener.class;
                }
                return null;
            }
            case 1880938499: {
                char key = (char) (41727 - ExpandableListView.getPackedPositionType(0L));
                // getTrimmedLength("") is 0, so 24 chars are compared; the offset is 1042 adjusted
                // by an axis lookup on an empty name.
                if (className.equals(decodeString(MotionEvent.axisFromString("") + 1042, 24 - TextUtils.getTrimmedLength(""), key)
                        .intern())) {
                    return AppLovinBroadcastManager.class;
                }
                return null;
            }
            case 1944524259: {
                char key = (char) (10493 - TextUtils.lastIndexOf("", '0', 0, 0));
                // The process id shifted right by 22 adds to the base offset 717, and the
                // scroll-friction sign is a.w's second argument.
                int offset = (android.os.Process.myPid() >> 22) + 717;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (com.google.android.gms.internal.consent_sdk.a.w(17,
                        scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, key, offset, className)) {
                    return MaxAdViewAdapter.class;
                }
                return null;
            }
            case 1991372702: {
                float minVolume = AudioTrack.getMinVolume();
                char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                // A zero minimum volume gives key char 0, and 27 chars are compared from about
                // offset 1006.
                if (className.equals(decodeString(1006 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        TextUtils.getOffsetBefore("", 0) + 27, key).intern())) {
                    return MaxSignalCollectionListener.class;
                }
                return null;
            }
            case 2016893291: {
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = View.MeasureSpec.getMode(0) + 563;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.p(packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1, 11, key, offset, className)) {
                    return MaxAdapter.class;
                }
                return null;
            }
            case 2063749596: {
                char key = (char) KeyEvent.normalizeMetaState(0);
                // Color.blue(0) is 0, so 32 chars are compared, from offset 1288 once the shifted
                // drawing-cache size is 0.
                if (className.equals(decodeString(1288 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 32 - Color.blue(0),
                        key).intern())) {
                    return AppLovinFullscreenThemedActivity.class;
                }
                return null;
            }
            case 2145283122: {
                char key = (char) (53717 - TextUtils.indexOf("", '0'));
                // The empty needle is found at 0, so the slice starts at 1586, and its length is
                // 18 adjusted by the packed child index of 0L.
                if (className.equals(decodeString(TextUtils.indexOf("", "") + 1586,
                        ExpandableListView.getPackedPositionChild(0L) + 18, key).intern())) {
                    int step = prevCursor + 117;
                    cursor = step % 128;
                    if (step % 2 != 0) {
                        break;
                    }
                    return AppLovinMediaView.class;
                }
                return null;
            }
            default:
                return null;
        }

        // Reached only by a break out of the switch, as a successful match for hash 1620186974
        // does.
        return MaxAdFormat.class;
    }

    // Reads the AppLovin SDK version field, falling back to the config reader on failure.
    @Override
    public final String getSdkVersion() {
        // The parity of the new counter picks which of the two field-name slices below is decoded.
        int step = prevCursor + 117;
        cursor = step % 128;
        int parity = step % 2;
        String version;
        try {
            Field versionField;
            if (parity != 0) {
                Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
                char key = (char) (54 / AndroidCharacter.getMirror('6'));
                versionField = sdkClass.getDeclaredField(decodeString(Color.alpha(0) + 30123, 118 - Gravity.getAbsoluteGravity(0, 1),
                        key).intern());
            } else {
                Class<AppLovinSdk> sdkClass = AppLovinSdk.class;
                char key = (char) (AndroidCharacter.getMirror('0') - 48);
                // getMirror('0') - 48 makes the key char 0, Color.alpha(0) leaves the offset at
                // 1644, and getAbsoluteGravity(0, 0) returns the gravity 0 unchanged, so 7 chars
                // form the field name.
                versionField = sdkClass.getDeclaredField(decodeString(Color.alpha(0) + 1644, Gravity.getAbsoluteGravity(0, 0) + 7, key)
                        .intern());
            }
            // get(null) is used, which reads the field as static; a non-String value throws
            // ClassCastException, which the handler below treats like a missing field.
            version = (String) versionField.get(null);
        } catch (final Exception exception) {
            // Any failure of the reflective read, such as NoSuchFieldException or
            // IllegalAccessException, falls back to the registry's config reader with another
            // field name.
            try {
                // Any exception from the registry lookup, the cast to ConfigReader or the read
                // itself lands in the inner handler, so this method yields null rather than
                // throwing.
                ConfigReader configReader = (ConfigReader) ServiceRegistry.getInstance().configReader;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 21118);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The elapsed CPU time sign moves the offset between 1651 and 1653, and the
                // empty-string search returns 0, leaving the name 12 chars long.
                String fieldName = decodeString(1652 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        12 - TextUtils.indexOf("", "", 0, 0), key).intern();
                // Returning here skips the second counter update below, so only the reflective
                // path advances cursor twice.
                return configReader.readStaticField(AppLovinSdk.class, fieldName);
            } catch (final Exception fallbackException) {
                return null;
            }
        }
        int step2 = prevCursor + 117;
        cursor = step2 % 128;
        if (step2 % 2 != 0) {
            int unused = 69 / 0;
        }
        // The result is whatever the static field held, which may itself be null.
        return version;
    }

    @Override
    public final HashMap getHandlerMap() {
        // A new map is built on every call, so a caller changing it affects no later call; the 20
        // puts below give 20 entries unless two decoded keys are equal, in which case HashMap
        // keeps the later value.
        final HashMap handlerMap = new HashMap<>();

        char key = (char) (2302 - (ViewConfiguration.getEdgeSlop() >> 16));
        // Thread priority plus 20 is 0 to 39, which shifted right by 6 is 0, so this key is 18
        // chars from offset 48 + 1615 = 1663.
        handlerMap.put(decodeString(AndroidCharacter.getMirror('0') + 1615, 18 - (android.os.Process.getThreadPriority(0) + 20 >> 6), key)
                .intern(), new ImpressionHandler(20));

        key = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 20796);
        int offset = 1681 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The 17 ImpressionHandler entries in this map take the arguments 9 to 25, each exactly
        // once; this key is 25 chars plus the zoom-controls timeout sign, starting at 1681 when
        // the shifted fade duration is 0.
        handlerMap.put(decodeString(offset, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 25, key).intern(),
                new ImpressionHandler(12));

        key = (char) (View.resolveSize(0, 0) + 5546);
        offset = android.os.Process.getGidForName("") + 1708;
        float maxVolume = AudioTrack.getMaxVolume();
        // This key maps to a DefaultAdapterEntry rather than an ImpressionHandler; the maximum
        // volume sign adds to its base length of 19.
        handlerMap.put(decodeString(offset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19, key).intern(), new DefaultAdapterEntry());

        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is not negative, so the offset is 1726 or 1727, and getAbsoluteGravity(0,
        // 0) is 0, so the key is 19 chars.
        handlerMap.put(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1726, Gravity.getAbsoluteGravity(0, 0) + 19,
                key).intern(), new ImpressionHandler(18));

        key = (char) (38844 - TextUtils.indexOf("", "", 0, 0));
        handlerMap.put(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1746, 12 - android.os.Process.getGidForName(""), key)
                .intern(), new ImpressionHandler(14));

        float complexToFloat = TypedValue.complexToFloat(0);
        key = (char) (7177 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        // Color.blue(0) is 0, so this key is 7 chars, starting at 1759 when the shifted key-repeat
        // timeout is 0.
        handlerMap.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1759, Color.blue(0) + 7, key).intern(), new ImpressionHandler(13));

        float length = PointF.length(0.0F, 0.0F);
        key = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        // getMirror('0') returns 48, so this 7-char key starts at 48 + 1718 = 1766 when the
        // shifted fling velocity is 0.
        handlerMap.put(decodeString(AndroidCharacter.getMirror('0') + 1718, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7, key)
                .intern(), new ImpressionHandler(16));

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        // The bits-per-pixel value is subtracted from the offset and added to the length, so
        // whatever it returns, the slice ends at index 1781 and the next key starts at 1782.
        handlerMap.put(decodeString(1772 - ImageFormat.getBitsPerPixel(0), ImageFormat.getBitsPerPixel(0) + 10, key).intern(), new ImpressionHandler(15));

        key = (char) TextUtils.getTrimmedLength("");
        // Color.green(0) is 0 and searching an empty string for '0' returns -1, so this key is 13
        // chars from offset 1782.
        handlerMap.put(decodeString(Color.green(0) + 1782, TextUtils.indexOf("", '0') + 14, key).intern(), new ImpressionHandler(19));

        key = (char) View.resolveSizeAndState(0, 0, 0);
        // The key char is 0 and the empty-string search returns 0, so the key is 9 chars, starting
        // at 1795 when the shifted touch slop is 0.
        handlerMap.put(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 1795, TextUtils.indexOf("", "", 0, 0) + 9, key).intern(),
                new ImpressionHandler(23));

        key = (char) ((android.os.Process.myPid() >> 22) + 25411);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The packed-position sign moves the offset around 1804, and the key length is 8 plus the
        // dead-char result for 0 and 0.
        handlerMap.put(decodeString(1804 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                KeyEvent.getDeadChar(0, 0) + 8, key).intern(), new ImpressionHandler(21));

        key = (char) (21945 - View.MeasureSpec.getMode(0));
        handlerMap.put(decodeString(1812 - TextUtils.indexOf("", "", 0, 0), (android.os.Process.myTid() >> 22) + 16, key).intern(),
                new ImpressionHandler(17));

        key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 29104);
        offset = 1828 - View.MeasureSpec.makeMeasureSpec(0, 0);
        long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
        // The thread CPU time is compared with -1, so a time of 0 or more adds 1 to the base
        // length 26.
        handlerMap.put(decodeString(offset, (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 26, key)
                .intern(), new ImpressionHandler(22));

        key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        float length1 = PointF.length(0.0F, 0.0F);
        // This key maps to a BroadcastRegistrar; PointF.length(0, 0) is 0.0, so the offset stays
        // at 1855.
        handlerMap.put(decodeString(1855 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                33 - (ViewConfiguration.getDoubleTapTimeout() >> 16), key).intern(), new BroadcastRegistrar());

        key = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        float minVolume = AudioTrack.getMinVolume();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // This key maps to a DefaultParameterEntry, with its length of 34 adjusted by the
        // zoom-controls timeout sign.
        handlerMap.put(decodeString(1888 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 34, key).intern(), new DefaultParameterEntry());

        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        key = (char) ((currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1) + 60816);
        handlerMap.put(decodeString(TextUtils.indexOf("", '0') + 1924, (ViewConfiguration.getScrollBarSize() >> 8) + 34, key).intern(),
                new ImpressionHandler(25));

        key = (char) (TextUtils.getOffsetBefore("", 0) + 30511);
        // Color.red(0) is 0, so this key starts at 1957, with 31 chars less the packed type of 0L.
        handlerMap.put(decodeString(Color.red(0) + 1957, 31 - ExpandableListView.getPackedPositionType(0L), key).intern(), new ImpressionHandler(9));

        key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        offset = android.os.Process.getGidForName("") + 1989;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The thread-priority shift is always 0, so the key char is 0, and the elapsed-realtime
        // sign adds to the base length 22.
        handlerMap.put(decodeString(offset, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22, key).intern(), new ImpressionHandler(24));

        key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 28293);
        offset = 2010 - TextUtils.indexOf("", '0');
        float minVolume1 = AudioTrack.getMinVolume();
        // The minimum-volume sign is subtracted from the base length 24, giving 24 chars when that
        // volume is 0.
        handlerMap.put(decodeString(offset, 24 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1), key).intern(), new ImpressionHandler(11));

        float length2 = PointF.length(0.0F, 0.0F);
        key = (char) (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
        // PointF.length(0, 0) is 0.0, giving key char 0; the last key ends at index 2035 + 18 - 1
        // = 2052, the final slot of the table.
        handlerMap.put(decodeString(2035 - TextUtils.indexOf("", "", 0, 0), TextUtils.indexOf("", '0') + 19, key).intern(), new ImpressionHandler(10));

        // The counter advances once, after every entry is stored; with cursor at 0, prevCursor
        // becomes 65.
        prevCursor = (cursor + 65) % 128;

        return handlerMap;
    }

    static {
        // The size matches the highest index this class reads in getHandlerMap, 2052, so the table
        // is exactly long enough for those slices.
        char[] table = new char[2053];
        // Runs once when the class is initialized, before any static method or constructor of this
        // class, so decodeString never reads an unfilled table.
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", table, 0, 2053);
        // The field is set only after filling, so charTable refers to the complete table from the
        // start.
        charTable = table;
    }

    /**
     * Returns the AppLovin broadcast manager for the context through
     * AppLovinBroadcastManager.getInstance, advancing prevCursor before the call and cursor after
     * it.
     */
    public static AppLovinBroadcastManager getBroadcastManager(final Context context) {
        int step = cursor + 33;
        prevCursor = step % 128;
        int parity = step % 2;
        AppLovinBroadcastManager bmRaw = AppLovinBroadcastManager.getInstance(context);
        if (parity == 0) {
            int unused = 23 / 0;
        }
        int step2 = prevCursor + 39;
        cursor = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return bmRaw;
    }

    /**
     * Subscribes a new CommunicatorSubscriber, tagged with id, to the topic on the AppLovin
     * communicator for the context; each call creates a separate subscriber object, so two calls
     * with the same id and topic subscribe two objects.
     */
    public static void subscribeToCommunicator(final Context context, final String id, final String topic) {
        AppLovinCommunicator communicator = AppLovinCommunicator.getInstance(context);
        CommunicatorSubscriber subscriber = new CommunicatorSubscriber();
        // The id is assigned before subscribe is called, so it is already set when the
        // communicator receives the subscriber.
        subscriber.id = id;
        communicator.subscribe(subscriber, topic);
        int step = prevCursor + 67;
        cursor = step % 128;
        if (step % 2 != 0) {
            int unused = 72 / 0;
        }
    }

    /**
     * Installs the listener on the native ad; the cast is to the parameter's own declared type and
     * changes nothing.
     */
    public static void setNativeEventListener(AppLovinNativeAdImpl appLovinNativeAdBase, AppLovinNativeAdEventListener appLovinNativeAd) {
        cursor = (prevCursor + 47) % 128;
        // A null ad here throws NullPointerException before any counter after the call is updated.
        appLovinNativeAdBase.setEventListener((AppLovinNativeAdEventListener) appLovinNativeAd);
        int step = cursor + 45;
        prevCursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns false at once for a null ad; otherwise the result is whether the ad's type equals
     * AppLovinAdType.INCENTIVIZED.
     */
    public static boolean isIncentivized(AppLovinAd appLovinAd) {
        if (appLovinAd == null) {
            return false;
        } else {
            cursor = (prevCursor + 97) % 128;
            // equals is called on the ad's type, so the comparison goes through the type object's
            // own equals method.
            if (appLovinAd.getType().equals(AppLovinAdType.INCENTIVIZED)) {
                int step = prevCursor + 119;
                cursor = step % 128;
                if (step % 2 != 0) {
                    int unused = 71 / 0;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Reads the creative id from a MAX ad; a null ad throws NullPointerException after cursor has
     * already advanced.
     */
    public static String getCreativeId(MaxAd maxAd) {
        cursor = (prevCursor + 29) % 128;
        String string = maxAd.getCreativeId();
        int step = cursor + 41;
        prevCursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return string;
    }

    /**
     * Returns the controller that backs an AppLovinAdView, which setDisplayListener takes as its
     * first argument.
     */
    public static AdViewController getAdViewController(AppLovinAdView appLovinAdView) {
        int step = cursor + 93;
        prevCursor = step % 128;
        if (step % 2 == 0) {
            appLovinAdView.getAdViewController();
            throw null;
        }
        return appLovinAdView.getAdViewController();
    }

    /**
     * Returns the ad's numeric id, advancing prevCursor from cursor by 31.
     */
    public static long getAdIdNumber(AppLovinAd appLovinAd) {
        int step = cursor + 31;
        prevCursor = step % 128;
        if (step % 2 == 0) {
            long adIdNumber = appLovinAd.getAdIdNumber();
            int unused = 32 / 0;
            return adIdNumber;
        }
        return appLovinAd.getAdIdNumber();
    }

    /**
     * Returns the ad's size object, advancing cursor from prevCursor by 117.
     */
    public static AppLovinAdSize getAdSize(AppLovinAd appLovinAd) {
        int step = prevCursor + 117;
        cursor = step % 128;
        if (step % 2 != 0) {
            appLovinAd.getSize();
            throw null;
        }
        return appLovinAd.getSize();
    }

    /**
     * Returns whether the ad is a video ad; the value is read once and kept in videoAd before both
     * counter updates.
     */
    public static boolean isVideoAd(AppLovinAd appLovinAd) {
        int step = cursor + 87;
        prevCursor = step % 128;
        int parity = step % 2;
        boolean videoAd = appLovinAd.isVideoAd();
        if (parity == 0) {
            int unused = 40 / 0;
        }
        int step2 = cursor + 43;
        prevCursor = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return videoAd;
    }

    /**
     * Sets the display listener on an ad view controller, such as one returned by
     * getAdViewController.
     */
    public static void setDisplayListener(AdViewController adViewController, AppLovinAdDisplayListener appLovinAdDisplayListener) {
        cursor = (prevCursor + 73) % 128;
        adViewController.setAdDisplayListener((AppLovinAdDisplayListener) appLovinAdDisplayListener);
        int step = cursor + 41;
        prevCursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }
}
