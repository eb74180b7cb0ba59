/*
 * Dispatches on a mode fixed at construction to do one of two things: read a single value from an
 * ad SDK object or static accessor, or map a name string to an SDK enum constant. When a mode
 * needs input, it takes index 0 of the argument list and casts it to the type that mode expects,
 * so a mismatched list fails with ClassCastException or IndexOutOfBoundsException. Modes 0 to 2
 * use Smaato types, mode 3 uses SuperAwesome, mode 4 uses GDT, and the rest go through
 * MediaFileHelper and Unity Ads types. In each case the matching class's two static counters are
 * stepped modulo 128 around the read. Modes 10 and 12 compare the string with text from
 * MediaFileHelper.rleDecodeToMode and return null when nothing matches.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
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

import com.google.protobuf.ByteString;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

import java.util.ArrayList;

import org.json.JSONObject;

import tv.superawesome.sdk.publisher.SAInterface;

/**
 * Holds no state but mode, yet every call writes static counters. Those in GdtSdkBridge are also
 * written by RewardAdMapExtractor, so calls from several threads interleave their updates.
 */
public final class ResultExtractor implements ApiCallHandler {

    /**
     * Values 0 through 16 pick a specific branch in invoke; any other value, negatives included,
     * falls to the default branch, which returns MediaFileHelper.defaultName().
     */
    public final int mode;

    public ResultExtractor(int mode) {
        this.mode = mode;
    }

    /**
     * The result type depends on mode: String for 0 to 2, 8, 11, 15 and the default;
     * WebViewEventCategory for 10; WebRequestEvent for 12; JSONObject for 14; byte[] for 7;
     * ByteString for 16; and null for 6.
     */
    @Override
    public final Object invoke(ArrayList arrayList, SecureStorage session) {
        switch (mode) {
            case 0: {
                VastBeacon vastBeacon = (VastBeacon) arrayList.get(0);
                // Worked example: with branchState 120, branchStep becomes (120+27)%128 = 19 and
                // branchState becomes (19+95)%128 = 114. On the next line branchState is
                // overwritten with (19+67)%128 = 86.
                int i = (SmaatoBridge.branchState + 27) % 128;
                SmaatoBridge.branchStep = i;
                SmaatoBridge.branchState = (i + 95) % 128;
                // Reads the public uri field directly, so a null beacon fails here with
                // NullPointerException.
                String str = vastBeacon.uri;
                int i4 = (SmaatoBridge.branchState = (i + 67) % 128) + 123;
                SmaatoBridge.branchStep = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return str;
            }
            case 1: {
                AdResponse adResponse = (AdResponse) arrayList.get(0);
                // Both arms update the counters the same way around getClickUrl. For example,
                // branchStep 10 gives branchState 19, then branchStep (19+101)%128 = 120, and
                // afterwards (19+111)%128 = 2.
                int i6 = SmaatoBridge.branchStep + 9;
                int i7 = i6 % 128;
                SmaatoBridge.branchState = i7;
                String clickUrl;
                if (i6 % 2 != 0) {
                    i7 += 101;
                    SmaatoBridge.branchStep = i7 % 128;
                    clickUrl = adResponse.getClickUrl();
                    SmaatoBridge.branchStep = (SmaatoBridge.branchState + 111) % 128;
                    int i8 = 33 / 0;
                } else {
                    i7 += 101;
                    SmaatoBridge.branchStep = i7 % 128;
                    clickUrl = adResponse.getClickUrl();
                    SmaatoBridge.branchStep = (SmaatoBridge.branchState + 111) % 128;
                }
                return clickUrl;
            }
            case 2: {
                AdResponse adResponse = (AdResponse) arrayList.get(0);
                SmaatoBridge.branchState = (SmaatoBridge.branchStep + 95) % 128;
                // getImageUrl is called before either parity check on branchStep, so the SDK call
                // happens whatever those checks yield.
                String imageUrl = adResponse.getImageUrl();
                int i17 = SmaatoBridge.branchStep;
                int i18 = i17 + 37;
                SmaatoBridge.branchState = i18 % 128;
                if (i18 % 2 != 0) {
                    throw null;
                }
                i17 += 51;
                SmaatoBridge.branchState = i17 % 128;
                if (i17 % 2 != 0) {
                    throw null;
                }
                return imageUrl;
            }
            case 3: {
                // Needs no list element: the SAInterface comes from
                // SuperAwesomeBridge.getInterface(), so the list may be empty for this mode.
                SuperAwesomeBridge.branchStep = (SuperAwesomeBridge.branchState + 81) % 128;
                SAInterface saInterface = SuperAwesomeBridge.getInterface();
                SuperAwesomeBridge.branchState = (SuperAwesomeBridge.branchStep + 65) % 128;
                return saInterface;
            }
            case 4: {
                // Also ignores the list. The sum lands in GdtSdkBridge.init, the same field
                // RewardAdMapExtractor reads when it steps frameTimestamp.
                int i21 = GdtSdkBridge.frameTimestamp + 71;
                GdtSdkBridge.init = i21 % 128;
                if (i21 % 2 == 0) {
                    GdtSdkBridge.getGdtAdManager();
                    throw null;
                }
                return GdtSdkBridge.getGdtAdManager();
            }
            case 5: {
                // Delegates to MediaFileHelper.loadOptionsOf, then derives encodedUri from the new
                // uriState. For example, uriState 10 gives (10+125)%128 = 7.
                AdObject adObject = (AdObject) arrayList.get(0);
                int i25 = MediaFileHelper.encodedUri + 107;
                MediaFileHelper.uriState = i25 % 128;
                if (i25 % 2 == 0) {
                    MediaFileHelper.loadOptionsOf(adObject);
                    throw null;
                }
                UnityAdsLoadOptions loadOptionsOf = MediaFileHelper.loadOptionsOf(adObject);
                MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 125) % 128;
                return loadOptionsOf;
            }
            case 6: {
                // The element stays uncast until the setCurrentApp call, where it must be a
                // WebAppImpl. This mode returns null on completion, since its effect is installing
                // the current app, which mode 13 reads back.
                Object obj = arrayList.get(0);
                MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 31) % 128;
                WebViewApp.setCurrentApp((WebAppImpl) obj);
                int i28 = MediaFileHelper.encodedUri + 27;
                MediaFileHelper.uriState = i28 % 128;
                if (i28 % 2 == 0) {
                    int i27 = 7 / 0;
                }
                return null;
            }
            case 7: {
                AdObject adObject = (AdObject) arrayList.get(0);
                // The byte array comes from MediaFileHelper.unityResponseBytesOf, which is called
                // before the counters are checked.
                int i29 = MediaFileHelper.uriState + 43;
                MediaFileHelper.encodedUri = i29 % 128;
                int i30 = i29 % 2;
                byte[] unityResponseBytesOf = MediaFileHelper.unityResponseBytesOf(adObject);
                if (i30 != 0) {
                    int i31 = 77 / 0;
                }
                int i32 = MediaFileHelper.uriState + 73;
                MediaFileHelper.encodedUri = i32 % 128;
                if (i32 % 2 != 0) {
                    throw null;
                }
                return unityResponseBytesOf;
            }
            case 8: {
                // Reads the game id from Unity's static ClientProperties, so no list element is
                // needed.
                int i33 = MediaFileHelper.encodedUri + 121;
                MediaFileHelper.uriState = i33 % 128;
                if (i33 % 2 == 0) {
                    ClientProperties.getGameId();
                    throw null;
                }
                return ClientProperties.getGameId();
            }
            case 9: {
                // parseJavaVideo is called without arguments and its result is returned as a plain
                // Object.
                int i34 = MediaFileHelper.encodedUri + 33;
                MediaFileHelper.uriState = i34 % 128;
                Object parseJavaVideo;
                if (i34 % 2 == 0) {
                    parseJavaVideo = MediaFileHelper.parseJavaVideo();
                    int i35 = 86 / 0;
                } else {
                    parseJavaVideo = MediaFileHelper.parseJavaVideo();
                }
                int i36 = MediaFileHelper.encodedUri + 77;
                MediaFileHelper.uriState = i36 % 128;
                if (i36 % 2 == 0) {
                    int i37 = 97 / 0;
                }
                return parseJavaVideo;
            }
            case 10: {
                // Maps a category name to a WebViewEventCategory. The switch on hashCode narrows
                // the input to one candidate, and equals against the rleDecodeToMode text confirms
                // it, so a string that only collides on hash yields null rather than a wrong
                // constant. A null element throws NullPointerException at hashCode.
                String str2 = (String) arrayList.get(0);
                MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 21) % 128;
                switch (str2.hashCode()) {
                    case -1810696374: {
                        // The offset, length and char arguments for rleDecodeToMode are built from
                        // platform calls at each comparison. intern() returns the pooled instance
                        // of the decoded text before equals compares contents.
                        char c = (char) (-1 - MotionEvent.axisFromString(""));
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(1258 - Gravity.getAbsoluteGravity(0, 0),
                                9 - View.combineMeasuredStates(0, 0), c).intern())) {
                            MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 51) % 128;
                            return WebViewEventCategory.LIFECYCLE;
                        }
                        return null;
                    }
                    case -1166291365: {
                        char c = (char) ExpandableListView.getPackedPositionType(0L);
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(1241 - TextUtils.lastIndexOf("", '0', 0, 0),
                                7 - ExpandableListView.getPackedPositionGroup(0L), c).intern())) {
                            return WebViewEventCategory.STORAGE;
                        }
                        return null;
                    }
                    case -276710660: {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        char c = (char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 29150);
                        int offset = 1199 - ExpandableListView.getPackedPositionChild(0L);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(offset,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10, c).intern())) {
                            return WebViewEventCategory.VIDEOPLAYER;
                        }
                        return null;
                    }
                    case -54373961: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char c = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(
                                1231 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                12 - View.combineMeasuredStates(0, 0), c).intern())) {
                            MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 87) % 128;
                            return WebViewEventCategory.CONNECTIVITY;
                        }
                        return null;
                    }
                    case 63879010: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17501);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1225,
                                TextUtils.indexOf("", "", 0, 0) + 5, c).intern())) {
                            return WebViewEventCategory.CACHE;
                        }
                        return null;
                    }
                    case 1167718561: {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(View.resolveSize(0, 0) + 1249,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 9, c).intern())) {
                            return WebViewEventCategory.BROADCAST;
                        }
                        return null;
                    }
                    case 1813675631: {
                        char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        // A match here breaks out of the inner switch instead of returning. This
                        // is the only path that reaches the REQUEST return after the switch.
                        if (str2.equals(MediaFileHelper.rleDecodeToMode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1211,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 7, c).intern())) {
                            break;
                        }
                        return null;
                    }
                    case 1815350732: {
                        char c = (char) KeyEvent.normalizeMetaState(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(
                                1219 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                6 - TextUtils.indexOf("", '0'), c).intern())) {
                            int i35 = MediaFileHelper.uriState + 67;
                            MediaFileHelper.encodedUri = i35 % 128;
                            if (i35 % 2 != 0) {
                                // On an odd sum this returns the same category.
                                return WebViewEventCategory.RESOLVE;
                            }
                            return WebViewEventCategory.RESOLVE;
                        }
                        return null;
                    }
                    case 1926303783: {
                        char c = (char) TextUtils.getOffsetBefore("", 0);
                        if (str2.equals(MediaFileHelper.rleDecodeToMode(TextUtils.indexOf("", '0', 0, 0) + 1195,
                                6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), c).intern())) {
                            MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 43) % 128;
                            // Both counters are updated around reading ADUNIT. For example,
                            // uriState 1 gives encodedUri 44 and then uriState (44+105)%128 = 21.
                            WebViewEventCategory category = WebViewEventCategory.ADUNIT;
                            MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 105) % 128;
                            return category;
                        }
                        return null;
                    }
                    // A hash outside the listed cases returns null without decoding any text.
                    default:
                        return null;
                }
                return WebViewEventCategory.REQUEST;
            }
            case 11: {
                BannerView bannerView = (BannerView) arrayList.get(0);
                // Chains two updates: encodedUri gets (uriState+97)%128, and uriState gets that
                // value plus 115. For example, uriState 0 gives encodedUri 97 and uriState
                // (97+115)%128 = 84.
                MediaFileHelper.uriState = ((MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 97) % 128) + 115) % 128;
                String placementId = bannerView.getPlacementId();
                MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 65) % 128;
                return placementId;
            }
            case 12: {
                // i36 records the match: 0 for the name under hash 183181625, 1 for the name under
                // 2066319421, and -1 for none. It starts at 0, so the first branch only needs to
                // set -1 on a mismatch.
                int i36 = 0;
                String str3 = (String) arrayList.get(0);
                // The hash is tested first, so decoding and equals run only for the two known
                // hashes; every other string goes straight to -1.
                int hashCode = str3.hashCode();
                if (hashCode != 183181625) {
                    if (hashCode == 2066319421) {
                        char c = (char) (33712 - View.combineMeasuredStates(0, 0));
                        if (str3.equals(MediaFileHelper.rleDecodeToMode(1275 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                TextUtils.getOffsetAfter("", 0) + 6, c).intern())) {
                            MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 97) % 128;
                            i36 = 1;
                        } else {
                            i36 = -1;
                        }
                    } else {
                        i36 = -1;
                    }
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char c = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    if (!str3.equals(MediaFileHelper.rleDecodeToMode(1267 - Color.alpha(0), Color.alpha(0) + 8, c).intern())) {
                        i36 = -1;
                    }
                }
                WebRequestEvent webRequestEvent;
                // 0 maps to COMPLETE, 1 to FAILED and -1 to null. For example, a string with hash
                // 2066319421 that equals its decoded text sets 1 and returns
                // WebRequestEvent.FAILED.
                if (i36 != 0) {
                    if (i36 != 1) {
                        MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 57) % 128;
                        webRequestEvent = null;
                    } else {
                        webRequestEvent = WebRequestEvent.FAILED;
                    }
                } else {
                    webRequestEvent = WebRequestEvent.COMPLETE;
                }
                return webRequestEvent;
            }
            case 13: {
                // Reads back the app that WebViewApp.setCurrentApp installs, which mode 6 calls;
                // no list element is used.
                int i38 = MediaFileHelper.encodedUri + 65;
                MediaFileHelper.uriState = i38 % 128;
                if (i38 % 2 == 0) {
                    WebViewApp.getCurrentApp();
                    throw null;
                }
                WebViewApp currentApp = WebViewApp.getCurrentApp();
                int i39 = MediaFileHelper.encodedUri + 23;
                MediaFileHelper.uriState = i39 % 128;
                if (i39 % 2 == 0) {
                    throw null;
                }
                return currentApp;
            }
            case 14: {
                // Pairs with mode 5: that mode yields UnityAdsLoadOptions from an AdObject, and
                // this one reads the JSONObject from getData.
                UnityAdsLoadOptions unityAdsLoadOptions = (UnityAdsLoadOptions) arrayList.get(0);
                MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 27) % 128;
                JSONObject data = unityAdsLoadOptions.getData();
                // encodedUri is assigned inside the expression, and uriState then takes that value
                // plus 79. For example, uriState 0 gives encodedUri 87 and uriState (87+79)%128 =
                // 38.
                int i42 = (MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 87) % 128) + 79;
                MediaFileHelper.uriState = i42 % 128;
                if (i42 % 2 == 0) {
                    int i43 = 53 / 0;
                }
                return data;
            }
            case 15: {
                AdObject adObject = (AdObject) arrayList.get(0);
                // The placement string comes from MediaFileHelper.placementKey; afterwards
                // uriState becomes encodedUri plus 11, so 120 gives 3.
                int i44 = MediaFileHelper.uriState + 25;
                MediaFileHelper.encodedUri = i44 % 128;
                if (i44 % 2 != 0) {
                    MediaFileHelper.placementKey(adObject);
                    throw null;
                }
                String placementKey = MediaFileHelper.placementKey(adObject);
                MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 11) % 128;
                return placementKey;
            }
            case 16: {
                AdObject adObject = (AdObject) arrayList.get(0);
                MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 97) % 128;
                // Unlike modes 5, 7 and 15, this reads the opportunity id straight from the
                // AdObject getter and returns the protobuf ByteString unconverted.
                ByteString opportunityId = adObject.getOpportunityId();
                MediaFileHelper.uriState = (MediaFileHelper.encodedUri + 111) % 128;
                return opportunityId;
            }
            default: {
                // Any mode outside 0 to 16 lands here and ignores the list. For example,
                // encodedUri 4 gives uriState 11 and then encodedUri (11+121)%128 = 4.
                int i46 = MediaFileHelper.encodedUri + 7;
                MediaFileHelper.uriState = i46 % 128;
                if (i46 % 2 == 0) {
                    MediaFileHelper.defaultName();
                    throw null;
                }
                String defaultName = MediaFileHelper.defaultName();
                MediaFileHelper.encodedUri = (MediaFileHelper.uriState + 121) % 128;
                return defaultName;
            }
        }
    }
}
