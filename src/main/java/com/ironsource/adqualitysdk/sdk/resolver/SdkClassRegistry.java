/*
 * Resolves classes of the Smaato ad SDK from XOR-masked names, builds a map of handler objects
 * keyed by masked strings, and reports the SDK version, all for the AbstractClassRegistry base.
 * findClassByName switches on the incoming string's hash and then confirms the exact name, either
 * by rebuilding a slice of encodedChars with decodeString and comparing it, or through an external
 * check on the same slice parameters. createServices builds every one of its map keys with
 * decodeString. The static helpers at the end each forward to one getter, public field or setter
 * of an SDK object. Most methods read and rewrite the shared counters rotationIndex and
 * rotationSeed, while decodeString keeps its loop position in shared state guarded by
 * DecodeState.lock.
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.model.BannerAdRequest;
import com.smaato.sdk.banner.model.soma.BannerSomaRemoteSource;
import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.ad.AdObject;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.BaseAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.api.ApiAdResponse;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.framework.SimpleModuleInterface;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.AdResponseParser;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdResponseParser;
import com.smaato.sdk.core.mvvm.model.soma.SomaAdRequest;
import com.smaato.sdk.core.mvvm.model.soma.SomaRemoteSource;
import com.smaato.sdk.core.mvvm.model.video.VideoResourceCache;
import com.smaato.sdk.core.mvvm.model.video.VideoWrappedInRichMediaAdResponseParser;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.ui.WatermarkImageButton;
import com.smaato.sdk.core.util.Metadata;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.interstitial.AdEvent;
import com.smaato.sdk.interstitial.DiInterstitial;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialAdBase;
import com.smaato.sdk.interstitial.InterstitialBase;
import com.smaato.sdk.interstitial.InterstitialServerAdFormatResolvingFunction;
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin;
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.model.InterstitialAdRequest;
import com.smaato.sdk.interstitial.model.soma.InterstitialSomaRemoteSource;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotificationsInterface;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdViewModel;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.injections.RewardedAdsModuleInterface;
import com.smaato.sdk.rewarded.repository.RetainedAdPresenterRepository;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;
import com.smaato.sdk.rewarded.widget.RewardedInterstitialAdActivity;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;
import com.smaato.sdk.video.ad.VastParsingResult;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VastCompanionScenario;
import com.smaato.sdk.video.vast.model.VastMediaFileScenario;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;
import com.smaato.sdk.video.vast.model.VastScenarioResourceData;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;
import com.smaato.sdk.video.vast.player.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;
import com.smaato.sdk.video.vast.widget.companion.CompanionPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.HashMap;

/**
 * Final class whose overrides are all final, so the lookup table in findClassByName and the keys
 * and values in createServices are the whole behaviour of this registry; only the constructor's
 * argument reaches the base class.
 */
public final class SdkClassRegistry extends AbstractClassRegistry {

    /**
     * Shared counter written by findClassByName, createServices, getSdkVersion and the static
     * helpers; every write in this class stores a remainder mod 128 of a non-negative sum, so the
     * values it holds stay in 0..127.
     */
    public static int rotationIndex;
    /**
     * Partner counter to rotationIndex, starting at 1; each write in this class is also a sum
     * taken mod 128. Each method adds its own constant to one counter and writes the result into
     * the other, so results depend on the order of earlier calls.
     */
    public static int rotationSeed = 1;
    /**
     * Char table that decodeString reads slices from; it is never written after class
     * initialisation, and every slice requested in this class must fit inside its 3078 chars.
     */
    public static final char[] encodedChars;
    /**
     * Mixed into each decoded char as position * decodeKey; only the low 16 bits of the final XOR
     * survive the cast to char, so the higher bits of the product never reach the result.
     */
    public static final long decodeKey;

    static {
        // The length 3078 bounds every slice: a decodeString call with start + length above 3078
        // throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[3078];
        // The table is filled by this helper call before the field is assigned, and class
        // initialisation completes before any static method or constructor of this class runs, so
        // decodeString always sees the finished table.
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", chars, 0, 3078);
        encodedChars = chars;
        decodeKey = -239593787757996711L;
    }

    /**
     * Forwards its argument unchanged to the base constructor; this class adds no instance state
     * of its own.
     */
    public SdkClassRegistry(String str) {
        super(str);
    }

    // Maps an encoded class name to the matching SDK class, or null when unknown.
    @Override
    public final Class findClassByName(String str) {
        // A string whose hash matches no case falls to default and yields null without any
        // decoding work, and a null argument throws NullPointerException here from hashCode. A
        // hash only narrows the candidates, so each case confirms the exact string before
        // returning a class; two different strings with the same hash reach the same case, and
        // only the confirmed one gets a class.
        switch (str.hashCode()) {
            case -2049897434:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The key is the sign of the zoom-controls timeout minus one: a positive
                    // timeout gives 1 - 1 = 0, while a zero timeout gives (char) -1, which is
                    // 0xFFFF, so the decoded slice changes with that platform value.
                    char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    // The confirmation rebuilds the slice with decodeString and compares contents
                    // with equals; intern only places the decoded string in the pool and has no
                    // effect on whether the comparison succeeds.
                    if (str.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 626, KeyEvent.normalizeMetaState(0) + 11,
                            c).intern())) {
                        return VideoClicks.class;
                    }
                    return null;
                }
            case -1900544603:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    // Start offset for the external check: 1344 plus the packed-position type of
                    // 0L.
                    int i = ExpandableListView.getPackedPositionType(0L) + 1344;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Here the exact match is handed to the external check with the sign term, the
                    // constant 26, the key c, the start i and str; a false result ends the case
                    // with null and leaves both counters untouched.
                    if (com.google.android.gms.internal.consent_sdk.a.s(complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1, 26, c, i, str)) {
                        // On a match rotationIndex becomes (rotationSeed + 93) % 128, and the
                        // parity of that unreduced sum picks the class; from the initial
                        // rotationSeed of 1 the sum is 94, which is even, so
                        // InterstitialAdBaseDelegate is returned.
                        int i1 = rotationSeed + 93;
                        rotationIndex = i1 % 128;
                        if (i1 % 2 != 0) {
                            return Advertiser.class;
                        }
                        return InterstitialAdBaseDelegate.class;
                    }
                    return null;
                }
            case -1861698122:
                {
                    // Key 15462 plus the long-press timeout shifted right by 16 bits; start 368
                    // plus the double-tap timeout shifted the same way.
                    char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 15462);
                    int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 368;
                    // The t form of the external check takes its fixed constant first and the
                    // platform-derived term second, the reverse of the s form used in other cases;
                    // the two forms are not interchangeable when a case is added or edited.
                    if (com.google.android.gms.internal.consent_sdk.a.t(28,
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24, c, i, str)) {
                        return InterstitialVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1769924254:
                {
                    char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 35630);
                    int i = 771 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getScrollBarSize() >> 8, 8, c,
                            i, str)) {
                        return AdObject.class;
                    }
                    return null;
                }
            case -1677935844:
                {
                    char c = (char) (TextUtils.getOffsetAfter("", 0) + 39382);
                    if (str.equals(decodeString(511 - ExpandableListView.getPackedPositionGroup(0L), 11 - Color.green(0), c).intern())) {
                        // rotationIndex becomes (rotationSeed + 125) % 128 on a match; from the
                        // initial rotationSeed of 1 the sum is 126, even, so VideoPlayer is
                        // returned, and an odd sum would return InterstitialAdBaseDelegate
                        // instead.
                        int i = rotationSeed + 125;
                        rotationIndex = i % 128;
                        if (i % 2 != 0) {
                            return InterstitialAdBaseDelegate.class;
                        }
                        return VideoPlayer.class;
                    }
                    return null;
                }
            case -1675718270:
                {
                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction with a zero complex value gives a sign term that is
                    // subtracted from 2118 to form the start offset.
                    int i = 2118 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.s(android.os.Process.myTid() >> 22, 25, c, i, str)) {
                        // Fully qualified because the simple name EventListener is imported from
                        // the rewarded package; this case returns the interstitial package's
                        // EventListener.
                        return com.smaato.sdk.interstitial.EventListener.class;
                    }
                    return null;
                }
            case -1674650815:
                {
                    char c = (char) TextUtils.getOffsetAfter("", 0);
                    int i = 330 - Color.red(0);
                    if (com.google.android.gms.internal.consent_sdk.a.t(27,
                            ViewConfiguration.getPressedStateDuration() >> 16, c, i, str)) {
                        // InterstitialModuleInterface is also returned by the cases for hashes
                        // 496581789 and 884316988, so several masked names resolve to the same
                        // class.
                        return InterstitialModuleInterface.class;
                    }
                    return null;
                }
            case -1605194088:
                {
                    char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int i = 747 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getScrollBarSize() >> 8, 24,
                            c, i, str)) {
                        return RewardedVideoAdPresenter.class;
                    }
                    return null;
                }
            case -1584225191:
                {
                    char c = (char) (TextUtils.indexOf("", "") + 17860);
                    int i = 806 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.t(38, TextUtils.lastIndexOf("", '0', 0, 0), c, i,
                            str)) {
                        // BannerView is also the result for hash 961844241; the two cases use
                        // different slices and keys.
                        return BannerView.class;
                    }
                    return null;
                }
            case -1583575161:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) (37110 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    int i = 420 - TextUtils.getTrimmedLength("");
                    if (com.google.android.gms.internal.consent_sdk.a.t(52,
                            ViewConfiguration.getDoubleTapTimeout() >> 16, c, i, str)) {
                        // SmaatoSdkBrowserActivity is also returned for hash 1529031602, again
                        // through a different slice and key.
                        return SmaatoSdkBrowserActivity.class;
                    }
                    return null;
                }
            case -1571835843:
                {
                    char c = (char) (KeyEvent.normalizeMetaState(0) + 12305);
                    if (str.equals(decodeString(1158 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.getTrimmedLength("") + 16, c)
                            .intern())) {
                        return InterstitialBase.class;
                    }
                    return null;
                }
            case -1503687848:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 25953);
                    int i = 486 - TextUtils.indexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.t(23, (byte) KeyEvent.getModifierMetaStateMask(),
                            c, i, str)) {
                        return VastVideoPlayerPresenter.class;
                    }
                    return null;
                }
            case -1440136784:
                {
                    char c = (char) (38482 - ExpandableListView.getPackedPositionGroup(0L));
                    int i = 585 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.s(elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1, 20, c, i, str)) {
                        return VastCompanionScenario.class;
                    }
                    return null;
                }
            case -1436015311:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7853);
                    // Thread priority plus 20, shifted right by 6, is added to 1453 to form the
                    // start; the length is 16 plus makeMeasureSpec(0, 0).
                    if (str.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 1453,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 16, c).intern())) {
                        return SomaRemoteSource.class;
                    }
                    return null;
                }
            case -1402220894:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    if (str.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 1955,
                            ExpandableListView.getPackedPositionGroup(0L) + 20, c).intern())) {
                        // Fully qualified: this is the LifecycleListener nested in the vastplayer
                        // package's VideoPlayer, distinct from the imported vast.player
                        // VideoPlayer.LifecycleListener returned for hash -1219148258.
                        return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.LifecycleListener.class;
                    }
                    return null;
                }
            case -1341412401:
                {
                    char c = (char) (60083 - ExpandableListView.getPackedPositionType(0L));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = 1371 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.t(21, TextUtils.getCapsMode("", 0, 0), c, i, str)) {
                        return SmaatoSdkViewDelegate.class;
                    }
                    return null;
                }
            case -1233246005:
                {
                    char c = (char) View.combineMeasuredStates(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i = 699 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getFadingEdgeLength() >> 16,
                            29, c, i, str)) {
                        return RetainedAdPresenterRepository.class;
                    }
                    return null;
                }
            case -1219148258:
                {
                    char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20888);
                    if (str.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 779,
                            android.os.Process.getGidForName("") + 18, c).intern())) {
                        // Uses the imported VideoPlayer from the vast.player package; the other
                        // LifecycleListener lookup, for hash -1402220894, returns the vastplayer
                        // one.
                        return VideoPlayer.LifecycleListener.class;
                    }
                    return null;
                }
            case -1087751373:
                {
                    char c = (char) (62656 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int i = 858 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    if (com.google.android.gms.internal.consent_sdk.a.t(22, ViewConfiguration.getScrollBarSize() >> 8,
                            c, i, str)) {
                        return RichMediaAdContentView.class;
                    }
                    return null;
                }
            case -1071862731:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // The thread CPU time is compared with -1, not 0, so any non-negative time
                    // gives 1 and the key is 4196; only a time below -1 would give 4194.
                    char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 4195);
                    int i = 2034 - TextUtils.lastIndexOf("", '0', 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The sign of uptimeMillis is passed as the external check's second argument;
                    // a positive uptime passes 1.
                    if (com.google.android.gms.internal.consent_sdk.a.t(25,
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, c, i, str)) {
                        return VastScenarioCreativeData.class;
                    }
                    return null;
                }
            case -1040892388:
                {
                    char c = (char) (18115 - TextUtils.indexOf("", ""));
                    if (str.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 1992, KeyEvent.normalizeMetaState(0) + 12, c)
                            .intern())) {
                        return VastScenario.class;
                    }
                    return null;
                }
            case -1025547468:
                {
                    char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 33307);
                    if (str.equals(decodeString(1322 - KeyEvent.normalizeMetaState(0), 22 - TextUtils.getOffsetBefore("", 0), c)
                            .intern())) {
                        return InterstitialAdDelegate.class;
                    }
                    return null;
                }
            case -1013665366:
                {
                    char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    if (str.equals(decodeString(923 - View.MeasureSpec.getMode(0), TextUtils.getOffsetBefore("", 0) + 17, c).intern())) {
                        return RichMediaAdObject.class;
                    }
                    return null;
                }
            case -920640106:
                {
                    char c = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    if (str.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 1582, 18 - Drawable.resolveOpacity(0, 0), c)
                            .intern())) {
                        return RewardedAdDelegate.class;
                    }
                    return null;
                }
            case -787846165:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    // Key 49541 minus the sign of the minimum track volume; a minimum of 0.0 gives
                    // 0 and leaves the key at 49541.
                    char c = (char) (49541 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                    int i = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1546;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.t(37,
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, c, i, str)) {
                        return RewardedAdEventListenerNotifications.class;
                    }
                    return null;
                }
            case -742272100:
                {
                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int i = 1790 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getScrollBarSize() >> 8, 39,
                            c, i, str)) {
                        return VideoWrappedInRichMediaAdResponseParser.class;
                    }
                    return null;
                }
            case -712253219:
                {
                    // Both the key and the start shift the process and thread ids right by 22
                    // bits, so any id below 2^22 adds nothing to either value.
                    char c = (char) (android.os.Process.myPid() >> 22);
                    int i = (android.os.Process.myTid() >> 22) + 900;
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getLongPressTimeout() >> 16,
                            23, c, i, str)) {
                        // Returns the EventListener nested in BannerView, not either imported
                        // EventListener.
                        return BannerView.EventListener.class;
                    }
                    return null;
                }
            case -589175173:
                {
                    char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 11452);
                    int i = TextUtils.indexOf("", "", 0, 0) + 845;
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getTapTimeout() >> 16, 13, c,
                            i, str)) {
                        return AdContentView.class;
                    }
                    return null;
                }
            case -572702516:
                {
                    char c = (char) (android.os.Process.getGidForName("") + 61917);
                    int i = 1747 - (ViewConfiguration.getScrollBarSize() >> 8);
                    if (com.google.android.gms.internal.consent_sdk.a.t(8, TextUtils.lastIndexOf("", '0', 0, 0), c, i,
                            str)) {
                        return AdRequest.class;
                    }
                    return null;
                }
            case -541270242:
                {
                    char c = (char) (View.combineMeasuredStates(0, 0) + 8830);
                    int i = 972 - KeyEvent.getDeadChar(0, 0);
                    // This case uses the three-argument lastIndexOf, while other cases use the
                    // four-argument form; both search an empty string.
                    if (com.google.android.gms.internal.consent_sdk.a.t(12, TextUtils.lastIndexOf("", '0', 0), c, i, str)) {
                        // On a match rotationSeed becomes (rotationIndex + 109) % 128, and the
                        // parity of the sum decides the result: odd returns ApiAdResponse and even
                        // returns null despite the match. From the initial rotationIndex of 0 the
                        // sum is 109, odd, so ApiAdResponse is returned.
                        int i1 = rotationIndex + 109;
                        rotationSeed = i1 % 128;
                        if (i1 % 2 == 0) {
                            return null;
                        }
                        return ApiAdResponse.class;
                    }
                    return null;
                }
            case -520974940:
                {
                    char c = (char) Gravity.getAbsoluteGravity(0, 0);
                    int i = 1736 - TextUtils.indexOf("", '0', 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            10, c, i, str)) {
                        return AdResponse.class;
                    }
                    return null;
                }
            case -385360049:
                {
                    char c = (char) (11585 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    int i = 691 - Drawable.resolveOpacity(0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1, 8, c, i, str)) {
                        return Metadata.class;
                    }
                    return null;
                }
            case -323297896:
                {
                    char c = (char) (TextUtils.indexOf("", "") + 14658);
                    int i = View.resolveSizeAndState(0, 0, 0) + 606;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.s(elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1, 19, c, i, str)) {
                        return VastElementPresenter.class;
                    }
                    return null;
                }
            case -284636416:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    // Key 57099 plus the sign of the packed group position for group 0.
                    char c = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 57099);
                    int i = 1669 - View.combineMeasuredStates(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(View.resolveSizeAndState(0, 0, 0), 15, c, i, str)) {
                        return BannerAdRequest.class;
                    }
                    return null;
                }
            case -273562919:
                {
                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int i = View.resolveSizeAndState(0, 0, 0) + 955;
                    if (com.google.android.gms.internal.consent_sdk.a.t(16, TextUtils.indexOf("", '0', 0), c, i, str)) {
                        return BannerAdPresenter.class;
                    }
                    return null;
                }
            case -270120119:
                {
                    char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int i = 1868 - (KeyEvent.getMaxKeyCode() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 28, c, i, str)) {
                        return MvvmCommonInterface.class;
                    }
                    return null;
                }
            case -19118816:
                {
                    char c = (char) (39153 - Drawable.resolveOpacity(0, 0));
                    if (str.equals(decodeString(1829 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            18 - KeyEvent.normalizeMetaState(0), c).intern())) {
                        return ImageAdContentView.class;
                    }
                    return null;
                }
            case -6319260:
                {
                    // PointF.length(0, 0) is the length of a zero vector, 0.0, so the key c is 0
                    // in this case.
                    float length = PointF.length(0.0F, 0.0F);
                    char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int i = TextUtils.indexOf("", "") + 1216;
                    if (com.google.android.gms.internal.consent_sdk.a.t(27, android.os.Process.myTid() >> 22, c, i, str)) {
                        return InterstitialAdBaseViewModel.class;
                    }
                    return null;
                }
            case 8254577:
                {
                    char c = (char) (TextUtils.indexOf("", '0', 0) + 22851);
                    int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 316;
                    if (com.google.android.gms.internal.consent_sdk.a.s(android.os.Process.myTid() >> 22, 14, c, i, str)) {
                        return DiInterstitial.class;
                    }
                    return null;
                }
            case 35040560:
                {
                    char c = (char) Color.argb(0, 0, 0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    // With a zero-length vector the sign term is 0, so the slice starts at 472;
                    // Color.alpha(0) is 0, so the length is 15.
                    if (str.equals(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 472, 15 - Color.alpha(0), c).intern())) {
                        return VastVideoPlayer.class;
                    }
                    return null;
                }
            case 38686469:
                {
                    char c = (char) (47489 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                    if (str.equals(decodeString(1011 - View.combineMeasuredStates(0, 0), 55 - Color.red(0), c).intern())) {
                        // The imported InterstitialAdActivity comes from the interstitial.view
                        // package; hash 578263171 maps to it too, while hashes 794130622 and
                        // 847197472 return the class of the same simple name in the interstitial
                        // package.
                        return InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 73990117:
                {
                    char c = (char) (39285 - android.os.Process.getGidForName(""));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Once elapsedRealtime is positive the start is 1 - 1 = 0, and
                    // MeasureSpec.getMode(0) is 0, so the name is the first 9 chars of the table,
                    // decoded with key 39285 minus getGidForName("").
                    if (str.equals(decodeString(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            9 - View.MeasureSpec.getMode(0), c).intern())) {
                        return SmaatoSdk.class;
                    }
                    return null;
                }
            case 114527097:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 33262);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decodeString(1773 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            TextUtils.getOffsetAfter("", 0) + 18, c).intern())) {
                        return VideoResourceCache.class;
                    }
                    return null;
                }
            case 144295720:
                {
                    char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    if (str.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 1915, View.MeasureSpec.getMode(0) + 27, c)
                            .intern())) {
                        // Fully qualified presenter from the vastplayer package; the imported
                        // VastVideoPlayerPresenter from vast.player is returned for hash
                        // -1503687848.
                        return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter.class;
                    }
                    return null;
                }
            case 181475721:
                {
                    char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5607);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (str.equals(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 879, 20 - Color.alpha(0),
                            c).intern())) {
                        return WatermarkImageButton.class;
                    }
                    return null;
                }
            case 204897024:
                {
                    char c = (char) (Color.red(0) + 20607);
                    if (str.equals(decodeString((ViewConfiguration.getTapTimeout() >> 16) + 1391, View.resolveSize(0, 0) + 21, c)
                            .intern())) {
                        return InterstitialAdRequest.class;
                    }
                    return null;
                }
            case 216348240:
                {
                    char c = (char) (KeyEvent.keyCodeFromString("") + 6548);
                    int i = View.getDefaultSize(0, 0) + 1896;
                    if (com.google.android.gms.internal.consent_sdk.a.t(17, TextUtils.indexOf("", '0', 0, 0), c, i, str)) {
                        // rotationIndex becomes (rotationSeed + 49) % 128; from rotationSeed 1 the
                        // sum is 50, even, so the vastplayer VastVideoPlayer is returned, and an
                        // odd sum returns InterstitialAdRequest.
                        int i1 = rotationSeed + 49;
                        rotationIndex = i1 % 128;
                        if (i1 % 2 != 0) {
                            return InterstitialAdRequest.class;
                        }
                        return com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.class;
                    }
                    return null;
                }
            case 280670893:
                {
                    char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 60059);
                    int i = 194 - TextUtils.indexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(TextUtils.lastIndexOf("", '0', 0), 32, c, i, str)) {
                        // Returns the Listener nested in InterstitialAdPresenter; the same type is
                        // the parameter of setPresenterListener.
                        return InterstitialAdPresenter.Listener.class;
                    }
                    return null;
                }
            case 305949075:
                {
                    char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10161);
                    int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1527;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.t(20,
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, c, i, str)) {
                        return RewardedAdViewModel.class;
                    }
                    return null;
                }
            case 312751073:
                {
                    char c = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 58373);
                    int i = 1975 - View.combineMeasuredStates(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getTouchSlop() >> 8, 17, c, i,
                            str)) {
                        return VastParsingResult.class;
                    }
                    return null;
                }
            case 320151695:
                {
                    char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 38713);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 227;
                    long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(packedPositionForChild1 < 0L ? -1
                            : packedPositionForChild1 == 0L ? 0 : 1, 15, c, i, str)) {
                        // On a match only rotationSeed is rewritten, to (rotationIndex + 23) %
                        // 128; the returned class does not depend on the counters.
                        rotationSeed = (rotationIndex + 23) % 128;
                        return InterstitialAd.class;
                    }
                    return null;
                }
            case 349056031:
                {
                    char c = (char) (11691 - TextUtils.indexOf("", '0', 0));
                    // getMirror('0') returns '0', which is 48, so the length is 83 - 48 = 35
                    // chars, starting at 1287 minus getDeadChar(0, 0).
                    if (str.equals(decodeString(1287 - KeyEvent.getDeadChar(0, 0), 83 - AndroidCharacter.getMirror('0'), c).intern())) {
                        return EventListenerNotificationsInterface.class;
                    }
                    return null;
                }
            case 452090875:
                {
                    char c = (char) (45424 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                    int i = 1506 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    if (com.google.android.gms.internal.consent_sdk.a.t(20, TextUtils.indexOf("", '0', 0, 0), c, i, str)) {
                        return SimpleModuleInterface.class;
                    }
                    return null;
                }
            case 488451095:
                {
                    char c = (char) (28556 - (KeyEvent.getMaxKeyCode() >> 16));
                    int i = View.resolveSize(0, 0) + 283;
                    if (com.google.android.gms.internal.consent_sdk.a.t(7,
                            ViewConfiguration.getDoubleTapTimeout() >> 16, c, i, str)) {
                        return AdEvent.class;
                    }
                    return null;
                }
            case 496581789:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0') + 55919);
                    int i = 1469 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.t(37, ViewConfiguration.getScrollBarSize() >> 8,
                            c, i, str)) {
                        // Second hash that resolves to InterstitialModuleInterface, through the t
                        // form of the check with its own key and start.
                        return InterstitialModuleInterface.class;
                    }
                    return null;
                }
            case 578263171:
                {
                    char c = (char) View.resolveSizeAndState(0, 0, 0);
                    if (str.equals(decodeString(985 - View.getDefaultSize(0, 0), 26 - View.MeasureSpec.makeMeasureSpec(0, 0), c)
                            .intern())) {
                        return InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 588580693:
                {
                    char c = (char) TextUtils.getCapsMode("", 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = 291 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.t(26, android.os.Process.myTid() >> 22, c, i, str)) {
                        return InterstitialAdLoaderPlugin.class;
                    }
                    return null;
                }
            case 597879523:
                {
                    char c = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20386);
                    int i = 1755 - MotionEvent.axisFromString("");
                    if (com.google.android.gms.internal.consent_sdk.a.t(16, ViewConfiguration.getJumpTapTimeout() >> 16,
                            c, i, str)) {
                        return AdResponseParser.class;
                    }
                    return null;
                }
            case 623119894:
                {
                    char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    // Start 522 minus getDeadChar(0, 0), length 17 minus keyCodeFromString("");
                    // the key comes from the scroll default delay shifted right by 16 bits.
                    if (str.equals(decodeString(522 - KeyEvent.getDeadChar(0, 0), 17 - KeyEvent.keyCodeFromString(""), c).intern())) {
                        return SystemMediaPlayer.class;
                    }
                    return null;
                }
            case 650807658:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58494);
                    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 672;
                    if (com.google.android.gms.internal.consent_sdk.a.t(20,
                            ViewConfiguration.getLongPressTimeout() >> 16, c, i, str)) {
                        // On a match rotationIndex is set to (rotationSeed + 27) % 128 before
                        // StateMachine.Listener is returned; the result does not depend on the
                        // counters.
                        rotationIndex = (rotationSeed + 27) % 128;
                        return StateMachine.Listener.class;
                    }
                    return null;
                }
            case 675758650:
                {
                    char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int i = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1261;
                    if (com.google.android.gms.internal.consent_sdk.a.t(25, TextUtils.indexOf("", '0', 0), c, i, str)) {
                        return EventListenerNotifications.class;
                    }
                    return null;
                }
            case 676623548:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodeString(2083 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            14 - TextUtils.getTrimmedLength(""), c).intern())) {
                        return StaticResource.class;
                    }
                    return null;
                }
            case 702241176:
                {
                    char c = (char) View.combineMeasuredStates(0, 0);
                    if (str.equals(decodeString(1636 - Color.green(0), 15 - Color.blue(0), c).intern())) {
                        return BannerViewModel.class;
                    }
                    return null;
                }
            case 794130622:
                {
                    char c = (char) Drawable.resolveOpacity(0, 0);
                    int i = View.getDefaultSize(0, 0) + 9;
                    if (com.google.android.gms.internal.consent_sdk.a.s(android.os.Process.myTid() >> 22, 22, c, i, str)) {
                        // Fully qualified InterstitialAdActivity from the interstitial package,
                        // not the imported interstitial.view class; hash 847197472 returns this
                        // same class.
                        return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 812241244:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char c = (char) (12140 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                    int i = TextUtils.indexOf("", '0', 0) + 540;
                    if (com.google.android.gms.internal.consent_sdk.a.t(21, TextUtils.lastIndexOf("", '0', 0, 0), c, i,
                            str)) {
                        return CompanionPresenterImpl.class;
                    }
                    return null;
                }
            case 835423389:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // Like the case for hash -1071862731, the thread time is compared with -1; a
                    // non-negative time gives 1, and 1 - 1 makes the key 0.
                    char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
                    if (str.equals(decodeString((android.os.Process.myTid() >> 22) + 1706, 31 - Drawable.resolveOpacity(0, 0), c)
                            .intern())) {
                        return BannerModuleInterface.class;
                    }
                    return null;
                }
            case 846122526:
                {
                    char c = (char) Color.green(0);
                    int i = TextUtils.getCapsMode("", 0, 0) + 1847;
                    if (com.google.android.gms.internal.consent_sdk.a.t(21,
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, c, i, str)) {
                        // On a match rotationSeed becomes (rotationIndex + 23) % 128;
                        // ImageAdResponseParser is returned regardless.
                        rotationSeed = (rotationIndex + 23) % 128;
                        return ImageAdResponseParser.class;
                    }
                    return null;
                }
            case 847197472:
                {
                    char c = (char) (android.os.Process.myTid() >> 22);
                    if (str.equals(decodeString(31 - TextUtils.indexOf("", "", 0), 50 - KeyEvent.getDeadChar(0, 0), c).intern())) {
                        return com.smaato.sdk.interstitial.InterstitialAdActivity.class;
                    }
                    return null;
                }
            case 847587288:
                {
                    char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46523);
                    int i = 561 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.t(24, ViewConfiguration.getWindowTouchSlop() >> 8,
                            c, i, str)) {
                        return VastElementPresenterImpl.class;
                    }
                    return null;
                }
            case 884316988:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    if (str.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 647,
                            12 - TextUtils.getOffsetAfter("", 0), c).intern())) {
                        // rotationIndex becomes (rotationSeed + 65) % 128; from rotationSeed 1 the
                        // sum is 66, even, so AdInteractor is returned, and an odd sum gives
                        // InterstitialModuleInterface.
                        int i = rotationSeed + 65;
                        rotationIndex = i % 128;
                        if (i % 2 != 0) {
                            return InterstitialModuleInterface.class;
                        }
                        return AdInteractor.class;
                    }
                    return null;
                }
            case 916971807:
                {
                    char c = (char) TextUtils.indexOf("", "", 0);
                    if (str.equals(decodeString(1243 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            TextUtils.getOffsetAfter("", 0) + 18, c).intern())) {
                        // Only rotationSeed changes here, to (rotationIndex + 111) % 128, before
                        // SmaatoSdkViewModel is returned.
                        rotationSeed = (rotationIndex + 111) % 128;
                        return SmaatoSdkViewModel.class;
                    }
                    return null;
                }
            case 961844241:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // After boot elapsedRealtime is positive, so 1 - 1 gives key 0; the start is
                    // 796 plus the sign of the packed group position.
                    char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 796;
                    if (com.google.android.gms.internal.consent_sdk.a.t(9, TextUtils.lastIndexOf("", '0', 0, 0), c, i,
                            str)) {
                        return BannerView.class;
                    }
                    return null;
                }
            case 967684716:
                {
                    char c = (char) (View.combineMeasuredStates(0, 0) + 12352);
                    int i = (ViewConfiguration.getEdgeSlop() >> 16) + 81;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.s(elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1, 29, c, i, str)) {
                        // RewardedInterstitialAdActivity from the rewarded.widget package is also
                        // returned for hash 1512520214; the rewarded.view class of the same name
                        // is returned only at the end of the method.
                        return RewardedInterstitialAdActivity.class;
                    }
                    return null;
                }
            case 973798583:
                {
                    char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decodeString(728 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), Color.green(0) + 19, c)
                            .intern())) {
                        return RewardedAdPresenter.class;
                    }
                    return null;
                }
            case 1060616468:
                {
                    char c = (char) (View.combineMeasuredStates(0, 0) + 46266);
                    if (str.equals(decodeString(2059 - (ViewConfiguration.getScrollBarSize() >> 8),
                            AndroidCharacter.getMirror('0') - 24, c).intern())) {
                        return VastScenarioResourceData.class;
                    }
                    return null;
                }
            case 1119630518:
                {
                    char c = (char) Drawable.resolveOpacity(0, 0);
                    int i = 1651 - View.MeasureSpec.getMode(0);
                    if (com.google.android.gms.internal.consent_sdk.a.t(18,
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, c, i, str)) {
                        return BannerViewDelegate.class;
                    }
                    return null;
                }
            case 1162892950:
                {
                    // getMirror('0') - 48 is 0, so this case decodes with key 0 and only position
                    // * decodeKey alters the table chars.
                    char c = (char) (AndroidCharacter.getMirror('0') - 48);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodeString(660 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            Color.blue(0) + 12, c).intern())) {
                        return StateMachine.class;
                    }
                    return null;
                }
            case 1178278880:
                {
                    char c = (char) (TextUtils.indexOf("", "", 0) + 13533);
                    int i = TextUtils.indexOf("", "", 0) + 2097;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.t(22,
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, c, i, str)) {
                        // EventListener here is the imported rewarded one; the interstitial
                        // EventListener is returned for hash -1675718270.
                        return EventListener.class;
                    }
                    return null;
                }
            case 1266924544:
                {
                    char c = (char) Color.blue(0);
                    if (str.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 1175,
                            KeyEvent.normalizeMetaState(0) + 18, c).intern())) {
                        return InterstitialAdBase.class;
                    }
                    return null;
                }
            case 1348788149:
                {
                    char c = (char) (MotionEvent.axisFromString("") + 1);
                    int i = 1193 - Color.alpha(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.t(24,
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, c, i, str)) {
                        return InterstitialAdViewModel.class;
                    }
                    return null;
                }
            case 1404027096:
                {
                    char c = (char) View.getDefaultSize(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 239;
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 43, c, i, str)) {
                        return InterstitialServerAdFormatResolvingFunction.class;
                    }
                    return null;
                }
            case 1467009488:
                {
                    float maxVolume = AudioTrack.getMaxVolume();
                    char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54099);
                    int i = TextUtils.lastIndexOf("", '0', 0, 0) + 638;
                    if (com.google.android.gms.internal.consent_sdk.a.t(9, TextUtils.indexOf("", '0', 0, 0), c, i, str)) {
                        return VastBeacon.class;
                    }
                    return null;
                }
            case 1512520214:
                {
                    char c = (char) (42249 - TextUtils.lastIndexOf("", '0', 0));
                    int i = (ViewConfiguration.getTapTimeout() >> 16) + 111;
                    if (com.google.android.gms.internal.consent_sdk.a.s(android.os.Process.getThreadPriority(0) + 20
                            >> 6, 61, c, i, str)) {
                        return RewardedInterstitialAdActivity.class;
                    }
                    return null;
                }
            case 1529031602:
                {
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int i = 396 - TextUtils.indexOf("", "", 0);
                    if (com.google.android.gms.internal.consent_sdk.a.t(24, ViewConfiguration.getEdgeSlop() >> 16, c, i,
                            str)) {
                        return SmaatoSdkBrowserActivity.class;
                    }
                    return null;
                }
            case 1607887623:
                {
                    char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int i = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1599;
                    if (com.google.android.gms.internal.consent_sdk.a.t(36, ViewConfiguration.getTouchSlop() >> 8, c, i,
                            str)) {
                        return RewardedAdsModuleInterface.class;
                    }
                    return null;
                }
            case 1682698788:
                {
                    char c = (char) ExpandableListView.getPackedPositionType(0L);
                    int i = 2003 - TextUtils.lastIndexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(TextUtils.lastIndexOf("", '0', 0), 22, c, i, str)) {
                        return VastMediaFileScenario.class;
                    }
                    return null;
                }
            case 1737707748:
                {
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1940;
                    if (com.google.android.gms.internal.consent_sdk.a.t(14, ViewConfiguration.getWindowTouchSlop() >> 8,
                            c, i, str)) {
                        return com.smaato.sdk.video.vast.vastplayer.VideoPlayer.class;
                    }
                    return null;
                }
            case 1758259732:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (16973 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    int i = Color.red(0) + 940;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.s(scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1, 14, c, i, str)) {
                        return BaseAdPresenter.class;
                    }
                    return null;
                }
            case 1839156017:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    char c = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    if (str.equals(decodeString(View.MeasureSpec.getSize(0) + 1066, Color.alpha(0) + 34, c).intern())) {
                        // A match leaves the switch instead of returning, so control reaches the
                        // final return below the switch.
                        break;
                    }
                    return null;
                }
            case 1943455869:
                {
                    char c = (char) View.MeasureSpec.getSize(0);
                    int i = TextUtils.indexOf("", "") + 1425;
                    if (com.google.android.gms.internal.consent_sdk.a.t(27, TextUtils.indexOf("", '0', 0), c, i, str)) {
                        return InterstitialSomaRemoteSource.class;
                    }
                    return null;
                }
            case 2016637657:
                {
                    char c = (char) (android.os.Process.myTid() >> 22);
                    int i = 172 - View.MeasureSpec.getSize(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.t(24,
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, c, i, str)) {
                        return InterstitialAdPresenter.class;
                    }
                    return null;
                }
            case 2025864597:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    int i = 1100 - View.MeasureSpec.getMode(0);
                    if (com.google.android.gms.internal.consent_sdk.a.s(TextUtils.indexOf("", '0', 0), 60, c, i, str)) {
                        // Second case that breaks out on a match; together with hash 1839156017
                        // these are the only paths to the return after the switch.
                        break;
                    }
                    return null;
                }
            case 2065545547:
                {
                    char c = (char) View.MeasureSpec.getMode(0);
                    int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2025;
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getWindowTouchSlop() >> 8, 10,
                            c, i, str)) {
                        return Advertiser.class;
                    }
                    return null;
                }
            case 2067789221:
                {
                    char c = (char) (Color.blue(0) + 55487);
                    int i = 357 - KeyEvent.keyCodeFromString("");
                    if (com.google.android.gms.internal.consent_sdk.a.s(ViewConfiguration.getScrollBarFadeDuration()
                            >> 16, 11, c, i, str)) {
                        return AdPresenter.class;
                    }
                    return null;
                }
            case 2106788284:
                {
                    char c = (char) (-1 - TextUtils.indexOf("", '0'));
                    int i = TextUtils.indexOf("", '0', 0) + 1413;
                    if (com.google.android.gms.internal.consent_sdk.a.t(13,
                            ViewConfiguration.getMaximumDrawingCacheSize() >> 24, c, i, str)) {
                        return SomaAdRequest.class;
                    }
                    return null;
                }
            case 2127198333:
                {
                    char c = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 16081);
                    if (str.equals(decodeString(1684 - Color.argb(0, 0, 0, 0), 22 - Color.blue(0), c).intern())) {
                        // rotationSeed becomes (rotationIndex + 91) % 128; from rotationIndex 0
                        // the sum is 91, odd, so BannerSomaRemoteSource is returned, while an even
                        // sum returns InterstitialAdBaseViewModel.
                        int i = rotationIndex + 91;
                        rotationSeed = i % 128;
                        if (i % 2 == 0) {
                            return InterstitialAdBaseViewModel.class;
                        }
                        return BannerSomaRemoteSource.class;
                    }
                    return null;
                }
            default:
                // Any hash not listed returns null at once, without decoding or touching the
                // counters.
                return null;
        }
        // Reached only by the break in the cases for hashes 1839156017 and 2025864597; returns the
        // rewarded.view RewardedInterstitialAdActivity, not the imported rewarded.widget class.
        return com.smaato.sdk.rewarded.view.RewardedInterstitialAdActivity.class;
    }

    @Override
    public final HashMap createServices() {
        // Every key is a decoded, interned string and each value is built fresh on each call, so
        // callers get a new map with new handler instances each time; a repeated key would replace
        // the earlier value under HashMap's put.
        HashMap servicesMap = new HashMap<>();
        // The slices are laid out back to back: getMirror('0') is 48, so the first key is 62 - 48
        // = 14 chars from 2143, ending where the next key starts at 2157.
        char c = (char) (30485 - AndroidCharacter.getMirror('0'));
        // AdFieldAction is registered under many keys, each with its own int argument; these
        // arguments are the only thing that tells the instances apart.
        servicesMap.put(decodeString(2143 - Color.argb(0, 0, 0, 0), 62 - AndroidCharacter.getMirror('0'), c).intern(), new AdFieldAction(13));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c1 = (char) (49821 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
        // The length 60 - 48 = 12 ends this slice at 2169, which is where the third key begins.
        servicesMap.put(decodeString(TextUtils.getOffsetBefore("", 0) + 2157, 60 - AndroidCharacter.getMirror('0'), c1).intern(), new AdPresenterExtractor());
        char c2 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        // With resolveSize(0, 0) at 0 this key is 12 chars from 2169, ending at 2181, the next
        // start.
        servicesMap.put(decodeString(2169 - (ViewConfiguration.getJumpTapTimeout() >> 16), 12 - View.resolveSize(0, 0), c2).intern(),
                new ServiceFactory());
        char c3 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        // 13 chars from 2181 end at 2194, where the AdFieldAction(27) key begins.
        servicesMap.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 2181, 13 - KeyEvent.normalizeMetaState(0), c3)
                .intern(), new ProviderFactory());
        char c4 = (char) (45018 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        servicesMap.put(decodeString(2194 - (ViewConfiguration.getWindowTouchSlop() >> 8), 30 - TextUtils.indexOf("", "", 0, 0), c4)
                .intern(), new AdFieldAction(27));
        char c5 = (char) View.MeasureSpec.getMode(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The length is 29 minus the sign of the packed child position, so a negative packed value
        // lengthens the slice to 30 and it ends at 2254, the next key's start.
        servicesMap.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2224,
                29 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), c5).intern(),
                new AdFieldAction(26));
        char c6 = (char) TextUtils.indexOf("", "");
        servicesMap.put(decodeString(View.MeasureSpec.getSize(0) + 2254, ExpandableListView.getPackedPositionGroup(0L) + 31, c6).intern(),
                new AdFieldAction(28));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // A positive scroll friction gives 1 - 1 = 0 as the key; a friction of zero would give
        // 0xFFFF.
        char c7 = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        servicesMap.put(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2285,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 24, c7).intern(), new AdFieldAction(29));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c8 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        float maxVolume = AudioTrack.getMaxVolume();
        servicesMap.put(decodeString(2310 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (android.os.Process.myTid() >> 22) + 16,
                c8).intern(), new ResultExtractor(0));
        char c9 = (char) (View.getDefaultSize(0, 0) + 12208);
        // 22 chars from 2325 end at 2347, the start of the ConfigFactory2 key.
        servicesMap.put(decodeString(TextUtils.indexOf("", "") + 2325, 22 - TextUtils.indexOf("", "", 0, 0), c9).intern(), new AdFieldAction(22));
        char c10 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        float length = PointF.length(0.0F, 0.0F);
        servicesMap.put(decodeString((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2347, TextUtils.indexOf("", "") + 27, c10).intern(),
                new ConfigFactory2());
        char c11 = (char) (ExpandableListView.getPackedPositionType(0L) + 2518);
        float minVolume = AudioTrack.getMinVolume();
        // Key 2518 plus the packed type of 0L; length 39 minus keyCodeFromString("").
        servicesMap.put(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2374, 39 - KeyEvent.keyCodeFromString(""), c11)
                .intern(), new SettingsFactory());
        char c12 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 56959);
        servicesMap.put(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 2413, 26 - (ViewConfiguration.getTapTimeout() >> 16),
                c12).intern(), new CacheFactory());
        char c13 = (char) Color.green(0);
        servicesMap.put(decodeString((ViewConfiguration.getTouchSlop() >> 8) + 2439, TextUtils.indexOf("", '0', 0, 0) + 17, c13).intern(),
                new TrackerFactory());
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char c14 = (char) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
        float length1 = PointF.length(0.0F, 0.0F);
        servicesMap.put(decodeString(2455 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), View.resolveSizeAndState(0, 0, 0) + 15, c14)
                .intern(), new ReporterFactory());
        float complexToFloat1 = TypedValue.complexToFloat(0);
        char c15 = (char) (18273 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1));
        servicesMap.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2470,
                21 - (ViewConfiguration.getScrollBarSize() >> 8), c15).intern(), new LoaderFactory());
        char c16 = (char) (41211 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        servicesMap.put(decodeString(2491 - KeyEvent.getDeadChar(0, 0), 21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c16)
                .intern(), new ResultExtractor(1));
        char c17 = (char) (ViewConfiguration.getTouchSlop() >> 8);
        servicesMap.put(decodeString(2512 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                21 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c17).intern(), new ResultExtractor(2));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c18 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        // Thread priority plus 20, shifted right by 6, shortens this 23-char slice only when that
        // sum reaches 64.
        servicesMap.put(decodeString(2533 - TextUtils.indexOf("", ""), 23 - (android.os.Process.getThreadPriority(0) + 20 >> 6), c18)
                .intern(), new AdFieldAction(8));
        char c19 = (char) TextUtils.indexOf("", "");
        servicesMap.put(decodeString(ExpandableListView.getPackedPositionType(0L) + 2556, 28 - TextUtils.indexOf("", '0', 0), c19).intern(),
                new AdFieldAction(6));
        char c20 = (char) TextUtils.getOffsetBefore("", 0);
        servicesMap.put(decodeString(2585 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 30, c20).intern(), new AdFieldAction(5));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        char c21 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 58415);
        servicesMap.put(decodeString(2615 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                35 - (ViewConfiguration.getScrollBarSize() >> 8), c21).intern(), new AdFieldAction(7));
        char c22 = (char) KeyEvent.keyCodeFromString("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        servicesMap.put(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2649,
                63 - AndroidCharacter.getMirror('0'), c22).intern(), new AdFieldAction(12));
        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
        char c23 = (char) (1 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
        // Start and length of this key are computed in separate locals, but the slice is read the
        // same way as the inline ones.
        int i = 2665 - (ViewConfiguration.getEdgeSlop() >> 16);
        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
        servicesMap.put(decodeString(i, 25 - (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1), c23).intern(), new AdFieldAction(9));
        char c24 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int i1 = 2689 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread time is again compared with -1, so a non-negative time gives 1 and a 27-char
        // slice.
        servicesMap.put(decodeString(i1, 28 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), c24).intern(),
                new AdFieldAction(10));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        char c25 = (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
        servicesMap.put(decodeString(ExpandableListView.getPackedPositionType(0L) + 2716, 17 - Gravity.getAbsoluteGravity(0, 0), c25)
                .intern(), new AdFieldAction(11));
        char c26 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        servicesMap.put(decodeString(KeyEvent.getDeadChar(0, 0) + 2733, 20 - (ViewConfiguration.getEdgeSlop() >> 16), c26).intern(),
                new AdFieldAction(14));
        char c27 = (char) (11906 - KeyEvent.keyCodeFromString(""));
        servicesMap.put(decodeString(2753 - ExpandableListView.getPackedPositionGroup(0L),
                27 - (ViewConfiguration.getDoubleTapTimeout() >> 16), c27).intern(), new AdFieldAction(16));
        char c28 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 34015);
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        servicesMap.put(decodeString((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 2779,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 29, c28).intern(),
                new AdFieldAction(15));
        char c29 = (char) (3323 - KeyEvent.normalizeMetaState(0));
        // getMirror('0') - 17 gives 31 chars from 2809.
        servicesMap.put(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 2809, AndroidCharacter.getMirror('0') - 17, c29).intern(),
                new AdFieldAction(18));
        // If getPackedPositionChild(0L) is -1, the key is 0 here and the final key below is 23
        // chars from 3055, ending exactly at the table's 3078-char limit.
        char c30 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int i2 = (KeyEvent.getMaxKeyCode() >> 16) + 2840;
        float minVolume1 = AudioTrack.getMinVolume();
        servicesMap.put(decodeString(i2, (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 24, c30).intern(), new AdFieldAction(17));
        char c31 = (char) View.resolveSizeAndState(0, 0, 0);
        servicesMap.put(decodeString(2864 - Gravity.getAbsoluteGravity(0, 0), MotionEvent.axisFromString("") + 15, c31).intern(),
                new AdFieldAction(21));
        char c32 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
        servicesMap.put(decodeString(2877 - TextUtils.lastIndexOf("", '0', 0), 26 - TextUtils.getCapsMode("", 0, 0), c32).intern(),
                new AdFieldAction(23));
        char c33 = (char) View.getDefaultSize(0, 0);
        servicesMap.put(decodeString(2904 - KeyEvent.getDeadChar(0, 0), TextUtils.indexOf("", "", 0) + 31, c33).intern(), new AdFieldAction(19));
        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
        char c34 = (char) (53149 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
        servicesMap.put(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2935, Color.alpha(0) + 12, c34).intern(),
                new AdFieldAction(20));
        long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
        char c35 = (char) (7123 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1));
        float complexToFloat2 = TypedValue.complexToFloat(0);
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        // HandlerFactory's key uses the sign of elapsedRealtime in its length: 52 chars once the
        // uptime is positive.
        servicesMap.put(decodeString(2947 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1),
                (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 51, c35).intern(), new HandlerFactory());
        char c36 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        servicesMap.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 2999, 55 - TextUtils.lastIndexOf("", '0', 0), c36).intern(),
                new AdFieldAction(24));
        char c37 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        servicesMap.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3055,
                ExpandableListView.getPackedPositionChild(0L) + 24, c37).intern(), new AdFieldAction(25));
        // rotationIndex is rewritten from rotationSeed after all puts, so map construction itself
        // never depends on the counters.
        int i3 = rotationSeed + 39;
        rotationIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return servicesMap;
    }

    @Override
    public final String getSdkVersion() {
        // rotationIndex becomes (rotationSeed + 93) % 128 before the version is read; the returned
        // string comes straight from SmaatoSdk.getVersion().
        int i = rotationSeed + 93;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            SmaatoSdk.getVersion();
            throw null;
        }
        return SmaatoSdk.getVersion();
    }

    // XORs a slice of the encoded table with a position-dependent key.
    public static String decodeString(int start, int length, char key) {
        // The loop index lives in the shared static DecodeState.position, so the whole loop runs
        // under DecodeState.lock; without it two threads decoding at once would overwrite each
        // other's index and skip or repeat chars.
        synchronized (DecodeState.lock) {
            // A length of 0 returns an empty string at once, and a negative length throws
            // NegativeArraySizeException before any read.
            char[] chars = new char[length];
            // The shared index is reset on entry because a previous call leaves it equal to that
            // call's length.
            DecodeState.position = 0;
            while (true) {
                int position = DecodeState.position;
                if (position >= length) {
                    return new String(chars);
                }
                // Multiplication binds tighter than XOR, so each char is table[start + p] ^ (p *
                // decodeKey) ^ key, computed as a long and cut to its low 16 bits by the casts. At
                // p = 0 the product is 0 and the result is table[start] ^ key; at p = 1 it is
                // table[start + 1] ^ decodeKey ^ key.
                chars[position] = (char) (int) (encodedChars[start + position] ^ position * decodeKey ^ key);
                position++;
                DecodeState.position = position;
            }
        }
    }

    /**
     * Adds the listener to the AdInteractor's state listeners, computing the parity of
     * rotationSeed + 85 first and acting on it only after the listener is added.
     */
    public static void addAdStateListener(AdInteractor adInteractor, StateMachine.Listener listener) {
        int i = rotationSeed + 85;
        rotationIndex = i % 128;
        int i1 = i % 2;
        // Registration happens before the parity result is used, so every call that gets this far
        // has already added the listener.
        adInteractor.addStateListener(listener);
        if (i1 != 0) {
            throw null;
        }
        // On the normal path rotationSeed ends as (rotationIndex + 45) % 128, which feeds the next
        // method that reads it.
        rotationSeed = (rotationIndex + 45) % 128;
    }

    /**
     * Installs the rewarded EventListener on the notifications object; the two counters advance by
     * 125 and 43 around the call.
     */
    public static void setRewardedEventListener(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, EventListener eventListener) {
        int i = rotationSeed + 125;
        rotationIndex = i % 128;
        int i1 = i % 2;
        // The listener is set before either parity result is used.
        rewardedAdEventListenerNotifications.setEventListener(eventListener);
        if (i1 != 0) {
            throw null;
        }
        int i2 = rotationIndex + 43;
        rotationSeed = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the presenter's ad space id unchanged; the only side effects are two writes to
     * rotationSeed, both derived from rotationIndex.
     */
    public static String adSpaceIdOf(AdPresenter adPresenter) {
        rotationSeed = (rotationIndex + 39) % 128;
        String adSpaceId = adPresenter.getAdSpaceId();
        rotationSeed = (rotationIndex + 61) % 128;
        return adSpaceId;
    }

    /**
     * Returns the creative id of the raw API response; the counters are updated with offsets 7 and
     * 69.
     */
    public static String resolveApiCreativeId(ApiAdResponse apiAdResponse) {
        int i = rotationSeed + 7;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            apiAdResponse.getCreativeId();
            throw null;
        }
        String creativeId = apiAdResponse.getCreativeId();
        rotationIndex = (rotationSeed + 69) % 128;
        return creativeId;
    }

    /**
     * Returns the rich media object's content; rotationSeed is set from rotationIndex + 29 first.
     */
    public static String richMediaContentOf(RichMediaAdObject richMediaAdObject) {
        int i = rotationIndex + 29;
        rotationSeed = i % 128;
        if (i % 2 == 0) {
            richMediaAdObject.getContent();
            throw null;
        }
        return richMediaAdObject.getContent();
    }

    /**
     * Returns the presenter's session id, read before rotationSeed is advanced from rotationIndex
     * + 49.
     */
    public static String sessionIdOf(AdPresenter adPresenter) {
        rotationIndex = (rotationSeed + 93) % 128;
        String sessionId = adPresenter.getSessionId();
        int i = rotationIndex + 49;
        rotationSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 97 / 0;
        }
        return sessionId;
    }

    /**
     * Sets the interstitial EventListener on the notifications interface; the parameter type is
     * the interstitial one, not the imported rewarded EventListener.
     */
    public static void setInterstitialEventListener(EventListenerNotificationsInterface eventListenerNotificationsInterface, com.smaato.sdk.interstitial.EventListener eventListener) {
        rotationIndex = (rotationSeed + 73) % 128;
        eventListenerNotificationsInterface.setEventListener(eventListener);
        int i = rotationIndex + 89;
        rotationSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets the Listener on the interstitial video presenter; both counter writes here go to
     * rotationIndex, from rotationSeed + 41 and then rotationSeed + 87.
     */
    public static void setPresenterListener(InterstitialVideoAdPresenter interstitialVideoAdPresenter, InterstitialAdPresenter.Listener listener) {
        rotationIndex = (rotationSeed + 41) % 128;
        interstitialVideoAdPresenter.setListener(listener);
        int i = rotationSeed + 87;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            int i1 = 26 / 0;
        }
    }

    /**
     * Returns the response body array as returned by getBody, with no copy made here.
     */
    public static byte[] bodyOf(ApiAdResponse apiAdResponse) {
        rotationIndex = (rotationSeed + 87) % 128;
        byte[] body = apiAdResponse.getBody();
        int i = rotationSeed + 31;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return body;
    }

    /**
     * Returns the presenter's creative id; the value is read before the parity from rotationIndex
     * + 83 is acted on.
     */
    public static String resolveCreativeId(AdPresenter adPresenter) {
        int i = rotationIndex + 83;
        rotationSeed = i % 128;
        int i1 = i % 2;
        String creativeId = adPresenter.getCreativeId();
        if (i1 == 0) {
            int i2 = 68 / 0;
        }
        rotationSeed = (rotationIndex + 57) % 128;
        return creativeId;
    }

    /**
     * Reads the public vastScenarioCreativeData field directly; the field read happens before the
     * parity check on rotationIndex + 93.
     */
    public static VastScenarioCreativeData vastCreativeDataOf(VastMediaFileScenario vastMediaFileScenario) {
        int i = rotationIndex + 93;
        int i1 = i % 128;
        rotationSeed = i1;
        int i2 = i % 2;
        VastScenarioCreativeData vastScenarioCreativeData = vastMediaFileScenario.vastScenarioCreativeData;
        if (i2 == 0) {
            throw null;
        }
        // rotationIndex is then derived from the already-reduced rotationSeed value plus 59, not
        // from the unreduced sum.
        i1 += 59;
        rotationIndex = i1 % 128;
        return vastScenarioCreativeData;
    }

    /**
     * Reads the StaticResource's public uri field; rotationIndex is written twice, the second time
     * from the saved rotationSeed plus 71.
     */
    public static String resourceUriOf(StaticResource staticResource) {
        int i = rotationSeed;
        int i1 = i + 111;
        rotationIndex = i1 % 128;
        int i2 = i1 % 2;
        String str = staticResource.uri;
        if (i2 != 0) {
            int i3 = 95 / 0;
        }
        i += 71;
        rotationIndex = i % 128;
        return str;
    }

    /**
     * Reads the creative data's public id field, deriving both rotationIndex writes from the
     * rotationSeed value saved on entry.
     */
    public static String creativeDataIdOf(VastScenarioCreativeData vastScenarioCreativeData) {
        int i = rotationSeed;
        rotationIndex = (i + 33) % 128;
        String str = vastScenarioCreativeData.id;
        int i1 = i + 123;
        rotationIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return str;
    }
}
