/*
 * Resolves class names to classes of the imported ad SDK and offers static accessors that read
 * values from its campaign, activity, banner and factory objects. resolveClass first switches on
 * the requested name's hash code, then confirms the match either by comparing the name with a
 * string rebuilt from encodedTable by decodeString, or by the boolean result of a helper on class
 * a; any name that is not confirmed yields null. createClassMap pairs twelve strings rebuilt the
 * same way with new hook instances. getSdkClassName reads a static String field of
 * MTGConfiguration whose name is also rebuilt from the table. Every accessor also steps the shared
 * counters sessionIndex and sessionSeed, and the table must be filled before any call, which class
 * initialization ensures.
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

import com.mbridge.msdk.newreward.player.BaseActivity;
import com.mbridge.msdk.newreward.player.MBRewardVideoActivity;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.DomainMTGCommonActivity;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.mtgsignalcommon.base.BaseWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;

import java.util.HashMap;

/**
 * Final resolver built on BaseResolver. It overrides resolveClass, getSdkClassName and
 * createClassMap, while the static accessors below need no instance and share only the two static
 * counters and the character table.
 */
public final class MintegralClassResolver extends BaseResolver {
    // Counters stepped by the obfuscated control flow.
    public static int sessionIndex;
    /**
     * sessionSeed starts at 1 and sessionIndex at 0. Each update stores the remainder modulo 128
     * of the other counter plus a positive constant below 128. As long as both start non-negative,
     * they stay within 0 to 127, and the sums never come near int overflow.
     */
    public static int sessionSeed = 1;
    // Encoded text; decodeString XORs slices of it with decodeKey.
    public static final char[] encodedTable;
    /**
     * Inside decodeString this constant is multiplied by each character's position. The long
     * result is XORed with the table character and the key, and only the low 16 bits survive the
     * int and char casts.
     */
    public static final long decodeKey = -8285565434196345739L;

    static {
        // 2772 is the table size. Every offset plus length passed to decodeString in this class
        // must stay at or below it. The last slice that createClassMap uses ends exactly at this
        // bound.
        char[] table = new char[2772];
        // The array is handed to this helper together with its size during static initialization.
        // The JVM runs that step before any static method of the class, so decodeString never
        // reads a table that has not been assigned.
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", table, 0, 2772);
        // Assigned once. The field is final, but the array's contents are not protected from
        // writes by other code.
        encodedTable = table;
    }

    /**
     * Passes the string straight to BaseResolver; this class adds no instance fields.
     */
    public MintegralClassResolver(String str) {
        super(str);
    }

    /**
     * Returns the campaign held by the given reward video activity, passing it on unchanged. A
     * null activity causes a NullPointerException. Starting from the initial counters, counter is
     * 61 and next is 84, so the returning path is reached.
     */
    public static CampaignEx getCampaignEx(MTGRewardVideoActivity activity) {
        int counter = sessionIndex + 61;
        sessionSeed = counter % 128;
        int parity = counter % 2;
        // The campaign is read before either counter test, so the activity's getter runs on every
        // call.
        CampaignEx campaignEx = activity.getCampaignEx();
        if (parity == 0) {
            // always throws ArithmeticException
            int trap = 70 / 0;
        }
        // sessionIndex is derived from the sessionSeed value stored just above, so the two
        // counters advance in turn.
        int next = sessionSeed + 23;
        sessionIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return campaignEx;
    }

    /**
     * Returns campaign.getAdType() as an int. Starting from the initial sessionSeed of 1, counter
     * is 18 and next is 100, so both parity tests fall through to the return.
     */
    public static int getAdType(CampaignEx campaign) {
        int counter = sessionSeed + 17;
        sessionIndex = counter % 128;
        if (counter % 2 != 0) {
            campaign.getAdType();
            throw null;
        }
        // The value returned is the one read here, after the first counter update.
        int adType = campaign.getAdType();
        int next = sessionSeed + 99;
        sessionIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return adType;
    }

    /**
     * Returns the campaign's click URL string unchanged, or null if the campaign reports none.
     * Starting from the initial sessionIndex of 0, counter is 125, so the method returns.
     */
    public static String getClickUrl(CampaignEx campaign) {
        sessionSeed = (sessionIndex + 55) % 128;
        String clickUrl = campaign.getClickURL();
        int counter = sessionIndex + 125;
        sessionSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return clickUrl;
    }

    /**
     * Returns the campaign's icon URL with no branching. Its only other effect is on sessionSeed,
     * which both lines compute from sessionIndex.
     */
    public static String getIconUrl(CampaignEx campaign) {
        sessionSeed = (sessionIndex + 75) % 128;
        String iconUrl = campaign.getIconUrl();
        sessionSeed = (sessionIndex + 83) % 128;
        return iconUrl;
    }

    /**
     * Returns campaign.getId(). Starting from the initial sessionSeed of 1, counter is 38, so the
     * call at the return statement supplies the result.
     */
    public static String getId(CampaignEx campaign) {
        int counter = sessionSeed + 37;
        sessionIndex = counter % 128;
        if (counter % 2 != 0) {
            campaign.getId();
            throw null;
        }
        return campaign.getId();
    }

    /**
     * Returns the campaign's getAdvId value. Starting from the initial sessionIndex of 0,
     * sessionSeed becomes 73 and counter 86, so control reaches the return.
     */
    public static String getAdvId(CampaignEx campaign) {
        sessionSeed = (sessionIndex + 73) % 128;
        String advId = campaign.getAdvId();
        int counter = sessionSeed + 13;
        sessionIndex = counter % 128;
        if (counter % 2 != 0) {
            // always throws ArithmeticException
            int trap = 31 / 0;
        }
        return advId;
    }

    /**
     * Returns the campaign's native video tracking string with no branching. Each sessionIndex
     * write is computed from sessionSeed, which this method does not change.
     */
    public static String getNativeVideoTrackingString(CampaignEx campaign) {
        sessionIndex = (sessionSeed + 73) % 128;
        String trackingString = campaign.getNativeVideoTrackingString();
        sessionIndex = (sessionSeed + 13) % 128;
        return trackingString;
    }

    /**
     * Returns the campaign's link type. Starting from the initial sessionIndex of 0, sessionSeed
     * becomes 59 and counter 180, so the value is returned.
     */
    public static int getLinkType(CampaignEx campaign) {
        sessionSeed = (sessionIndex + 59) % 128;
        int linkType = campaign.getLinkType();
        int counter = sessionSeed + 121;
        sessionIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return linkType;
    }

    /**
     * Returns the campaign's image URL with no branching. sessionIndex is computed from the
     * sessionSeed value written just before the read.
     */
    public static String getImageUrl(CampaignEx campaign) {
        sessionSeed = (sessionIndex + 49) % 128;
        String imageUrl = campaign.getImageUrl();
        sessionIndex = (sessionSeed + 55) % 128;
        return imageUrl;
    }

    /**
     * Returns campaign.getPackageName(). Starting from the initial sessionSeed of 1, counter is
     * 126, so the method returns the call on the last line.
     */
    public static String getPackageName(CampaignEx campaign) {
        int counter = sessionSeed + 125;
        sessionIndex = counter % 128;
        if (counter % 2 != 0) {
            campaign.getPackageName();
            throw null;
        }
        return campaign.getPackageName();
    }

    /**
     * Returns whatever MIntegralSDKFactory.getMIntegralSDK() yields, widened to Object. Callers
     * must cast it before using SDK methods.
     */
    public static Object getMIntegralSdk() {
        sessionIndex = (sessionSeed + 41) % 128;
        Object sdk = MIntegralSDKFactory.getMIntegralSDK();
        sessionIndex = (sessionSeed + 81) % 128;
        return sdk;
    }

    /**
     * Installs the listener on the banner view by calling its own setter. A null view causes a
     * NullPointerException; a null listener is passed through as is.
     */
    public static void setBannerAdListener(MTGBannerView view, BannerAdListener listener) {
        sessionIndex = (sessionSeed + 27) % 128;
        view.setBannerAdListener(listener);
        sessionIndex = (sessionSeed + 123) % 128;
    }

    /**
     * Two distinct names can share a hash code, so no case trusts the switch alone. Each one
     * checks the name again and returns null when that check fails. Unknown hashes reach the
     * default branch. A null name causes a NullPointerException at hashCode. Some classes, such as
     * WallFragment and MintegralContainerView, are returned under two different hash cases, so two
     * distinct names resolve to the same class.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.resolver.BaseResolver
    public final Class resolveClass(String className) {
        // String.hashCode depends only on the characters, so the same name always lands in the
        // same case, whatever the counters hold.
        switch (className.hashCode()) {
            case -2128525576: {
                char c = (char) TextUtils.getOffsetBefore("", 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // The sign expression yields -1, 0 or 1, so the offset is one of 846, 847 or 848.
                // intern() returns the pooled copy, but equals still compares contents, so
                // interning does not change the outcome.
                if (className.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 847,
                        11 - KeyEvent.getDeadChar(0, 0), c).intern())) {
                    return TabListView.class;
                }
                return null;
            }
            case -2127096804: {
                long uptimeMillis = SystemClock.uptimeMillis();
                char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 54630);
                // AndroidCharacter.getMirror returns '0' itself, because the digit has no mirrored
                // form, so i is 602 minus 48, which is 554.
                int i = 602 - AndroidCharacter.getMirror('0');
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Unlike the equals cases, this branch returns WallFragment only when a.B returns
                // true for these arguments and the name.
                if (com.google.android.gms.internal.consent_sdk.a.B(39,
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, c, i, className)) {
                    return WallFragment.class;
                }
                return null;
            }
            case -2107186802: {
                char c = (char) Color.red(0);
                int i = TextUtils.indexOf("", '0', 0, 0) + 630;
                // KeyEvent.getMaxKeyCode() >> 16 is 0 for any maximum key code below 65536, so in
                // that case the first argument is zero.
                if (com.google.android.gms.internal.consent_sdk.a.A(KeyEvent.getMaxKeyCode() >> 16, 16, c, i, className)) {
                    return NativeListener.NativeAdListener.class;
                }
                return null;
            }
            case -2088438133: {
                char c = (char) Color.alpha(0);
                // MeasureSpec.makeMeasureSpec(0, 0) is 0 and TextUtils.lastIndexOf on an empty
                // string is -1. The slice therefore starts at 1830 and is 58 characters long.
                if (className.equals(decodeString(1830 - View.MeasureSpec.makeMeasureSpec(0, 0), 57 - TextUtils.lastIndexOf("", '0'),
                        c).intern())) {
                    return MintegralClickMiniCardView.class;
                }
                return null;
            }
            case -2083223016: {
                char c = (char) Gravity.getAbsoluteGravity(0, 0);
                // Integer shifts of small platform values by 16 or more bits are zero. Each
                // operand such as getTapTimeout() >> 16 therefore leaves the base number unchanged
                // for any timeout below 65536.
                if (className.equals(decodeString(488 - (ViewConfiguration.getTapTimeout() >> 16),
                        29 - android.os.Process.getGidForName(""), c).intern())) {
                    return MTGBidInterstitialVideoHandler.class;
                }
                return null;
            }
            case -2030516682: {
                char c = (char) KeyEvent.normalizeMetaState(0);
                int i = 1685 - TextUtils.indexOf("", "", 0, 0);
                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is -16777216.
                // That value is what the first argument receives.
                if (com.google.android.gms.internal.consent_sdk.a.A(Color.rgb(0, 0, 0), 16777269, c, i, className)) {
                    int counter = sessionSeed + 91;
                    sessionIndex = counter % 128;
                    if (counter % 2 != 0) {
                        return MIntegralSDK.class;
                    }
                    return MintegralClickCTAView.class;
                }
                return null;
            }
            case -1980005015: {
                char c = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int i = 982 - Color.blue(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.A(uptimeMillis < 0L ? -1
                        : uptimeMillis == 0L ? 0 : 1, 14, c, i, className)) {
                    // The class literal is stored first and then returned after the counter write,
                    // so the write cannot affect which class comes back.
                    Class<WebViewFragment> fragmentClass = WebViewFragment.class;
                    sessionSeed = (sessionIndex + 83) % 128;
                    return fragmentClass;
                }
                return null;
            }
            case -1978654101: {
                char c = (char) (View.MeasureSpec.getSize(0) + 20763);
                int i = 1036 - ExpandableListView.getPackedPositionGroup(0L);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getTouchSlop() >> 8, 38, c, i,
                        className)) {
                    return MTGImageView.class;
                }
                return null;
            }
            case -1969670564: {
                char c = (char) (45991 - View.combineMeasuredStates(0, 0));
                // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so i is
                // 2141.
                int i = 2140 - TextUtils.lastIndexOf("", '0', 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                // AudioTrack.getMinVolume() is 0.0, so the sign expression is 0 here.
                if (com.google.android.gms.internal.consent_sdk.a.B(53,
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, c, i, className)) {
                    return MintegralPlayableView.class;
                }
                return null;
            }
            case -1940754118: {
                char c = (char) (24714 - (KeyEvent.getMaxKeyCode() >> 16));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The sign of a packed list position can be -1, 0 or 1, so the offset passed in
                // lies between 111 and 113.
                if (className.equals(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 112,
                        18 - KeyEvent.normalizeMetaState(0), c).intern())) {
                    return AbstractJSActivity.class;
                }
                return null;
            }
            case -1919192581: {
                char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 4186);
                if (className.equals(decodeString(TextUtils.indexOf("", '0', 0) + 261, 23 - View.getDefaultSize(0, 0), c).intern())) {
                    return MTGInterstitialActivity.class;
                }
                return null;
            }
            case -1876403509: {
                char c = (char) (-1 - TextUtils.indexOf("", '0'));
                int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 738;
                if (com.google.android.gms.internal.consent_sdk.a.A(TextUtils.lastIndexOf("", '0', 0), 17, c, i, className)) {
                    return TabPageIndicator.class;
                }
                return null;
            }
            case -1874906197: {
                char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                if (className.equals(decodeString(1500 - TextUtils.indexOf("", ""), KeyEvent.getDeadChar(0, 0) + 24, c).intern())) {
                    return MintegralVastEndCardView.class;
                }
                return null;
            }
            case -1812546352: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The thread time is compared with -1 rather than 0. Any non-negative time yields
                // 1, which makes c equal 0.
                char c = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int i = View.getDefaultSize(0, 0) + 1606;
                if (com.google.android.gms.internal.consent_sdk.a.A(Color.rgb(0, 0, 0), 16777274, c, i, className)) {
                    return MintegralNativeEndCardView.class;
                }
                return null;
            }
            case -1766796574: {
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 606;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getMinimumFlingVelocity()
                        >> 16, 22, c, i, className)) {
                    return NativeListener.NativeTrackingListener.class;
                }
                return null;
            }
            case -1702626105: {
                char c = (char) KeyEvent.normalizeMetaState(0);
                int i = View.resolveSize(0, 0) + 1432;
                if (com.google.android.gms.internal.consent_sdk.a.A(View.resolveSizeAndState(0, 0, 0), 18, c, i, className)) {
                    int counter = sessionSeed + 101;
                    sessionIndex = counter % 128;
                    if (counter % 2 != 0) {
                        return null;
                    }
                    return MintegralVideoView.class;
                }
                return null;
            }
            case -1674303146: {
                float maxVolume = AudioTrack.getMaxVolume();
                // AudioTrack.getMaxVolume() is 1.0, so the sign is 1 and c is 0. With
                // makeMeasureSpec(0, 0) and Color.alpha(0) both 0, the slice starts at 18 and is
                // 16 characters long.
                char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                if (className.equals(decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 18, 16 - Color.alpha(0), c).intern())) {
                    return MTGConfiguration.class;
                }
                return null;
            }
            case -1656370481: {
                char c = (char) (49872 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                if (className.equals(decodeString(TextUtils.indexOf("", '0', 0) + 1297, Color.blue(0) + 15, c).intern())) {
                    return WindVaneWebView.class;
                }
                return null;
            }
            case -1537112313: {
                char c = (char) TextUtils.getCapsMode("", 0, 0);
                // Color.argb(0, 0, 0, 0) is 0, so the slice starts at 2324.
                if (className.equals(decodeString(2324 - Color.argb(0, 0, 0, 0), Drawable.resolveOpacity(0, 0) + 21, c).intern())) {
                    // Fully qualified because the imported WindVaneWebView comes from a different
                    // package. This case returns the second class of that simple name.
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                }
                return null;
            }
            case -1522474666: {
                char c = (char) TextUtils.getTrimmedLength("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2403;
                float minVolume = AudioTrack.getMinVolume();
                if (com.google.android.gms.internal.consent_sdk.a.A(minVolume > 0.0F ? 1
                        : minVolume == 0.0F ? 0 : -1, 23, c, i, className)) {
                    return DomainMTGCommonActivity.class;
                }
                return null;
            }
            case -1507367077: {
                char c = (char) (TextUtils.getTrimmedLength("") + 55889);
                // With getMirror('0') equal to 48, the length is 72 minus 48, which is 24.
                if (className.equals(decodeString(518 - Gravity.getAbsoluteGravity(0, 0), 72 - AndroidCharacter.getMirror('0'), c)
                        .intern())) {
                    return MTGBidRewardVideoHandler.class;
                }
                return null;
            }
            case -1458291270: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char c = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 139;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getWindowTouchSlop() >> 8, 17,
                        c, i, className)) {
                    return MTGCommonActivity.class;
                }
                return null;
            }
            case -1325137233: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                // Thread priorities fall between -20 and 19. Adding 20 gives 0 to 39, and shifting
                // right by 6 gives 0, so the offset is 129.
                if (className.equals(decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 129,
                        View.MeasureSpec.getMode(0) + 11, c).intern())) {
                    return MTGActivity.class;
                }
                return null;
            }
            case -1265212384: {
                char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int i = 2256 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                if (com.google.android.gms.internal.consent_sdk.a.B(17,
                        ViewConfiguration.getKeyRepeatTimeout() >> 16, c, i, className)) {
                    return BaseWebView.class;
                }
                return null;
            }
            case -1077685820: {
                // Subtracting Color.rgb(0, 0, 0), which is -16777216, from -16777216 leaves 0, so
                // the XOR key is 0.
                char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                if (className.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 1134,
                        MotionEvent.axisFromString("") + 20, c).intern())) {
                    return MTGOfferWallHandler.class;
                }
                return null;
            }
            case -1061727315: {
                // -16746275 minus -16777216 is 30941, which is the key character here.
                char c = (char) (-16746275 - Color.rgb(0, 0, 0));
                if (className.equals(decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 352,
                        ImageFormat.getBitsPerPixel(0) + 17, c).intern())) {
                    return MTGBannerWebView.class;
                }
                return null;
            }
            case -1058625022: {
                char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                if (className.equals(decodeString(View.MeasureSpec.getMode(0) + 2232, View.combineMeasuredStates(0, 0) + 24, c)
                        .intern())) {
                    // This AbstractJSActivity comes from the signal package and is distinct from
                    // the one imported from the js package.
                    return com.mintegral.msdk.video.signal.activity.AbstractJSActivity.class;
                }
                return null;
            }
            case -931831919: {
                char c = (char) (25473 - TextUtils.indexOf("", "", 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 302;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        13, c, i, className)) {
                    return MTGBannerView.class;
                }
                return null;
            }
            case -920590771: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) (59190 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                // -16777216 plus 16779104 is 1888, which is the value of i.
                int i = Color.rgb(0, 0, 0) + 16779104;
                // A process id shifted right by 22 bits is 0 for any pid below 4194304.
                if (com.google.android.gms.internal.consent_sdk.a.B(22, android.os.Process.myPid() >> 22, c, i, className)) {
                    return MintegralContainerView.class;
                }
                return null;
            }
            case -894298414: {
                char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31378);
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0') + 2041, TextUtils.getOffsetAfter("", 0) + 24, c)
                        .intern())) {
                    return MintegralLandingPageView.class;
                }
                return null;
            }
            case -811615267: {
                char c = (char) TextUtils.getTrimmedLength("");
                if (className.equals(decodeString(TextUtils.indexOf("", '0', 0) + 1911, 54 - Color.green(0), c).intern())) {
                    // A second name resolves to the same MintegralContainerView class as the
                    // -920590771 case.
                    return MintegralContainerView.class;
                }
                return null;
            }
            case -667901878: {
                float maxVolume = AudioTrack.getMaxVolume();
                char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                int i = 1964 - Color.blue(0);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getWindowTouchSlop() >> 8, 22,
                        c, i, className)) {
                    return MintegralH5EndCardView.class;
                }
                return null;
            }
            case -558926374: {
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) (3002 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                long uptimeMillis = SystemClock.uptimeMillis();
                int i = 1987 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.B(53,
                        packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1, c, i, className)) {
                    return MintegralH5EndCardView.class;
                }
                return null;
            }
            case -495785498: {
                char c = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33474);
                if (className.equals(decodeString(2478 - Color.blue(0), 21 - View.MeasureSpec.getMode(0), c).intern())) {
                    return MBRewardVideoActivity.class;
                }
                return null;
            }
            case -464794090: {
                char c = (char) View.MeasureSpec.getMode(0);
                // Opaque black plus 16777861 is 645, which is the value of i.
                int i = Color.rgb(0, 0, 0) + 16777861;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getFadingEdgeLength() >> 16,
                        23, c, i, className)) {
                    return AppWallTrackingListener.class;
                }
                return null;
            }
            case -461263347: {
                char c = (char) TextUtils.indexOf("", "");
                int i = 766 - ExpandableListView.getPackedPositionChild(0L);
                if (com.google.android.gms.internal.consent_sdk.a.A(TextUtils.indexOf("", "", 0), 45, c, i, className)) {
                    return WallViewPager.class;
                }
                return null;
            }
            case -396369642: {
                char c = (char) (18902 - (android.os.Process.myTid() >> 22));
                int i = TextUtils.indexOf("", "", 0) + 2427;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.B(52,
                        uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, c, i, className)) {
                    return DomainMTGCommonActivity.class;
                }
                return null;
            }
            case -249445036: {
                char c = (char) ExpandableListView.getPackedPositionType(0L);
                if (className.equals(decodeString((ViewConfiguration.getJumpTapTimeout() >> 16) + 754, 13 - View.resolveSize(0, 0), c)
                        .intern())) {
                    // The same WallViewPager class as the -461263347 case, reached through a name
                    // with a different hash.
                    return WallViewPager.class;
                }
                return null;
            }
            case -228661957: {
                char c = (char) (TextUtils.indexOf("", '0', 0) + 39145);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1523,
                        56 - Color.green(0), c).intern())) {
                    return MintegralVastEndCardView.class;
                }
                return null;
            }
            case -201859056: {
                char c = (char) (49736 - Color.argb(0, 0, 0, 0));
                // The start-bounded lastIndexOf also returns -1 on an empty string, so the offset
                // is 1216.
                if (className.equals(decodeString(1215 - TextUtils.lastIndexOf("", '0', 0),
                        10 - ExpandableListView.getPackedPositionType(0L), c).intern())) {
                    return BidManager.class;
                }
                return null;
            }
            case -156796625: {
                char c = (char) (30662 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int i = 1738 - (ViewConfiguration.getTapTimeout() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.B(17,
                        ViewConfiguration.getScrollBarFadeDuration() >> 16, c, i, className)) {
                    return MintegralBaseView.class;
                }
                return null;
            }
            case -126256187: {
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int i = View.resolveSizeAndState(0, 0, 0) + 1187;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (com.google.android.gms.internal.consent_sdk.a.B(18,
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, c, i, className)) {
                    return IDownloadListener.class;
                }
                return null;
            }
            case -121577375: {
                char c = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10635);
                int i = 1073 - TextUtils.lastIndexOf("", '0');
                // TextUtils.indexOf on an empty string returns -1. That value, not zero, is the
                // second argument.
                if (com.google.android.gms.internal.consent_sdk.a.B(11, TextUtils.indexOf("", '0', 0), c, i, className)) {
                    return MIntegralSDK.class;
                }
                return null;
            }
            case -75274960: {
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) (29398 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                int i = TextUtils.getCapsMode("", 0, 0) + 177;
                if (com.google.android.gms.internal.consent_sdk.a.A(TextUtils.lastIndexOf("", '0', 0), 9, c, i, className)) {
                    return Campaign.class;
                }
                return null;
            }
            case -33766813: {
                float complexToFloat = TypedValue.complexToFloat(0);
                char c = (char) (62380 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                int i = TextUtils.indexOf("", "", 0) + 216;
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.B(26,
                        uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, c, i, className)) {
                    return InterstitialVideoListener.class;
                }
                return null;
            }
            case 148631506: {
                char c = (char) (android.os.Process.getGidForName("") + 1);
                if (className.equals(decodeString(157 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        20 - View.getDefaultSize(0, 0), c).intern())) {
                    return MTGAuthorityActivity.class;
                }
                return null;
            }
            case 154057692: {
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                int i = 1086 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.B(17, ViewConfiguration.getJumpTapTimeout() >> 16,
                        c, i, className)) {
                    return MIntegralConstans.class;
                }
                return null;
            }
            case 329817920: {
                char c = (char) (8707 - ExpandableListView.getPackedPositionGroup(0L));
                if (className.equals(decodeString((android.os.Process.myTid() >> 22) + 241, 19 - View.getDefaultSize(0, 0), c)
                        .intern())) {
                    return RewardVideoListener.class;
                }
                return null;
            }
            case 336960212: {
                char c = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0, so the sign is 0 and the offset stays 904.
                // An unknown key code label gives KEYCODE_UNKNOWN, which is 0, so the length is
                // 12.
                if (className.equals(decodeString(904 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        KeyEvent.keyCodeFromString("") + 12, c).intern())) {
                    return CampaignUnit.class;
                }
                return null;
            }
            case 388542383: {
                char c = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7768);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 858,
                        View.MeasureSpec.getSize(0) + 8, c).intern())) {
                    return WallView.class;
                }
                return null;
            }
            case 522506349: {
                char c = (char) (View.combineMeasuredStates(0, 0) + 50667);
                int i = 75 - Drawable.resolveOpacity(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.B(20,
                        ViewConfiguration.getMaximumFlingVelocity() >> 16, c, i, className)) {
                    return VideoWebViewActivity.class;
                }
                return null;
            }
            case 604727084: {
                char c = (char) (android.os.Process.myPid() >> 22);
                long uptimeMillis = SystemClock.uptimeMillis();
                int i = 1205 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                if (com.google.android.gms.internal.consent_sdk.a.A(android.os.Process.myPid() >> 22, 12, c, i, className)) {
                    int counter = sessionSeed + 117;
                    sessionIndex = counter % 128;
                    if (counter % 2 != 0) {
                        return null;
                    }
                    return interstitial.class;
                }
                return null;
            }
            case 675209731: {
                char c = (char) (-1 - android.os.Process.getGidForName(""));
                int i = TextUtils.indexOf("", "", 0) + 185;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getMaximumFlingVelocity()
                        >> 16, 10, c, i, className)) {
                    return CampaignEx.class;
                }
                return null;
            }
            case 713779451: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                char c = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                if (className.equals(decodeString(1804 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        26 - ExpandableListView.getPackedPositionType(0L), c).intern())) {
                    return MintegralClickMiniCardView.class;
                }
                return null;
            }
            case 745946635: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 51729);
                int i = 593 - TextUtils.getCapsMode("", 0, 0);
                // The first two arguments are -16777202 and -16777216 (opaque black). They differ
                // by 14.
                if (com.google.android.gms.internal.consent_sdk.a.B(-16777202, Color.rgb(0, 0, 0), c, i, className)) {
                    return NativeListener.class;
                }
                return null;
            }
            case 751945826: {
                char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                if (className.equals(decodeString(2064 - TextUtils.getTrimmedLength(""), 55 - TextUtils.lastIndexOf("", '0'), c)
                        .intern())) {
                    return MintegralLandingPageView.class;
                }
                return null;
            }
            case 787683072: {
                char c = (char) (57178 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                // MotionEvent.axisFromString returns -1 for an unknown label, so the offset is
                // 1024.
                if (className.equals(decodeString(MotionEvent.axisFromString("") + 1025, 12 - Gravity.getAbsoluteGravity(0, 0), c)
                        .intern())) {
                    return MTGImageView.class;
                }
                return null;
            }
            case 824636291: {
                char c = (char) (39228 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int i = 195 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        21, c, i, className)) {
                    return InterVideoOutListener.class;
                }
                return null;
            }
            case 830238336: {
                char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                int i = 1120 - ExpandableListView.getPackedPositionType(0L);
                float length = PointF.length(0.0F, 0.0F);
                if (com.google.android.gms.internal.consent_sdk.a.A(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, 14,
                        c, i, className)) {
                    return MtgWallHandler.class;
                }
                return null;
            }
            case 849576491: {
                char c = (char) KeyEvent.keyCodeFromString("");
                // With axisFromString("") equal to -1, the length becomes 18 plus 1, which is 19.
                if (className.equals(decodeString(TextUtils.getOffsetAfter("", 0) + 698, 18 - MotionEvent.axisFromString(""), c)
                        .intern())) {
                    return MintegralAdActivity.class;
                }
                return null;
            }
            case 879499863: {
                char c = (char) (Color.red(0) + 23721);
                int i = (android.os.Process.myPid() >> 22) + 1450;
                if (com.google.android.gms.internal.consent_sdk.a.B(50, TextUtils.indexOf("", "", 0), c, i, className)) {
                    return MintegralVideoView.class;
                }
                return null;
            }
            case 888727913: {
                char c = (char) View.resolveSizeAndState(0, 0, 0);
                int i = 34 - TextUtils.getCapsMode("", 0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.B(19,
                        ViewConfiguration.getFadingEdgeLength() >> 16, c, i, className)) {
                    return MIntegralSDKFactory.class;
                }
                return null;
            }
            case 892841421: {
                char c = (char) (26385 - Color.green(0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 927,
                        11 - TextUtils.getTrimmedLength(""), c).intern())) {
                    return BrowserView.class;
                }
                return null;
            }
            case 897829864: {
                char c = (char) (37593 - Color.green(0));
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1239,
                        View.MeasureSpec.getMode(0) + 11, c).intern())) {
                    // This is the BaseWebView from the mtgjscommon.base package. The simple name
                    // BaseWebView in this file refers to the mtgsignalcommon.base class.
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                }
                return null;
            }
            case 923005467: {
                char c = (char) TextUtils.indexOf("", "", 0, 0);
                int i = KeyEvent.getDeadChar(0, 0) + 53;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (com.google.android.gms.internal.consent_sdk.a.A(elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1, 21, c, i, className)) {
                    return MTGRewardVideoActivity.class;
                }
                return null;
            }
            case 963675317: {
                char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 10207);
                int i = 368 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getEdgeSlop() >> 16, 50, c, i,
                        className)) {
                    return MTGBannerWebView.class;
                }
                return null;
            }
            case 985183301: {
                char c = (char) (TextUtils.getCapsMode("", 0, 0) + 18997);
                int i = TextUtils.indexOf("", "", 0) + 2273;
                if (com.google.android.gms.internal.consent_sdk.a.B(51, ViewConfiguration.getEdgeSlop() >> 16, c, i,
                        className)) {
                    return BaseWebView.class;
                }
                return null;
            }
            case 989671232: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char c = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                if (className.equals(decodeString(1580 - (android.os.Process.myPid() >> 22), 25 - MotionEvent.axisFromString(""), c)
                        .intern())) {
                    return MintegralNativeEndCardView.class;
                }
                return null;
            }
            case 1014009286: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // As in the -1812546352 case, any non-negative thread time gives a sign of 1, so c
                // is 15898.
                char c = (char) (15899
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1664;
                if (com.google.android.gms.internal.consent_sdk.a.B(21, ViewConfiguration.getEdgeSlop() >> 16, c, i,
                        className)) {
                    // The counter is written before the return, and the returned class does not
                    // depend on it.
                    sessionSeed = (sessionIndex + 19) % 128;
                    return MintegralClickCTAView.class;
                }
                return null;
            }
            case 1027072306: {
                char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11862);
                int i = 316 - (ViewConfiguration.getEdgeSlop() >> 16);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getMaximumDrawingCacheSize()
                        >> 24, 36, c, i, className)) {
                    return MTGBannerView.class;
                }
                return null;
            }
            case 1031717908: {
                char c = (char) (48 - AndroidCharacter.getMirror('0'));
                int i = 2499 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (com.google.android.gms.internal.consent_sdk.a.A(elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1, 54, c, i, className)) {
                    sessionIndex = (sessionSeed + 9) % 128;
                    return MBRewardVideoActivity.class;
                }
                return null;
            }
            case 1074855404: {
                char c = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 2791);
                if (className.equals(decodeString(2119 - android.os.Process.getGidForName(""), Drawable.resolveOpacity(0, 0) + 21, c)
                        .intern())) {
                    return MintegralPlayableView.class;
                }
                return null;
            }
            case 1079743836: {
                char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int i = TextUtils.lastIndexOf("", '0', 0, 0) + 2195;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (com.google.android.gms.internal.consent_sdk.a.A(globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1, 21, c, i, className)) {
                    return OnMTGMediaViewListener.class;
                }
                return null;
            }
            case 1090486275: {
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1379;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                        52, c, i, className)) {
                    return MTGAlertDialog.class;
                }
                return null;
            }
            case 1134055712: {
                char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 60545);
                int i = ExpandableListView.getPackedPositionGroup(0L) + 2554;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getLongPressTimeout() >> 16,
                        12, c, i, className)) {
                    // A confirmed match leaves the switch instead of returning here. Control then
                    // reaches the BaseActivity return below the switch.
                    break;
                }
                return null;
            }
            case 1138147458: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 29482);
                int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1153;
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getFadingEdgeLength() >> 16,
                        19, c, i, className)) {
                    return MtgBidCommonHandler.class;
                }
                return null;
            }
            case 1139753057: {
                char c = (char) (KeyEvent.getDeadChar(0, 0) + 41885);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 915,
                        android.os.Process.getGidForName("") + 13, c).intern())) {
                    sessionIndex = (sessionSeed + 95) % 128;
                    return BaseFragment.class;
                }
                return null;
            }
            case 1163838042: {
                char c = (char) (16636 - (ViewConfiguration.getTapTimeout() >> 16));
                int i = -16776674 - Color.rgb(0, 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (com.google.android.gms.internal.consent_sdk.a.B(13,
                        zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, c, i, className)) {
                    return WallFragment.class;
                }
                return null;
            }
            case 1164173445: {
                char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                int i = 2345 - Gravity.getAbsoluteGravity(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                if (com.google.android.gms.internal.consent_sdk.a.B(60,
                        uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, c, i, className)) {
                    return com.mintegral.msdk.mtgsignalcommon.windvane.WindVaneWebView.class;
                }
                return null;
            }
            case 1194888483: {
                char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                int i = 668 - TextUtils.indexOf("", "");
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getJumpTapTimeout() >> 16, 15,
                        c, i, className)) {
                    return TabListFragment.class;
                }
                return null;
            }
            case 1253985693: {
                char c = (char) (41806 - (android.os.Process.myTid() >> 22));
                if (className.equals(decodeString(823 - View.MeasureSpec.getSize(0), ImageFormat.getBitsPerPixel(0) + 26, c).intern())) {
                    return ImpressionCampaignExModel.class;
                }
                return null;
            }
            case 1297340448: {
                char c = (char) KeyEvent.keyCodeFromString("");
                int i = 283 - TextUtils.indexOf("", "", 0);
                if (com.google.android.gms.internal.consent_sdk.a.A(ViewConfiguration.getMinimumFlingVelocity()
                        >> 16, 20, c, i, className)) {
                    sessionIndex = (sessionSeed + 55) % 128;
                    return InterstitialListener.class;
                }
                return null;
            }
            case 1306792763: {
                char c = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                if (className.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 440, 27 - TextUtils.getTrimmedLength(""), c)
                        .intern())) {
                    return MTGInterstitialVideoHandler.class;
                }
                return null;
            }
            case 1331885131: {
                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                if (className.equals(decodeString(1172 - (android.os.Process.myPid() >> 22),
                        14 - android.os.Process.getGidForName(""), c).intern())) {
                    int counter = sessionSeed + 51;
                    sessionIndex = counter % 128;
                    if (counter % 2 != 0) {
                        return MintegralVideoView.class;
                    }
                    return LoadingActivity.class;
                }
                return null;
            }
            case 1355875652: {
                char c = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                int i = 1310 - TextUtils.indexOf("", '0');
                if (com.google.android.gms.internal.consent_sdk.a.A(View.resolveSizeAndState(0, 0, 0), 55, c, i, className)) {
                    return WindVaneWebView.class;
                }
                return null;
            }
            case 1357502028: {
                char c = (char) (AndroidCharacter.getMirror('0') + 34698);
                int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1008;
                // -16777216 plus 16777232 gives 16 as the second argument.
                if (com.google.android.gms.internal.consent_sdk.a.A(Color.rgb(0, 0, 0), 16777232, c, i, className)) {
                    return CommonJumpLoader.class;
                }
                return null;
            }
            case 1448823153: {
                // getMirror('0') minus 48 is 0, so the key character here is 0.
                char c = (char) (AndroidCharacter.getMirror('0') - 48);
                int i = 94 - TextUtils.indexOf("", '0', 0);
                if (com.google.android.gms.internal.consent_sdk.a.A(View.resolveSizeAndState(0, 0, 0), 16, c, i, className)) {
                    return AbstractActivity.class;
                }
                return null;
            }
            case 1491724830: {
                float length = PointF.length(0.0F, 0.0F);
                char c = (char) (31869 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                if (className.equals(decodeString(Drawable.resolveOpacity(0, 0) + 867, TextUtils.getOffsetAfter("", 0) + 37, c)
                        .intern())) {
                    return WallView.class;
                }
                return null;
            }
            case 1505622627: {
                char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 45879);
                int i = (ViewConfiguration.getFadingEdgeLength() >> 16) + 2216;
                float maxVolume = AudioTrack.getMaxVolume();
                if (com.google.android.gms.internal.consent_sdk.a.A(maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1, 15, c, i, className)) {
                    return BannerAdListener.class;
                }
                return null;
            }
            case 1541095059: {
                char c = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 58623);
                int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 717;
                if (com.google.android.gms.internal.consent_sdk.a.B(21, TextUtils.indexOf("", "", 0, 0), c, i, className)) {
                    Class<BottomRefreshListView> listViewClass = BottomRefreshListView.class;
                    sessionSeed = (sessionIndex + 97) % 128;
                    return listViewClass;
                }
                return null;
            }
            case 1607057168: {
                char c = (char) (37978 - (android.os.Process.myTid() >> 22));
                if (className.equals(decodeString(Color.red(0) + 997, TextUtils.indexOf("", '0') + 12, c).intern())) {
                    return AppReceiver.class;
                }
                return null;
            }
            case 1658563378: {
                char c = (char) KeyEvent.getDeadChar(0, 0);
                int i = 2566 - Gravity.getAbsoluteGravity(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.B(46, Color.argb(0, 0, 0, 0), c, i, className)) {
                    // The second case that breaks out of the switch. Only this case and the
                    // 1134055712 case lead to BaseActivity.
                    break;
                }
                return null;
            }
            case 1659288939: {
                char c = (char) Gravity.getAbsoluteGravity(0, 0);
                int i = 812 - Drawable.resolveOpacity(0, 0);
                if (com.google.android.gms.internal.consent_sdk.a.B(11, android.os.Process.myTid() >> 22, c, i, className)) {
                    return WallService.class;
                }
                return null;
            }
            case 1704806948: {
                char c = (char) (Color.red(0) + 53746);
                int i = 1366 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (com.google.android.gms.internal.consent_sdk.a.A(elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1, 13, c, i, className)) {
                    return MTGAlertDialog.class;
                }
                return null;
            }
            case 1746536452: {
                char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 32554);
                int i = 1249 - Gravity.getAbsoluteGravity(0, 0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (com.google.android.gms.internal.consent_sdk.a.A(maxVolume > 0.0F ? 1
                        : maxVolume == 0.0F ? 0 : -1, 46, c, i, className)) {
                    return com.mintegral.msdk.mtgjscommon.base.BaseWebView.class;
                }
                return null;
            }
            case 1792690910: {
                char c = (char) (39432 - View.resolveSizeAndState(0, 0, 0));
                int i = 417 - TextUtils.lastIndexOf("", '0', 0);
                if (com.google.android.gms.internal.consent_sdk.a.A(android.os.Process.getThreadPriority(0) + 20
                        >> 6, 22, c, i, className)) {
                    return MTGInterstitialHandler.class;
                }
                return null;
            }
            case 1884374718: {
                char c = (char) KeyEvent.keyCodeFromString("");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 466,
                        21 - Color.green(0), c).intern())) {
                    return MTGRewardVideoHandler.class;
                }
                return null;
            }
            case 1991923194: {
                char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37565);
                if (className.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) + 1104,
                        KeyEvent.keyCodeFromString("") + 17, c).intern())) {
                    return RoverCampaignUnit.class;
                }
                return null;
            }
            case 2004707743: {
                float maxVolume = AudioTrack.getMaxVolume();
                char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                int i = 1755 - (ViewConfiguration.getTapTimeout() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                if (com.google.android.gms.internal.consent_sdk.a.A(minVolume > 0.0F ? 1
                        : minVolume == 0.0F ? 0 : -1, 49, c, i, className)) {
                    return MintegralBaseView.class;
                }
                return null;
            }
            case 2038381641: {
                char c = (char) (KeyEvent.keyCodeFromString("") + 34575);
                // Opaque black plus 16777899 is 683, which is the value of i.
                int i = Color.rgb(0, 0, 0) + 16777899;
                if (com.google.android.gms.internal.consent_sdk.a.A(View.resolveSizeAndState(0, 0, 0), 15, c, i, className)) {
                    return ShuffleFragment.class;
                }
                return null;
            }
            case 2095560678: {
                char c = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 51118);
                int i = Drawable.resolveOpacity(0, 0) + 1226;
                if (com.google.android.gms.internal.consent_sdk.a.B(12, ViewConfiguration.getKeyRepeatDelay() >> 16,
                        c, i, className)) {
                    return BidResponsed.class;
                }
                return null;
            }
            case 2118015322: {
                // -16751334 minus -16777216 is 25882, which is the key character here.
                char c = (char) (-16751334 - Color.rgb(0, 0, 0));
                int i = ImageFormat.getBitsPerPixel(0) + 940;
                float minVolume = AudioTrack.getMinVolume();
                if (com.google.android.gms.internal.consent_sdk.a.B(43,
                        minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, c, i, className)) {
                    return BrowserView.class;
                }
                return null;
            }
            default:
                // Any hash not listed gives null without decoding anything.
                return null;
        }
        // BaseActivity is imported from the newreward.player package. Only the two break cases
        // reach this line.
        return BaseActivity.class;
    }

    /**
     * Obtains the shared field resolver from the AdQualityComponents instance and passes it
     * MTGConfiguration together with a field name rebuilt from the table. The String it returns
     * comes back unchanged. The offset is the timeout's sign minus one, which is 0 when the
     * timeout is positive. That is the only slice in this class taken from the start of the table.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.resolver.BaseResolver
    public final String getSdkClassName() {
        sessionIndex = (sessionSeed + 3) % 128;
        // The cast assumes the component's fieldResolver is a FieldResolver. Any other type throws
        // ClassCastException before anything is read.
        FieldResolver fieldResolver = (FieldResolver) AdQualityComponents.getInstance().fieldResolver;
        Class<MTGConfiguration> configurationClass = MTGConfiguration.class;
        char key = (char) (651 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String fieldName = decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1,
                18 - (ViewConfiguration.getDoubleTapTimeout() >> 16), key).intern();
        // Both the lookup and the conversion of the value to String happen inside readStaticField.
        String value = fieldResolver.readStaticField(configurationClass, fieldName);
        sessionSeed = (sessionIndex + 29) % 128;
        return value;
    }

    /**
     * Builds a new map on every call, so callers may modify it freely. The twelve keys come from
     * back-to-back slices near the end of the table. The third slice starts at 2640 and spans 14
     * characters, so it ends where the fourth one starts, near 2654, once the timeout sign is 1.
     * If two keys were equal, put would keep only the later hook.
     */
    @Override  // com.ironsource.adqualitysdk.sdk.resolver.BaseResolver
    public final HashMap createClassMap() {
        HashMap map = new HashMap<>();
        char key = (char) (19739 - TextUtils.lastIndexOf("", '0'));
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume() is 1.0, so the first slice starts at 2612. Only FirstMethodHook takes a
        // constructor argument, and it receives 0.
        map.put(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2611,
                (byte) KeyEvent.getModifierMetaStateMask() + 16, key).intern(), new FirstMethodHook(0));
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        // Opaque black plus 16777229 gives a length of 13 for the second key.
        map.put(decodeString(2627 - KeyEvent.getDeadChar(0, 0), Color.rgb(0, 0, 0) + 16777229, key).intern(),
                new SecondMethodHook());
        key = (char) (11693 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        // MeasureSpec.getMode(0) and TextUtils.indexOf("", "") are both 0, so this slice is offset
        // 2640 with length 14.
        map.put(decodeString(2640 - View.MeasureSpec.getMode(0), TextUtils.indexOf("", "") + 14, key).intern(),
                new ThirdMethodHook());
        key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the fourth key is 11 characters long.
        map.put(decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2653,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 11, key).intern(), new FourthMethodHook());
        key = (char) KeyEvent.getDeadChar(0, 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2664,
                11 - Gravity.getAbsoluteGravity(0, 0), key).intern(), new FifthMethodHook());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        map.put(decodeString(2676 - View.getDefaultSize(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 11, key).intern(),
                new SixthMethodHook());
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        // axisFromString("") is -1, so the seventh slice starts at 2687.
        int offset = MotionEvent.axisFromString("") + 2688;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString(offset, 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), key).intern(),
                new SeventhMethodHook());
        key = (char) (36804 - (ViewConfiguration.getPressedStateDuration() >> 16));
        // Both values are recomputed rather than reused, though they come from the same calls with
        // the same arguments as above.
        complexToFloat = TypedValue.complexToFloat(0);
        packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2697,
                6 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), key).intern(), new EighthMethodHook());
        elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 12646);
        map.put(decodeString(2704 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), TextUtils.getOffsetAfter("", 0) + 8, key)
                .intern(), new NinthMethodHook());
        key = (char) TextUtils.indexOf("", "", 0);
        map.put(decodeString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2712, Color.rgb(0, 0, 0) + 16777244, key)
                .intern(), new TenthMethodHook());
        // As in resolveClass, the thread priority expression reduces to 0, so this key character
        // is 0.
        key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        map.put(decodeString(TextUtils.indexOf("", '0', 0) + 2741, (ViewConfiguration.getTouchSlop() >> 8) + 23, key).intern(),
                new EleventhMethodHook());
        key = (char) Drawable.resolveOpacity(0, 0);
        // lastIndexOf gives -1, so the last slice starts at 2763. For any scroll delay below 65536
        // the length is 9, which ends the slice at 2772, exactly the size of encodedTable.
        map.put(decodeString(TextUtils.lastIndexOf("", '0') + 2764, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9, key)
                .intern(), new TwelfthMethodHook());
        // Written after all puts. The returned map does not depend on the counters.
        sessionSeed = (sessionIndex + 75) % 128;
        return map;
    }

    // XOR-decodes length chars of encodedTable starting at offset.
    public static String decodeString(int offset, int length, char key) {
        // The loop index is the shared static ArgumentReader.position, not a local variable.
        // Concurrent callers would overwrite each other's index without this lock, and every user
        // of that field must hold the same lock.
        synchronized (ArgumentReader.lock) {
            // A negative length throws NegativeArraySizeException here, before the table is read.
            char[] chars = new char[length];
            for (ArgumentReader.position = 0; ArgumentReader.position < length; ++ArgumentReader.position) {
                // Each output character is the table character XOR (position times decodeKey) XOR
                // key, cut to 16 bits. At position 0 the product is 0, so the first character is
                // just the table character XOR key. An offset plus length beyond 2772 throws
                // ArrayIndexOutOfBoundsException.
                chars[ArgumentReader.position] = ((char) ((int) (encodedTable[offset + ArgumentReader.position]
                        ^ ArgumentReader.position * decodeKey ^ key)));
            }

            // The String constructor copies the array, so the local buffer is not shared with the
            // result.
            return new String(chars);
        }
    }
}
