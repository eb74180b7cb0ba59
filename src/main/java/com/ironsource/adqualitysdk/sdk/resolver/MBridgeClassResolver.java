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

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.activity.DomainMBCommonActivity;
import com.mbridge.msdk.activity.MBBaseActivity;
import com.mbridge.msdk.activity.MBCommonActivity;
import com.mbridge.msdk.click.CommonJumpLoader;
import com.mbridge.msdk.config.activity.BaseActivity;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.fragment.BaseFragment;
import com.mbridge.msdk.foundation.tools.FastKV;
import com.mbridge.msdk.foundation.tools.MIMManager;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.foundation.webview.BrowserView;
import com.mbridge.msdk.foundation.webview.WebViewFragment;
import com.mbridge.msdk.interstitial.signalcommon.interstitial;
import com.mbridge.msdk.interstitial.view.MBInterstitialActivity;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.mbbanner.view.MBBannerWebView;
import com.mbridge.msdk.mbsignalcommon.base.BaseWebView;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneWebView;
import com.mbridge.msdk.newout.IMBRRewardVideoHandler;
import com.mbridge.msdk.newout.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.IDownloadListener;
import com.mbridge.msdk.out.InterstitialListener;
import com.mbridge.msdk.out.LoadingActivity;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBConfiguration;
import com.mbridge.msdk.out.MBInterstitialHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.OnMBMediaViewListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.reward.player.MBRewardVideoActivity;
import com.mbridge.msdk.video.module.MBridgeBaseView;
import com.mbridge.msdk.video.module.MBridgeClickCTAView;
import com.mbridge.msdk.video.module.MBridgeClickMiniCardView;
import com.mbridge.msdk.video.module.MBridgeContainerView;
import com.mbridge.msdk.video.module.MBridgeH5EndCardView;
import com.mbridge.msdk.video.module.MBridgeLandingPageView;
import com.mbridge.msdk.video.module.MBridgeNativeEndCardView;
import com.mbridge.msdk.video.module.MBridgePlayableView;
import com.mbridge.msdk.video.module.MBridgeVastEndCardView;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.signal.activity.AbstractJSActivity;
import com.mbridge.msdk.videocommon.listener.InterVideoOutListener;
import com.mbridge.msdk.widget.MBImageView;

import java.util.HashMap;

public final class MBridgeClassResolver extends BaseResolver {
    // Character table from which all names used here are decoded.
    public static final char[] encodedChars;
    public static final long decodeKey = 3899753938878178744L;

    public static int opState = 1;
    public static int opCounter;

    static {
        char[] chars = new char[2298];
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", chars, 0, 2298);
        encodedChars = chars;
    }

    public MBridgeClassResolver(String s) {
        super(s);
    }

    public static boolean isRewardComplete(RewardInfo info) {
        opState = (opCounter + 19) % 128;
        boolean completeView = info.isCompleteView();
        int counter = opState + 27;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return completeView;
    }

    public static String endScreenUrlOf(CampaignEx ex) {
        int counter = opState + 1;
        opCounter = counter % 128;
        int parity = counter % 2;
        String endScreenUrl = ex.getEndScreenUrl();
        if (parity != 0) {
            int trap = 74 / 0;
        }
        return endScreenUrl;
    }

    public static com.mbridge.msdk.system.a getMBridgeSdk() {
        opState = (opCounter + 23) % 128;
        com.mbridge.msdk.system.a mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        int counter = opCounter + 79;
        opState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 8 / 0;
        }
        return mBridgeSDK;
    }

    public static long creativeIdOf(CampaignEx ex) {
        int counter = opCounter + 77;
        opState = counter % 128;
        if (counter % 2 == 0) {
            ex.getCreativeId();
            throw null;
        }
        long creativeId = ex.getCreativeId();
        int nextCounter = opCounter + 31;
        opState = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return creativeId;
    }

    public static String pkgSourceOf(CampaignEx ex) {
        int counter = opCounter + 51;
        opState = counter % 128;
        if (counter % 2 == 0) {
            ex.getPkgSource();
            throw null;
        }
        String pkgSource = ex.getPkgSource();
        opState = (opCounter + 51) % 128;
        return pkgSource;
    }

    public static String bannerHtmlOf(CampaignEx ex) {
        opState = (opCounter + 89) % 128;
        String bannerHtml = ex.getBannerHtml();
        int counter = opCounter + 85;
        opState = counter % 128;
        if (counter % 2 == 0) {
            int trap = 38 / 0;
        }
        return bannerHtml;
    }

    public static String campaignUnitIdOf(CampaignEx ex) {
        opState = (opCounter + 33) % 128;
        String campaignUnitId = ex.getCampaignUnitId();
        int counter = opCounter + 63;
        opState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return campaignUnitId;
    }

    // Decodes a slice of the character table, mixing each char with its index and the given key.
    public static String decodeString(int offset, int length, char key) {
        synchronized (ArgumentReader.lock) {
            char[] chars = new char[length];
            for (ArgumentReader.index = 0; ArgumentReader.index < length; ArgumentReader.index++) {
                chars[ArgumentReader.index] = (char) (encodedChars[offset + ArgumentReader.index] ^ (ArgumentReader.index * decodeKey) ^ key);
            }
            return new String(chars);
        }
    }

    // Maps a class name to the matching MBridge class, or null when it is not known.
    @Override
    public final Class findClass(String className) {
        switch (className.hashCode()) {
            case -2107186802:
                {
                    char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 43570);
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = 453 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.D(16, ViewConfiguration.getJumpTapTimeout() >> 16,
                            key, offset, className)) {
                        return NativeListener.NativeAdListener.class;
                    }
                    break;
                }
            case -1980005015:
                {
                    char key = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54301);
                    int offset = (ViewConfiguration.getEdgeSlop() >> 16) + 547;
                    if (com.google.android.gms.internal.consent_sdk.a.D(15, TextUtils.indexOf("", "", 0, 0), key, offset,
                            className)) {
                        return WebViewFragment.class;
                    }
                    break;
                }
            case -1945308362:
                {
                    char key = (char) (-1 - android.os.Process.getGidForName(""));
                    if (className.equals(decodeString(TextUtils.indexOf("", "") + 993, 54 - Color.green(0), key).intern())) {
                        return MBridgeNativeEndCardView.class;
                    }
                    break;
                }
            case -1940754118:
                {
                    char key = (char) (18161 - (android.os.Process.myPid() >> 22));
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 73;
                    if (com.google.android.gms.internal.consent_sdk.a.D(17, TextUtils.lastIndexOf("", '0', 0), key, offset,
                            className)) {
                        return AbstractJSActivity.class;
                    }
                    break;
                }
            case -1874906197:
                {
                    char key = (char) (19939 - View.resolveSize(0, 0));
                    if (className.equals(decodeString(TextUtils.indexOf("", '0', 0, 0) + 892,
                            KeyEvent.normalizeMetaState(0) + 24, key).intern())) {
                        opState = (opCounter + 7) % 128;
                        return MBridgeVastEndCardView.class;
                    }
                    break;
                }
            case -1850171958:
                {
                    char key = (char) (Color.green(0) + 45447);
                    int offset = View.MeasureSpec.getMode(0) + 287;
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getScrollBarFadeDuration()
                            >> 16, 16, key, offset, className)) {
                        return MBBannerWebView.class;
                    }
                    break;
                }
            case -1766796574:
                {
                    char key = (char) (41614 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int offset = TextUtils.indexOf("", "", 0, 0) + 431;
                    if (com.google.android.gms.internal.consent_sdk.a.C(android.os.Process.myTid() >> 22, 22, key, offset,
                            className)) {
                        return NativeListener.NativeTrackingListener.class;
                    }
                    break;
                }
            case -1728440643:
                {
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    if (className.equals(decodeString(View.MeasureSpec.getMode(0) + 845, Color.blue(0) + 46, key).intern())) {
                        return MBridgeVideoView.class;
                    }
                    break;
                }
            case -1702626105:
                {
                    char key = (char) (36696 - Color.green(0));
                    int offset = View.getDefaultSize(0, 0) + 827;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.D(19,
                            elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, key, offset, className)) {
                        return MBridgeVideoView.class;
                    }
                    break;
                }
            case -1679044855:
                {
                    char key = (char) (55873 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int offset = 1548 - MotionEvent.axisFromString("");
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getEdgeSlop() >> 16, 21, key,
                            offset, className)) {
                        return OnMBMediaViewListener.class;
                    }
                    break;
                }
            case -1656370481:
                {
                    char key = (char) (Color.green(0) + 51799);
                    if (className.equals(decodeString(756 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            15 - View.getDefaultSize(0, 0), key).intern())) {
                        return WindVaneWebView.class;
                    }
                    break;
                }
            case -1358506046:
                {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = 255 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.C(currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1, 32, key, offset, className)) {
                        opState = (opCounter + 97) % 128;
                        return MBBannerView.class;
                    }
                    break;
                }
            case -1355055839:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    if (className.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 915,
                            KeyEvent.getDeadChar(0, 0) + 52, key).intern())) {
                        return MBridgeVastEndCardView.class;
                    }
                    break;
                }
            case -1346045035:
                {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 62169);
                    int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 708;
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getTouchSlop() >> 8, 48, key,
                            offset, className)) {
                        return BaseWebView.class;
                    }
                    break;
                }
            case -1119480813:
                {
                    char key = (char) (3184 - Drawable.resolveOpacity(0, 0));
                    int offset = 1610 - Color.green(0);
                    if (com.google.android.gms.internal.consent_sdk.a.D(22,
                            ViewConfiguration.getMinimumFlingVelocity() >> 16, key, offset, className)) {
                        return DomainMBCommonActivity.class;
                    }
                    break;
                }
            case -1091491584:
                {
                    char key = (char) (42202 - TextUtils.getOffsetBefore("", 0));
                    int offset = View.resolveSize(0, 0) + 303;
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getScrollDefaultDelay() >> 16,
                            46, key, offset, className)) {
                        return MBBannerWebView.class;
                    }
                    break;
                }
            case -1058625022:
                {
                    char key = (char) View.MeasureSpec.getSize(0);
                    if (className.equals(decodeString(1586 - (KeyEvent.getMaxKeyCode() >> 16),
                            24 - View.MeasureSpec.getSize(0), key).intern())) {
                        return AbstractJSActivity.class;
                    }
                    break;
                }
            case -920590771:
                {
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (className.equals(decodeString(1261 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            22 - TextUtils.indexOf("", ""), key).intern())) {
                        return MBridgeContainerView.class;
                    }
                    break;
                }
            case -894298414:
                {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    if (className.equals(decodeString(1404 - Color.argb(0, 0, 0, 0), View.combineMeasuredStates(0, 0) + 24,
                            key).intern())) {
                        return MBridgeLandingPageView.class;
                    }
                    break;
                }
            case -667901878:
                {
                    char key = (char) TextUtils.getOffsetAfter("", 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(1332 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            22 - KeyEvent.normalizeMetaState(0), key).intern())) {
                        opCounter = (opState + 55) % 128;
                        return MBridgeH5EndCardView.class;
                    }
                    break;
                }
            case -610610019:
                {
                    char key = (char) (39422 - ImageFormat.getBitsPerPixel(0));
                    if (className.equals(decodeString(1690 - (KeyEvent.getMaxKeyCode() >> 16), 10 - KeyEvent.getDeadChar(0, 0),
                            key).intern())) {
                        return RewardInfo.class;
                    }
                    break;
                }
            case -495785498:
                {
                    char key = (char) (58457 - (byte) KeyEvent.getModifierMetaStateMask());
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 51;
                    if (com.google.android.gms.internal.consent_sdk.a.C(TextUtils.indexOf("", "", 0, 0), 21, key, offset,
                            className)) {
                        return MBRewardVideoActivity.class;
                    }
                    break;
                }
            case -453012127:
                {
                    char key = (char) (6010 - TextUtils.indexOf("", "", 0, 0));
                    if (className.equals(decodeString(18 - View.getDefaultSize(0, 0), MotionEvent.axisFromString("") + 16,
                            key).intern())) {
                        return MBConfiguration.class;
                    }
                    break;
                }
            case -374448056:
                {
                    char key = (char) (46903 - TextUtils.getOffsetBefore("", 0));
                    int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1428;
                    if (com.google.android.gms.internal.consent_sdk.a.C(TextUtils.indexOf("", "", 0, 0), 52, key, offset,
                            className)) {
                        return MBridgeLandingPageView.class;
                    }
                    break;
                }
            case -323393690:
                {
                    char key = (char) (59646 - TextUtils.getCapsMode("", 0, 0));
                    if (className.equals(decodeString(TextUtils.getCapsMode("", 0, 0) + 242, 12 - TextUtils.indexOf("", ""),
                            key).intern())) {
                        return MBBannerView.class;
                    }
                    break;
                }
            case -239039370:
                {
                    char key = (char) (33587 - KeyEvent.keyCodeFromString(""));
                    int offset = 1632 - TextUtils.getCapsMode("", 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            48, key, offset, className)) {
                        return DomainMBCommonActivity.class;
                    }
                    break;
                }
            case -156796625:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2875);
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1118;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.D(18,
                            elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key, offset, className)) {
                        return MBridgeBaseView.class;
                    }
                    break;
                }
            case -126256187:
                {
                    char key = (char) (View.MeasureSpec.getMode(0) + 10977);
                    int offset = MotionEvent.axisFromString("") + 669;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1, 17, key, offset, className)) {
                        return IDownloadListener.class;
                    }
                    break;
                }
            case -121577375:
                {
                    char key = (char) (android.os.Process.myTid() >> 22);
                    if (className.equals(decodeString(View.MeasureSpec.getSize(0) + 624,
                            11 - ExpandableListView.getPackedPositionChild(0L), key).intern())) {
                        return MBridgeSDK.class;
                    }
                    break;
                }
            case -75274960:
                {
                    char key = (char) (11477 - TextUtils.indexOf("", '0', 0, 0));
                    int offset = Color.blue(0) + 117;
                    if (com.google.android.gms.internal.consent_sdk.a.C(android.os.Process.myPid() >> 22, 8, key, offset,
                            className)) {
                        return Campaign.class;
                    }
                    break;
                }
            case -33766813:
                {
                    char key = (char) (27277 - ImageFormat.getBitsPerPixel(0));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 155;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.C(currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1, 24, key, offset, className)) {
                        return InterstitialVideoListener.class;
                    }
                    break;
                }
            case 114573451:
                {
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    if (className.equals(decodeString(View.getDefaultSize(0, 0) + 578, Color.red(0) + 11, key).intern())) {
                        return MBImageView.class;
                    }
                    break;
                }
            case 154057692:
                {
                    char key = (char) (-16724494 - Color.rgb(0, 0, 0));
                    int offset = TextUtils.indexOf("", '0', 0) + 637;
                    if (com.google.android.gms.internal.consent_sdk.a.D(17,
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, key, offset, className)) {
                        return MBridgeConstans.class;
                    }
                    break;
                }
            case 174921027:
                {
                    char key = (char) (32403 - TextUtils.lastIndexOf("", '0', 0));
                    if (className.equals(decodeString(KeyEvent.getDeadChar(0, 0) + 1282, 50 - Color.alpha(0), key).intern())) {
                        return MBridgeContainerView.class;
                    }
                    break;
                }
            case 329817920:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    if (className.equals(decodeString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 181,
                            AndroidCharacter.getMirror('0') - 29, key).intern())) {
                        return RewardVideoListener.class;
                    }
                    break;
                }
            case 336960212:
                {
                    char key = (char) (TextUtils.indexOf("", '0') + 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = 470 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.D(11, TextUtils.lastIndexOf("", '0', 0, 0), key,
                            offset, className)) {
                        int counter = opCounter + 73;
                        opState = counter % 128;
                        if (counter % 2 == 0) {
                            return CampaignUnit.class;
                        }
                        return CampaignUnit.class;
                    }
                    break;
                }
            case 373899945:
                {
                    char key = (char) (android.os.Process.myPid() >> 22);
                    if (className.equals(decodeString(348 - TextUtils.lastIndexOf("", '0'), Color.alpha(0) + 21, key)
                            .intern())) {
                        return MBInterstitialHandler.class;
                    }
                    break;
                }
            case 427609920:
                {
                    char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    int offset = 1354 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 50, key, offset, className)) {
                        return MBridgeH5EndCardView.class;
                    }
                    break;
                }
            case 604727084:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 64323);
                    int offset = (ViewConfiguration.getTapTimeout() >> 16) + 685;
                    float minVolume = AudioTrack.getMinVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.C(minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1, 12, key, offset, className)) {
                        opCounter = (opState + 107) % 128;
                        return interstitial.class;
                    }
                    break;
                }
            case 675209731:
                {
                    char key = (char) (TextUtils.indexOf("", '0', 0) + 59790);
                    int offset = 125 - TextUtils.getOffsetBefore("", 0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(Color.rgb(0, 0, 0), 16777226, key, offset,
                            className)) {
                        opCounter = (opState + 121) % 128;
                        return CampaignEx.class;
                    }
                    break;
                }
            case 713779451:
                {
                    char key = (char) (android.os.Process.myPid() >> 22);
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = 1180 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.C(TextUtils.indexOf("", "", 0), 26, key, offset,
                            className)) {
                        return MBridgeClickMiniCardView.class;
                    }
                    break;
                }
            case 745946635:
                {
                    char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int offset = TextUtils.getOffsetAfter("", 0) + 417;
                    float length = PointF.length(0.0F, 0.0F);
                    if (com.google.android.gms.internal.consent_sdk.a.D(14, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                            key, offset, className)) {
                        return NativeListener.class;
                    }
                    break;
                }
            case 824636291:
                {
                    char key = (char) (9437 - ExpandableListView.getPackedPositionType(0L));
                    if (className.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) + 136,
                            ExpandableListView.getPackedPositionGroup(0L) + 21, key).intern())) {
                        return InterVideoOutListener.class;
                    }
                    break;
                }
            case 858158177:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (6580 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                    if (className.equals(decodeString(1501 - KeyEvent.keyCodeFromString(""),
                            48 - TextUtils.getOffsetAfter("", 0), key).intern())) {
                        return MBridgePlayableView.class;
                    }
                    break;
                }
            case 888727913:
                {
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 34172);
                    int offset = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    if (com.google.android.gms.internal.consent_sdk.a.C((byte) KeyEvent.getModifierMetaStateMask(), 20,
                            key, offset, className)) {
                        opCounter = (opState + 77) % 128;
                        return MBridgeSDKFactory.class;
                    }
                    break;
                }
            case 892841421:
                {
                    char key = (char) (Color.green(0) + 7365);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 492;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1, 11, key, offset, className)) {
                        return BrowserView.class;
                    }
                    break;
                }
            case 897829864:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int offset = TextUtils.indexOf("", "", 0) + 697;
                    if (com.google.android.gms.internal.consent_sdk.a.C(Color.rgb(0, 0, 0), 16777227, key, offset,
                            className)) {
                        return BaseWebView.class;
                    }
                    break;
                }
            case 950749305:
                {
                    char key = (char) (android.os.Process.myTid() >> 22);
                    if (className.equals(decodeString(1134 - ExpandableListView.getPackedPositionChild(0L), Color.red(0) + 45,
                            key).intern())) {
                        return MBridgeBaseView.class;
                    }
                    break;
                }
            case 989671232:
                {
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int offset = 967 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.C(uptimeMillis < 0L ? -1
                            : uptimeMillis == 0L ? 0 : 1, 25, key, offset, className)) {
                        return MBridgeNativeEndCardView.class;
                    }
                    break;
                }
            case 1014009286:
                {
                    char key = (char) (37158 - (android.os.Process.myPid() >> 22));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                            + 1047, ExpandableListView.getPackedPositionChild(0L) + 22, key).intern())) {
                        return MBridgeClickCTAView.class;
                    }
                    break;
                }
            case 1050400725:
                {
                    char key = (char) Color.green(0);
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 771;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.C(uptimeMillis < 0L ? -1
                            : uptimeMillis == 0L ? 0 : 1, 55, key, offset, className)) {
                        return WindVaneWebView.class;
                    }
                    break;
                }
            case 1074855404:
                {
                    char key = (char) Color.red(0);
                    int offset = TextUtils.indexOf("", '0') + 1481;
                    if (com.google.android.gms.internal.consent_sdk.a.C(TextUtils.lastIndexOf("", '0', 0), 22, key, offset,
                            className)) {
                        return MBridgePlayableView.class;
                    }
                    break;
                }
            case 1118286493:
                {
                    char key = (char) (62047 - TextUtils.indexOf("", '0', 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodeString(590 - (globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1), MotionEvent.axisFromString("") + 36, key).intern())) {
                        return MBImageView.class;
                    }
                    break;
                }
            case 1139753057:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 480,
                            12 - View.getDefaultSize(0, 0), key).intern())) {
                        int counter = opState + 111;
                        opCounter = counter % 128;
                        if (counter % 2 == 0) {
                            return BaseFragment.class;
                        }
                        return BaseFragment.class;
                    }
                    break;
                }
            case 1297340448:
                {
                    char key = (char) View.getDefaultSize(0, 0);
                    int offset = 222 - Color.argb(0, 0, 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.D(20,
                            ViewConfiguration.getFadingEdgeLength() >> 16, key, offset, className)) {
                        return InterstitialListener.class;
                    }
                    break;
                }
            case 1331885131:
                {
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 653;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1, 16, key, offset, className)) {
                        return LoadingActivity.class;
                    }
                    break;
                }
            case 1342927760:
                {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    if (className.equals(decodeString(MotionEvent.axisFromString("") + 201,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 22, key).intern())) {
                        return MBInterstitialActivity.class;
                    }
                    break;
                }
            case 1357502028:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 561;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.D(17,
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, key, offset, className)) {
                        return CommonJumpLoader.class;
                    }
                    break;
                }
            case 1424096196:
                {
                    char key = (char) (33202 - (ViewConfiguration.getEdgeSlop() >> 16));
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = 92 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.D(10,
                            ViewConfiguration.getPressedStateDuration() >> 16, key, offset, className)) {
                        return MBBaseActivity.class;
                    }
                    break;
                }
            case 1492060322:
                {
                    char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int offset = 1679 - ExpandableListView.getPackedPositionChild(0L);
                    if (com.google.android.gms.internal.consent_sdk.a.D(10,
                            ViewConfiguration.getKeyRepeatTimeout() >> 16, key, offset, className)) {
                        return MBridgeIds.class;
                    }
                    break;
                }
            case 1505622627:
                {
                    char key = (char) (2463 - View.resolveSizeAndState(0, 0, 0));
                    if (className.equals(decodeString(1570 - ExpandableListView.getPackedPositionGroup(0L),
                            ImageFormat.getBitsPerPixel(0) + 17, key).intern())) {
                        return BannerAdListener.class;
                    }
                    break;
                }
            case 1664904176:
                {
                    char key = (char) TextUtils.indexOf("", "");
                    int offset = (android.os.Process.myTid() >> 22) + 1068;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1, 50, key, offset, className)) {
                        return MBridgeClickCTAView.class;
                    }
                    break;
                }
            case 1855930960:
                {
                    char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 54468);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 369;
                    if (com.google.android.gms.internal.consent_sdk.a.D(26, Color.argb(0, 0, 0, 0), key, offset,
                            className)) {
                        return MBInterstitialVideoHandler.class;
                    }
                    break;
                }
            case 1884374718:
                {
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    int offset = 396 - TextUtils.getOffsetAfter("", 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.C(currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1, 20, key, offset, className)) {
                        return MBRewardVideoHandler.class;
                    }
                    break;
                }
            case 2041991951:
                {
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offset = 101 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getTapTimeout() >> 16, 16, key,
                            offset, className)) {
                        return MBCommonActivity.class;
                    }
                    break;
                }
            case 2073767153:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    int offset = 1205 - ExpandableListView.getPackedPositionChild(0L);
                    if (com.google.android.gms.internal.consent_sdk.a.D(54,
                            ViewConfiguration.getMinimumFlingVelocity() >> 16, key, offset, className)) {
                        opState = (opCounter + 119) % 128;
                        return MBridgeClickMiniCardView.class;
                    }
                    break;
                }
            case 2118015322:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    char key = (char) (13350 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                    int offset = 504 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getFadingEdgeLength() >> 16,
                            43, key, offset, className)) {
                        return BrowserView.class;
                    }
                    break;
                }
            default:
                break;
        }
        switch (className.hashCode()) {
            case -1789471684:
                {
                    char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 43984);
                    int offset = 1911 - TextUtils.getCapsMode("", 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.D(10,
                            ViewConfiguration.getDoubleTapTimeout() >> 16, key, offset, className)) {
                        return MIMManager.class;
                    }
                    return null;
                }
            case -1613020512:
                {
                    char key = (char) (54448 - ExpandableListView.getPackedPositionGroup(0L));
                    if (className.equals(decodeString(KeyEvent.keyCodeFromString("") + 1848, View.getDefaultSize(0, 0) + 15,
                            key).intern())) {
                        return BaseActivity.class;
                    }
                    return null;
                }
            case -1258619456:
                {
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 51363);
                    if (className.equals(decodeString(Gravity.getAbsoluteGravity(0, 0) + 1745, 22 - Color.blue(0), key)
                            .intern())) {
                        return com.mbridge.msdk.newout.RewardVideoListener.class;
                    }
                    return null;
                }
            case -828904331:
                {
                    char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int offset = 1790 - TextUtils.lastIndexOf("", '0');
                    if (com.google.android.gms.internal.consent_sdk.a.D(57,
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, key, offset, className)) {
                        break;
                    }
                    return null;
                }
            case -765829320:
                {
                    char key = (char) (TextUtils.getTrimmedLength("") + 57654);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decodeString((currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1) + 1926, 7 - Gravity.getAbsoluteGravity(0, 0), key)
                            .intern())) {
                        return SameMD5.class;
                    }
                    return null;
                }
            case 450781617:
                {
                    char key = (char) (android.os.Process.getGidForName("") + 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = 1864 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.D(49,
                            globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, key, offset,
                            className)) {
                        return BaseActivity.class;
                    }
                    return null;
                }
            case 834115686:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 54307);
                    int offset = 1700 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (com.google.android.gms.internal.consent_sdk.a.D(23,
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, key, offset,
                            className)) {
                        return MBBidRewardVideoHandler.class;
                    }
                    return null;
                }
            case 1499766450:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1722;
                    if (com.google.android.gms.internal.consent_sdk.a.C(ViewConfiguration.getScrollBarSize() >> 8, 22,
                            key, offset, className)) {
                        return IMBRRewardVideoHandler.class;
                    }
                    return null;
                }
            case 1884374718:
                {
                    char key = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    if (className.equals(decodeString(395 - TextUtils.lastIndexOf("", '0', 0),
                            21 - ExpandableListView.getPackedPositionType(0L), key).intern())) {
                        opState = (opCounter + 125) % 128;
                        return com.mbridge.msdk.newout.MBRewardVideoHandler.class;
                    }
                    return null;
                }
            case 2024253542:
                {
                    char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = 1768 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.D(25,
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, key, offset, className)) {
                        break;
                    }
                    return null;
                }
            case 2097161959:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) (30169 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    int offset = 1921 - TextUtils.getOffsetAfter("", 0);
                    if (com.google.android.gms.internal.consent_sdk.a.D(6,
                            ViewConfiguration.getPressedStateDuration() >> 16, key, offset, className)) {
                        return FastKV.class;
                    }
                    return null;
                }
            default:
                return null;
        }
        return com.mbridge.msdk.config.activity.MBRewardVideoActivity.class;
    }

    // Builds the table of decoded names and their handlers.
    @Override
    public final HashMap buildHandlerMap() {
        HashMap map = new HashMap<>();
        char key = (char) Color.alpha(0);
        map.put(decodeString(TextUtils.lastIndexOf("", '0') + 1935, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15,
                key).intern(), new ClassRefOrNine(22));
        key = (char) (17715 - KeyEvent.getDeadChar(0, 0));
        int offset = 1949 - (ViewConfiguration.getTouchSlop() >> 8);
        float minVolume = AudioTrack.getMinVolume();
        map.put(decodeString(offset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14, key).intern(),
                new ClassRefOrNine(3));
        key = (char) View.MeasureSpec.getSize(0);
        map.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 1963, MotionEvent.axisFromString("") + 12, key).intern(),
                new ClassRefOrNine(9));
        key = (char) View.resolveSizeAndState(0, 0, 0);
        map.put(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1974, 11 - View.getDefaultSize(0, 0), key)
                .intern(), new ClassRefOrNine(13));
        key = (char) ExpandableListView.getPackedPositionGroup(0L);
        offset = -16775231 - Color.rgb(0, 0, 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        map.put(decodeString(offset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11, key).intern(),
                new ClassRefOrNine(15));
        float length = PointF.length(0.0F, 0.0F);
        key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 39869);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodeString(1997 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                10 - Color.alpha(0), key).intern(), new ClassRefOrNine(17));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 33650);
        map.put(decodeString(ImageFormat.getBitsPerPixel(0) + 2007, 7 - Gravity.getAbsoluteGravity(0, 0), key).intern(),
                new ClassRefOrNine(14));
        float maxVolume = AudioTrack.getMaxVolume();
        key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2014,
                (byte) KeyEvent.getModifierMetaStateMask() + 24, key).intern(), new ClassRefOrNine(16));
        key = (char) KeyEvent.normalizeMetaState(0);
        map.put(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2036,
                (ViewConfiguration.getLongPressTimeout() >> 16) + 9, key).intern(), new ClassRefOrNine(18));
        float minVolume1 = AudioTrack.getMinVolume();
        key = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(decodeString((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 2045,
                16 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), key).intern(), new ClassRefOrNine(20));
        key = (char) Color.green(0);
        offset = ImageFormat.getBitsPerPixel(0) + 2061;
        float minVolume2 = AudioTrack.getMinVolume();
        map.put(decodeString(offset, (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 17, key).intern(),
                new ClassRefOrNine(21));
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 39926);
        offset = 2077 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString(offset, (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 15, key)
                .intern(), new ClassRefOrNine(19));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        float length1 = PointF.length(0.0F, 0.0F);
        map.put(decodeString(2091 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), View.resolveSize(0, 0) + 12, key)
                .intern(), new ClassRefOrNine(11));
        key = (char) (49649 - Color.green(0));
        map.put(decodeString(ExpandableListView.getPackedPositionChild(0L) + 2104, 8 - Color.argb(0, 0, 0, 0), key).intern(),
                new ClassRefOrNine(24));
        key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 2749);
        map.put(decodeString(Gravity.getAbsoluteGravity(0, 0) + 2111, KeyEvent.normalizeMetaState(0) + 17, key).intern(),
                new ClassRefOrNine(1));
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 49106);
        map.put(decodeString(2128 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), key).intern(), new ClassRefOrNine(23));
        key = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2141,
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 8, key).intern(),
                new ClassRefOrNine(26));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 49756);
        float maxVolume1 = AudioTrack.getMaxVolume();
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString(2151 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1),
                (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 12, key).intern(),
                new ClassRefOrNine(25));
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        map.put(decodeString(KeyEvent.keyCodeFromString("") + 2163, (android.os.Process.myTid() >> 22) + 12, key).intern(),
                new ClassRefOrNine(2));
        key = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 33876);
        map.put(decodeString(KeyEvent.getDeadChar(0, 0) + 2175, 10 - (android.os.Process.myPid() >> 22), key).intern(),
                new ClassRefOrNine(5));
        key = (char) (View.MeasureSpec.getSize(0) + 56025);
        map.put(decodeString(ExpandableListView.getPackedPositionType(0L) + 2185, (ViewConfiguration.getTouchSlop() >> 8) + 21,
                key).intern(), new ClassRefOrNine(6));
        key = (char) (-16724389 - Color.rgb(0, 0, 0));
        map.put(decodeString(2206 - View.resolveSize(0, 0), Color.alpha(0) + 16, key).intern(), new ClassRefOrNine(4));
        key = (char) (38393 - TextUtils.getTrimmedLength(""));
        map.put(decodeString(2221 - TextUtils.lastIndexOf("", '0', 0, 0), View.MeasureSpec.getMode(0) + 20, key).intern(),
                new ClassRefOrNine(10));
        key = (char) (62504 - TextUtils.indexOf("", '0', 0, 0));
        map.put(decodeString(2241 - TextUtils.lastIndexOf("", '0'), 13 - (ViewConfiguration.getTapTimeout() >> 16), key)
                .intern(), new ClassRefOrNine(8));
        key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        map.put(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 2255, Color.argb(0, 0, 0, 0) + 15, key).intern(),
                new ClassRefOrNine(7));
        key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        map.put(decodeString(2270 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", "", 0) + 28, key)
                .intern(), new ClassRefOrNine(12));
        int counter = opState + 3;
        opCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 84 / 0;
        }
        return map;
    }

    @Override
    public final String getConfigValue() {
        int counter = opCounter + 15;
        opState = counter % 128;
        FieldResolver resolver;
        char key;
        int offset;
        int length;
        if (counter % 2 == 0) {
            resolver = (FieldResolver) ServiceLocator.getInstance().fieldResolver;
            key = (char) ExpandableListView.getPackedPositionGroup(1L);
            offset = View.MeasureSpec.getSize(0);
            length = TextUtils.getCapsMode("", 1, 0) * 65;
        } else {
            resolver = (FieldResolver) ServiceLocator.getInstance().fieldResolver;
            key = (char) ExpandableListView.getPackedPositionGroup(0L);
            offset = View.MeasureSpec.getSize(0);
            length = 18 - TextUtils.getCapsMode("", 0, 0);
        }
        String name = decodeString(offset, length, key).intern();
        String lookup = resolver.lookup(MBConfiguration.class, name);
        int nextCounter = opState + 1;
        opCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            int trap = 81 / 0;
        }
        return lookup;
    }
}
