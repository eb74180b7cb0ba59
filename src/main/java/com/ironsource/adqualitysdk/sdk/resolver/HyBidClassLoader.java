/*
 * Resolves names and helpers for the HyBid ad SDK on behalf of the BaseAdapter machinery.
 * getClassFactories builds a map from decoded string keys to ClassRef, ClassRefOptional,
 * AdFieldAction and ClassProvider entries, findClass turns a name into one of the imported HyBid
 * classes, and getSdkVersion reports HyBid's own version. Every key and many comparison strings
 * come from decode, which XORs slices of the shared ENCODED_CHARS table, so the static initializer
 * must fill that table before any lookup runs. The static helpers each forward one getter on a
 * HyBid object such as AdParams, Ad or AdData, and nearly every method advances the shared
 * counters branchCounter and branchToggle modulo 128, whose parity picks the branch taken.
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

import java.util.HashMap;
import java.util.List;

import net.pubnative.lite.sdk.AdCache;
import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.UserDataManager;
import net.pubnative.lite.sdk.api.RequestManager;
import net.pubnative.lite.sdk.auction.AdSourceConfig;
import net.pubnative.lite.sdk.auction.Auction;
import net.pubnative.lite.sdk.auction.HyBidAdSource;
import net.pubnative.lite.sdk.auction.VastTagAdSource;
import net.pubnative.lite.sdk.banner.presenter.BannerPresenterFactory;
import net.pubnative.lite.sdk.banner.presenter.MraidAdPresenter;
import net.pubnative.lite.sdk.banner.presenter.VastAdPresenter;
import net.pubnative.lite.sdk.browser.BrowserManager;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialAd;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialBroadcastReceiver;
import net.pubnative.lite.sdk.interstitial.HyBidInterstitialBroadcastSender;
import net.pubnative.lite.sdk.interstitial.PNInterstitialAd;
import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.presenter.InterstitialPresenterDecorator;
import net.pubnative.lite.sdk.interstitial.presenter.InterstitialPresenterFactory;
import net.pubnative.lite.sdk.interstitial.presenter.MraidInterstitialPresenter;
import net.pubnative.lite.sdk.interstitial.presenter.VastInterstitialPresenter;
import net.pubnative.lite.sdk.models.Ad;
import net.pubnative.lite.sdk.models.AdData;
import net.pubnative.lite.sdk.models.AdExt;
import net.pubnative.lite.sdk.models.AdResponse;
import net.pubnative.lite.sdk.models.AdvertisingInfo;
import net.pubnative.lite.sdk.models.RemoteConfigAppInfo;
import net.pubnative.lite.sdk.models.VASTtag;
import net.pubnative.lite.sdk.mraid.MRAIDBanner;
import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.presenter.AdPresenterDecorator;
import net.pubnative.lite.sdk.presenter.PresenterFactory;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedAd;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedBroadcastReceiver;
import net.pubnative.lite.sdk.rewarded.HyBidRewardedBroadcastSender;
import net.pubnative.lite.sdk.rewarded.activity.HyBidRewardedActivity;
import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;
import net.pubnative.lite.sdk.rewarded.presenter.RewardedPresenterDecorator;
import net.pubnative.lite.sdk.rewarded.presenter.RewardedPresenterFactory;
import net.pubnative.lite.sdk.rewarded.presenter.VastRewardedPresenter;
import net.pubnative.lite.sdk.views.HyBidAdView;
import net.pubnative.lite.sdk.views.HyBidBannerAdView;
import net.pubnative.lite.sdk.views.HyBidLeaderboardAdView;
import net.pubnative.lite.sdk.views.HyBidMRectAdView;
import net.pubnative.lite.sdk.views.PNAPIContentInfoView;
import net.pubnative.lite.sdk.views.PNAdView;
import net.pubnative.lite.sdk.views.PNBannerAdView;
import net.pubnative.lite.sdk.views.PNMRectAdView;
import net.pubnative.lite.sdk.views.PNWebView;
import net.pubnative.lite.sdk.visibility.ImpressionManager;
import net.pubnative.lite.sdk.vpaid.PlayerInfo;
import net.pubnative.lite.sdk.vpaid.VideoAd;
import net.pubnative.lite.sdk.vpaid.VideoAdController;
import net.pubnative.lite.sdk.vpaid.VideoAdListener;
import net.pubnative.lite.sdk.vpaid.VideoAdView;
import net.pubnative.lite.sdk.vpaid.models.vast.ClickThrough;
import net.pubnative.lite.sdk.vpaid.models.vast.ClickTracking;
import net.pubnative.lite.sdk.vpaid.models.vast.Companion;
import net.pubnative.lite.sdk.vpaid.models.vast.CompanionAds;
import net.pubnative.lite.sdk.vpaid.models.vast.CompanionClickThrough;
import net.pubnative.lite.sdk.vpaid.models.vast.CompanionClickTracking;
import net.pubnative.lite.sdk.vpaid.models.vast.Creative;
import net.pubnative.lite.sdk.vpaid.models.vast.Creatives;
import net.pubnative.lite.sdk.vpaid.models.vast.InLine;
import net.pubnative.lite.sdk.vpaid.models.vast.MediaFile;
import net.pubnative.lite.sdk.vpaid.models.vast.MediaFiles;
import net.pubnative.lite.sdk.vpaid.models.vast.StaticResource;
import net.pubnative.lite.sdk.vpaid.models.vast.VASTAdTagURI;
import net.pubnative.lite.sdk.vpaid.models.vast.Vast;
import net.pubnative.lite.sdk.vpaid.models.vast.VastAdSource;
import net.pubnative.lite.sdk.vpaid.models.vast.VideoClicks;
import net.pubnative.lite.sdk.vpaid.models.vast.Wrapper;
import net.pubnative.lite.sdk.vpaid.models.vpaid.CreativeParams;
import net.pubnative.lite.sdk.vpaid.response.AdParams;
import net.pubnative.lite.sdk.vpaid.response.VastProcessor;
import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

/**
 * Adapter for the HyBid SDK: the constructor hands its id to BaseAdapter, and the three overrides
 * supply the factory map, name-to-class lookup and SDK version, all drawing on the static decode
 * table below.
 */
public final class HyBidClassLoader extends BaseAdapter {

    // Control-flow counters that pick between the live and the trap branches.
    public static int branchCounter;
    /**
     * branchCounter starts at 0 and branchToggle at 1; every update adds a positive constant to
     * one of them and takes % 128, so both stay in 0..127 as long as they start non-negative, and
     * their parity is what the branch tests read.
     */
    public static int branchToggle = 1;
    /**
     * Table of 2355 encoded characters shared by every decode call; each slice requested as offset
     * plus length must end at or before index 2355, or decode throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final char[] ENCODED_CHARS;
    /**
     * Multiplied by each character's position inside decode; the long product may overflow and
     * wrap, which is harmless because only its low 16 bits survive the final cast to char.
     */
    public static final long XOR_SEED;

    static {
        // The allocation size fixes the upper bound that every decode offset plus length in this
        // class has to respect.
        char[] cs = new char[2355];
        // The array is filled by this call, with start 0 and count 2355, before it is assigned, so
        // ENCODED_CHARS only ever refers to the array after the call has returned; class
        // initialization completes before any static method here can run.
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", cs, 0, 2355);
        ENCODED_CHARS = cs;
        // Set in the same static block as the table, so decode never sees the table without its
        // seed.
        XOR_SEED = 7945774733922288059L;
    }

    /**
     * Forwards params.getAdParams() while advancing the counters; with branchCounter 0,
     * branchToggle becomes 97, step is 196 and even, so the value is returned and branchCounter
     * ends at 68.
     */
    public static String getAdParams(AdParams params) {
        // Reads branchCounter and writes branchToggle; the next update reads this new
        // branchToggle, so the two statements must keep their order.
        branchToggle = (branchCounter + 97) % 128;
        String adParams = params.getAdParams();
        int step = branchToggle + 99;
        branchCounter = step % 128;
        // Odd step makes the method throw NullPointerException instead of returning, so the result
        // depends on the counter state left by earlier calls.
        if (step % 2 != 0) {
            throw null;
        }
        return adParams;
    }

    /**
     * Forwards the static HyBid.getAppToken(); starting from branchCounter 0, branchToggle becomes
     * 59, step is 96 and even, so the token is returned and branchCounter becomes 96.
     */
    public static String getAppToken() {
        branchToggle = (branchCounter + 59) % 128;
        String appToken = HyBid.getAppToken();
        int step = branchToggle + 37;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return appToken;
    }

    /**
     * Returns resource.getText(); unlike the helpers above, this one tests branchCounter rather
     * than branchToggle and throws on an even step, so branchCounter 0 gives step 65, which is odd
     * and returns.
     */
    public static String getStaticResourceText(StaticResource resource) {
        branchToggle = (branchCounter + 93) % 128;
        String text = resource.getText();
        int step = branchCounter + 65;
        // Overwrites the branchToggle value written at the start of the method, so only this
        // second update survives the call.
        branchToggle = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * Returns params.getCreativeData(), with the parity taken before the getter runs; from
     * branchCounter 0, step is 9, parity 1, no division happens, then next is 77, which is odd, so
     * the data is returned and branchToggle ends at 77.
     */
    public static String getCreativeData(CreativeParams params) {
        int step = branchCounter + 9;
        branchToggle = step % 128;
        int parity = step % 2;
        String creativeData = params.getCreativeData();
        // An even first step divides by zero, raising ArithmeticException after the getter has
        // already run.
        if (parity == 0) {
            int trap = 72 / 0;
        }
        int next = branchCounter + 77;
        branchToggle = next % 128;
        // The second check uses branchCounter plus 77, and an even sum throws NullPointerException
        // rather than returning.
        if (next % 2 == 0) {
            throw null;
        }
        return creativeData;
    }

    /**
     * Returns data.getStringField(s); from branchToggle 1, step is 118, parity 0, so the first
     * division is skipped, then next is 157, branchToggle becomes 29, and the odd sum lets the
     * value through.
     */
    public static String getStringField(AdData data, String s) {
        int step = branchToggle + 117;
        branchCounter = step % 128;
        int parity = step % 2;
        String stringField = data.getStringField(s);
        // Unlike getCreativeData, here an odd first step is the one that divides by zero.
        if (parity != 0) {
            int trap = 70 / 0;
        }
        int next = branchCounter + 39;
        branchToggle = next % 128;
        // An even second sum divides by zero; the getter's result is only returned when both
        // checks pass.
        if (next % 2 == 0) {
            int trap = 83 / 0;
        }
        return stringField;
    }

    // Decodes a slice of ENCODED_CHARS by XOR with the position-scaled seed and the key.
    public static String decode(int offset, int length, char key) {
        // The loop index lives in the static DecodeState.position rather than a local, so the lock
        // keeps concurrent decode calls from moving each other's index; any code touching
        // DecodeState.position must hold DecodeState.LOCK.
        synchronized (DecodeState.LOCK) {
            // A negative length throws NegativeArraySizeException here, before any character is
            // read.
            char[] out = new char[length];
            // Resetting to 0 on entry is required because a previous call leaves the shared index
            // at its own length.
            DecodeState.position = 0;
            while (true) {
                int position = DecodeState.position;
                // A length of 0 returns an empty string at once without reading the table;
                // otherwise the loop exits once all length characters are written.
                if (position >= length) {
                    return new String(out);
                }
                // Position 0 makes the seed term 0, so out[0] is ENCODED_CHARS[offset] XOR key; at
                // position 1 the low 16 bits of XOR_SEED are also mixed in. The (int) then (char)
                // casts keep only the low 16 bits of the long result.
                out[position] = (char) (int) (ENCODED_CHARS[offset + position] ^ position * XOR_SEED ^ key);
                position++;
                // The incremented index is written back to the shared field, and the next loop
                // pass reads it from there again.
                DecodeState.position = position;
            }
        }
    }

    /**
     * Returns clicks.getClickTrackingList(); from branchToggle 1 the first line sets branchCounter
     * to 82, then step is 98 and even, so the list is returned and branchCounter ends at 98.
     */
    public static List getClickTrackingList(VideoClicks clicks) {
        branchCounter = (branchToggle + 81) % 128;
        // The list is typed as ClickTracking entries locally, while the method's return type is a
        // raw List.
        List<ClickTracking> clickTrackingList = clicks.getClickTrackingList();
        int step = branchToggle + 97;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return clickTrackingList;
    }

    /**
     * Has no parity check, so it always returns params.getEndCardUrlList(); both counter updates
     * write branchToggle from the same branchCounter, so only the second value (branchCounter plus
     * 55, modulo 128) remains.
     */
    public static List getEndCardUrlList(AdParams params) {
        branchToggle = (branchCounter + 77) % 128;
        List endCardUrlList = params.getEndCardUrlList();
        branchToggle = (branchCounter + 55) % 128;
        return endCardUrlList;
    }

    /**
     * From branchToggle 1, step is 64 and even, so the getter runs once and its list is returned,
     * after which branchToggle becomes (64 + 83) % 128 = 19.
     */
    public static List getVideoFileUrlsList(AdParams params) {
        int step = branchToggle + 63;
        branchCounter = step % 128;
        // On an odd step the getter is still called, but its result is dropped and
        // NullPointerException is thrown.
        if (step % 2 != 0) {
            params.getVideoFileUrlsList();
            throw null;
        }
        List<String> videoFileUrlsList = params.getVideoFileUrlsList();
        branchToggle = (branchCounter + 83) % 128;
        return videoFileUrlsList;
    }

    /**
     * From branchToggle 1, step 78 is even, so ad.getAssetUrl(s) runs once and is returned;
     * branchCounter first becomes 78 and is then replaced by (1 + 39) % 128 = 40, while
     * branchToggle is left unchanged.
     */
    public static String getAssetUrl(Ad ad, String s) {
        int step = branchToggle + 77;
        branchCounter = step % 128;
        // On an odd step the asset lookup still runs, its result is discarded and
        // NullPointerException is thrown.
        if (step % 2 != 0) {
            ad.getAssetUrl(s);
            throw null;
        }
        String assetUrl = ad.getAssetUrl(s);
        branchCounter = (branchToggle + 39) % 128;
        return assetUrl;
    }

    /**
     * Returns ad.getCreativeId(); from branchCounter 0, step is 25, so branchToggle is 25 and
     * parity 1 skips the first division; next is 70, which is even, so the id is returned with
     * branchCounter 70.
     */
    public static String getCreativeId(Ad ad) {
        int step = branchCounter + 25;
        branchToggle = step % 128;
        int parity = step % 2;
        String creativeId = ad.getCreativeId();
        // Parity was taken before the getter, so an even step still calls getCreativeId before
        // dividing by zero.
        if (parity == 0) {
            int trap = 58 / 0;
        }
        int next = branchToggle + 45;
        branchCounter = next % 128;
        // An odd second sum divides by zero, so both parities have to line up for a normal return.
        if (next % 2 != 0) {
            int trap = 75 / 0;
        }
        return creativeId;
    }

    /**
     * Only forwards the id to BaseAdapter; this class keeps no per-instance state of its own.
     */
    public HyBidClassLoader(String id) {
        super(id);
    }

    @Override
    public final HashMap getClassFactories() {
        // A new map is built on every call, with 38 put calls; each key is a decoded, interned
        // string, and if two keys decoded equal, the later entry would replace the earlier one.
        HashMap map = new HashMap();
        // The key char is a base constant plus a framework result; resolveSizeAndState(0, 0, 0)
        // returns 0, so this key is 45324.
        char c = (char) (View.resolveSizeAndState(0, 0, 0) + 45324);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0.0, so the signum-style expression adds 0 and the offset is 1632;
        // intern returns the pooled instance, so equal keys are the same String object.
        map.put(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1632,
                (byte) KeyEvent.getModifierMetaStateMask() + 12, c).intern(), new ClassRef(18));
        c = (char) (ExpandableListView.getPackedPositionType(0L) + 16429);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so this slice length
        // is 18 - 1 = 17.
        map.put(decode((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1642,
                TextUtils.indexOf("", '0', 0) + 18, c).intern(), new ClassRef(0));
        c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39823);
        // Color.blue(0) is 0, so the length is 18, and resolveSizeAndState(0, 0, 0) adds nothing
        // to offset 1660.
        map.put(decode(View.resolveSizeAndState(0, 0, 0) + 1660, 18 - Color.blue(0), c).intern(), new ClassRef(12));
        // getPackedPositionChild(0L) returns -1 for a group position, so this key char is -1 + 1 =
        // 0.
        c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int i = KeyEvent.getDeadChar(0, 0) + 1678;
        long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive on a running device, so the signum term is 1 and the length
        // becomes 9.
        map.put(decode(i, 10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), c).intern(), new ClassRef(23));
        c = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        map.put(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1687,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 15, c).intern(), new ClassRef(21));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        c = (char) (10057 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        map.put(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1702,
                9 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c).intern(), new ClassRef(22));
        c = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7871);
        // getTrimmedLength("") and getOffsetBefore("", 0) both return 0, giving offset 1711 and
        // length 11.
        map.put(decode(1711 - TextUtils.getTrimmedLength(""), TextUtils.getOffsetBefore("", 0) + 11, c).intern(),
                new ClassRef(25));
        c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        map.put(decode((ViewConfiguration.getEdgeSlop() >> 16) + 1722,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9, c).intern(), new ClassRef(26));
        c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 37860);
        // indexOf("", '0') returns -1, so the offset is 1731, and the three-argument form also
        // gives -1, so the length is 10.
        map.put(decode(TextUtils.indexOf("", '0') + 1732, TextUtils.indexOf("", '0', 0) + 11, c).intern(),
                new ClassRef(28));
        c = (char) ExpandableListView.getPackedPositionType(0L);
        // Color.green(0) is 0, so the offset stays 1741, and getMinVolume() is 0.0, so the length
        // is 12.
        i = Color.green(0) + 1741;
        float minVolume = AudioTrack.getMinVolume();
        map.put(decode(i, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12, c).intern(), new ClassRef(7));
        c = (char) ExpandableListView.getPackedPositionGroup(0L);
        // This entry, and three more below, store an AdFieldAction instead of a ClassRef, each
        // with its own small integer argument; lastIndexOf on "" returns -1, so the offset is
        // 1753.
        map.put(decode(TextUtils.lastIndexOf("", '0', 0) + 1754,
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), c).intern(), new AdFieldAction(0));
        complexToFloat = TypedValue.complexToFloat(0);
        c = (char) (36511 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        // View.resolveSize(0, 0) and Color.green(0) are both 0, so this slice is offset 1766,
        // length 13, key 36511 minus the sign of complexToFloat(0), which is 0.
        map.put(decode(1766 - View.resolveSize(0, 0), 13 - Color.green(0), c).intern(), new ClassRef(27));
        c = (char) (47948 - Color.green(0));
        // indexOf("", "", 0) finds the empty needle at 0, so the offset is 1779.
        i = 1779 - TextUtils.indexOf("", "", 0);
        minVolume = AudioTrack.getMinVolume();
        map.put(decode(i, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11, c).intern(), new ClassRef(29));
        c = (char) (TextUtils.indexOf("", '0', 0) + 29958);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is compared with -1 rather than 0, so any value of 0 or more
        // adds 1 to the length; with a positive scroll friction the offset is 1790.
        map.put(decode(1791 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 11, c).intern(),
                new AdFieldAction(1));
        c = (char) (37237 - (byte) KeyEvent.getModifierMetaStateMask());
        // lastIndexOf("", '0') is -1, so the length is 19 + 1 = 20, and MeasureSpec.getSize(0) is
        // 0, giving offset 1802; this entry uses ClassRefOptional.
        map.put(decode(View.MeasureSpec.getSize(0) + 1802, 19 - TextUtils.lastIndexOf("", '0'), c).intern(),
                new ClassRefOptional(27));
        // indexOf("", '0') is -1, so the key char is 0; the slice length works out to 22 + 1 = 23.
        c = (char) (TextUtils.indexOf("", '0') + 1);
        String providerKey = decode((android.os.Process.myTid() >> 22) + 1822,
                22 - TextUtils.lastIndexOf("", '0', 0), c).intern();
        // The only entry that needs the adapter itself: owner is set to this before the provider
        // goes into the map, so it is never stored without its owner.
        ClassProvider provider = new ClassProvider(1);
        provider.owner = this;
        map.put(providerKey, provider);
        c = (char) KeyEvent.keyCodeFromString("");
        map.put(decode(1845 - View.resolveSize(0, 0), 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16), c)
                .intern(), new AdFieldAction(2));
        c = (char) (TextUtils.indexOf("", "") + 10671);
        uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(1863 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 13 - Color.blue(0), c).intern(),
                new AdFieldAction(3));
        // Drawable.resolveOpacity returns its input when both inputs are equal, so with (0, 0) the
        // key char is 0; the offset is 1875 and the length is 27.
        c = (char) Drawable.resolveOpacity(0, 0);
        minVolume = AudioTrack.getMinVolume();
        map.put(decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1875, 27 - Color.blue(0), c).intern(),
                new ClassRef(2));
        c = (char) (KeyEvent.normalizeMetaState(0) + 41235);
        // The four-argument indexOf on "" gives -1 and indexOf("", "") gives 0, so this slice is
        // offset 1902, length 29.
        map.put(decode(TextUtils.indexOf("", '0', 0, 0) + 1903, 29 - TextUtils.indexOf("", ""), c).intern(),
                new ClassRefOptional(29));
        c = (char) (android.os.Process.getGidForName("") + 53205);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so its signum adds 0 and the offset stays 1931.
        map.put(decode(1931 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 22, c).intern(), new ClassRef(1));
        c = (char) (View.combineMeasuredStates(0, 0) + 48224);
        currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        map.put(decode(1954 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                24 - KeyEvent.keyCodeFromString(""), c).intern(), new ClassRefOptional(28));
        c = (char) (30175 - (ViewConfiguration.getLongPressTimeout() >> 16));
        // lastIndexOf("", '0', 0) is -1, so the length is 27 + 1 = 28.
        map.put(decode(1977 - (ViewConfiguration.getTouchSlop() >> 8), 27 - TextUtils.lastIndexOf("", '0', 0), c)
                .intern(), new ClassRef(5));
        c = (char) (ViewConfiguration.getTouchSlop() >> 8);
        map.put(decode(2005 - (android.os.Process.myTid() >> 22), View.MeasureSpec.makeMeasureSpec(0, 0) + 25, c)
                .intern(), new ClassRef(8));
        c = (char) TextUtils.getOffsetAfter("", 0);
        // getOffsetAfter("", 0) is 0 and argb(0, 0, 0, 0) is 0, so the key char is 0 and the
        // offset is 2030.
        map.put(decode(Color.argb(0, 0, 0, 0) + 2030, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11, c)
                .intern(), new ClassRef(3));
        c = (char) (View.combineMeasuredStates(0, 0) + 53827);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so the offset is 16779257 -
        // 16777216 = 2041.
        map.put(decode(Color.rgb(0, 0, 0) + 16779257, 26 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), c)
                .intern(), new ClassRef(4));
        c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        // lastIndexOf("", '0', 0) is -1, so the offset is 2066 + 1 = 2067.
        map.put(decode(2066 - TextUtils.lastIndexOf("", '0', 0),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31, c).intern(), new ClassRef(6));
        c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        map.put(decode((byte) KeyEvent.getModifierMetaStateMask() + 2099,
                ExpandableListView.getPackedPositionType(0L) + 24, c).intern(), new ClassRef(11));
        c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 39679);
        map.put(decode((ViewConfiguration.getTapTimeout() >> 16) + 2122, Color.blue(0) + 23, c).intern(),
                new ClassRef(10));
        c = (char) (61571 - View.combineMeasuredStates(0, 0));
        // indexOf("", '0', 0) is -1, so the offset is 2145, and resolveSizeAndState(0, 0, 0)
        // leaves the length at 18.
        map.put(decode(2144 - TextUtils.indexOf("", '0', 0), View.resolveSizeAndState(0, 0, 0) + 18, c).intern(),
                new ClassRef(9));
        c = (char) (View.MeasureSpec.getMode(0) + 9076);
        i = (ViewConfiguration.getLongPressTimeout() >> 16) + 2163;
        float maxVolume = AudioTrack.getMaxVolume();
        // getMaxVolume() is 1.0, so its signum is 1 and the length is 25 - 1 = 24.
        map.put(decode(i, 25 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), c).intern(), new ClassRef(13));
        c = (char) (34526 - Drawable.resolveOpacity(0, 0));
        map.put(decode((ViewConfiguration.getEdgeSlop() >> 16) + 2187, (android.os.Process.myTid() >> 22) + 16, c)
                .intern(), new ClassRef(19));
        // Subtracting rgb(0, 0, 0) = -16777216 gives a key char of 11264.
        c = (char) (-16765952 - Color.rgb(0, 0, 0));
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        maxVolume = AudioTrack.getMaxVolume();
        // With getMaxVolume() at 1.0 the length here is 22 - 1 = 21.
        map.put(decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2202,
                22 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), c).intern(), new ClassRef(14));
        c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        complexToFloat = TypedValue.complexToFloat(0);
        map.put(decode(2224 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 29, c).intern(), new ClassRef(16));
        uptimeMillis = SystemClock.uptimeMillis();
        c = (char) (48345 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        map.put(decode(View.MeasureSpec.getSize(0) + 2253, ExpandableListView.getPackedPositionChild(0L) + 20, c)
                .intern(), new ClassRef(17));
        // '0' has no mirrored form, so getMirror('0') returns it unchanged, 48, and the key char
        // is 0.
        c = (char) (AndroidCharacter.getMirror('0') - 48);
        i = TextUtils.getOffsetBefore("", 0) + 2272;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        map.put(decode(i, 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), c).intern(),
                new ClassRef(15));
        elapsedRealtime = SystemClock.elapsedRealtime();
        c = (char) (38994 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
        map.put(decode(2294 - (ViewConfiguration.getPressedStateDuration() >> 16),
                View.combineMeasuredStates(0, 0) + 29, c).intern(), new ClassRef(24));
        c = (char) (48518 - KeyEvent.normalizeMetaState(0));
        // resolveOpacity(0, 0) is 0, so the length is 32; with a zero shift term the slice starts
        // at 2323 and ends exactly at 2355, the table's size.
        map.put(decode(2323 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 32 - Drawable.resolveOpacity(0, 0), c)
                .intern(), new ClassRef(20));
        // One last counter step runs after all entries are added, so the map is returned on every
        // call regardless of counter state.
        branchToggle = (branchCounter + 49) % 128;
        return map;
    }

    // Maps an encoded class name to the matching HyBid class, or null when unknown.
    @Override
    public final Class findClass(String str) {
        // str.hashCode() only narrows the choice; each case then confirms the full string, so
        // another name with the same hash gets null. A null str throws NullPointerException here.
        switch (str.hashCode()) {
            case -2115104349:
                {
                    // The key char and start index fed to the check are built from framework
                    // values; the class is returned only when that check call returns true.
                    char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int i = (ViewConfiguration.getScrollBarSize() >> 8) + 1264;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.r(12,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, c, i, str)) {
                        return VideoAdView.class;
                    }
                    return null;
                }
            case -2101083431:
                {
                    char c = (char) (Color.blue(0) + 39645);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive once the device has booted, so its signum is 1
                    // and the start index is 1544.
                    int i = 1545 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(6,
                            packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, c, i, str)) {
                        return InLine.class;
                    }
                    return null;
                }
            case -2095699225:
                {
                    // lastIndexOf("", '0', 0) is -1, so the key char is 0, and Color.red(0) adds
                    // nothing to 643.
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    int i = Color.red(0) + 643;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getScrollBarFadeDuration()
                            >> 16, 24, c, i, str)) {
                        // This match also steps branchCounter before returning; a name that fails
                        // the check leaves the counters alone.
                        branchCounter = (branchToggle + 107) % 128;
                        return VastInterstitialActivity.class;
                    }
                    return null;
                }
            case -2049897434:
                {
                    char c = (char) (27848 - TextUtils.indexOf("", "", 0));
                    int i = 1427 - KeyEvent.getDeadChar(0, 0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.q(elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1, 10, c, i, str)) {
                        return VideoClicks.class;
                    }
                    return null;
                }
            case -2030915791:
                {
                    char c = (char) (KeyEvent.normalizeMetaState(0) + 19604);
                    // This case compares str with a decoded string instead of a check call;
                    // getPackedPositionChild(0L) is -1, so the slice length is 61.
                    if (str.equals(decode((android.os.Process.myPid() >> 22) + 1031,
                            ExpandableListView.getPackedPositionChild(0L) + 62, c).intern())) {
                        branchToggle = (branchCounter + 5) % 128;
                        return VastRewardedActivity.class;
                    }
                    return null;
                }
            case -2022878658:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // With a positive elapsedRealtime the key char is 1 - 1 = 0.
                    char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int i = (ViewConfiguration.getEdgeSlop() >> 16) + 44;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            14, c, i, str)) {
                        return RequestManager.class;
                    }
                    return null;
                }
            case -1973009238:
                {
                    char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    // makeMeasureSpec(0, 0) is 0, so the slice starts at 1550, and the child
                    // position -1 makes its length 12.
                    if (str.equals(decode(1550 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            ExpandableListView.getPackedPositionChild(0L) + 13, c).intern())) {
                        return VastAdSource.class;
                    }
                    return null;
                }
            case -1867123455:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 4923);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // getPackedPositionGroup(0L) is 0, so the length is 62; this is one of two
                    // differently encoded names that both resolve to HyBidRewardedActivity.
                    if (str.equals(decode(949 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            62 - ExpandableListView.getPackedPositionGroup(0L), c).intern())) {
                        return HyBidRewardedActivity.class;
                    }
                    return null;
                }
            case -1758764491:
                {
                    char c = (char) View.MeasureSpec.getMode(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // A positive scroll friction gives signum 1, so the start index is 1618.
                    int i = 1619 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getLongPressTimeout() >> 16,
                            14, c, i, str)) {
                        return CreativeParams.class;
                    }
                    return null;
                }
            case -1741983831:
                {
                    char c = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 25121);
                    // combineMeasuredStates(0, 0) and normalizeMetaState(0) are both 0, so the
                    // slice is offset 1384, length 8.
                    if (str.equals(decode(View.combineMeasuredStates(0, 0) + 1384, KeyEvent.normalizeMetaState(0) + 8, c)
                            .intern())) {
                        return AdParams.class;
                    }
                    return null;
                }
            case -1692490108:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    // A positive global action key timeout makes the key char 1 - 1 = 0.
                    char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    if (str.equals(decode(ExpandableListView.getPackedPositionType(0L) + 1535,
                            9 - KeyEvent.normalizeMetaState(0), c).intern())) {
                        // The returned class depends on counter parity: from branchCounter 0, i is
                        // 115, which is odd, so Creatives is returned; an even sum returns
                        // MraidInterstitialPresenter instead.
                        int i = branchCounter + 115;
                        branchToggle = i % 128;
                        if (i % 2 == 0) {
                            return MraidInterstitialPresenter.class;
                        }
                        return Creatives.class;
                    }
                    return null;
                }
            case -1668741680:
                {
                    char c = (char) (19258 - KeyEvent.keyCodeFromString(""));
                    int i = View.MeasureSpec.getMode(0) + 359;
                    // The four-argument indexOf on "" gives -1 as the first argument to the check.
                    if (com.google.android.gms.internal.consent_sdk.a.q(TextUtils.indexOf("", '0', 0, 0), 26, c, i, str)) {
                        return VastInterstitialPresenter.class;
                    }
                    return null;
                }
            case -1474059205:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    int i = Gravity.getAbsoluteGravity(0, 0) + 1233;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getTouchSlop() >> 8, 9, c, i,
                            str)) {
                        return PNWebView.class;
                    }
                    return null;
                }
            case -1454339106:
                {
                    char c = (char) (48776 - android.os.Process.getGidForName(""));
                    // getPackedPositionChild(0L) is -1, so the start index is 226 + 1 = 227.
                    int i = 226 - ExpandableListView.getPackedPositionChild(0L);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getJumpTapTimeout() >> 16, 32,
                            c, i, str)) {
                        return HyBidInterstitialBroadcastSender.class;
                    }
                    return null;
                }
            case -1305745411:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    int i = 803 - android.os.Process.getGidForName("");
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getTouchSlop() >> 8, 15, c, i,
                            str)) {
                        return HyBidRewardedAd.class;
                    }
                    return null;
                }
            case -1042733280:
                {
                    char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    // PointF.length(0, 0) is 0.0, so the start index stays 58.
                    int i = 58 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.r(14,
                            ViewConfiguration.getPressedStateDuration() >> 16, c, i, str)) {
                        return AdSourceConfig.class;
                    }
                    return null;
                }
            case -1040143378:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Both uptime signums are 1 on a running device, so the key char is 50807 and
                    // the start index is 129.
                    char c = (char) (50808 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    uptimeMillis = SystemClock.uptimeMillis();
                    int i = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 128;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 16, c, i, str)) {
                        return MraidAdPresenter.class;
                    }
                    return null;
                }
            case -1034806157:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 56782);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1598;
                    if (com.google.android.gms.internal.consent_sdk.a.q(android.os.Process.myPid() >> 22, 7, c, i, str)) {
                        return Wrapper.class;
                    }
                    return null;
                }
            case -1007287447:
                {
                    // indexOf("", '0', 0) is -1, so the key char is -1 - (-1) = 0.
                    char c = (char) (-1 - TextUtils.indexOf("", '0', 0));
                    // Color.green(0) and resolveOpacity(0, 0) are both 0, so the slice is offset
                    // 1010, length 21.
                    if (str.equals(decode(Color.green(0) + 1010, 21 - Drawable.resolveOpacity(0, 0), c).intern())) {
                        return HyBidRewardedActivity.class;
                    }
                    return null;
                }
            case -917597044:
                {
                    char c = (char) (View.combineMeasuredStates(0, 0) + 53598);
                    int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 479;
                    // The same class comes back for two hashes, here and in the next case, each
                    // with its own encoded name.
                    if (com.google.android.gms.internal.consent_sdk.a.r(70, android.os.Process.myPid() >> 22, c, i, str)) {
                        return MraidInterstitialActivity.class;
                    }
                    return null;
                }
            case -889171374:
                {
                    char c = (char) (21600 - (ViewConfiguration.getPressedStateDuration() >> 16));
                    int i = 549 - TextUtils.indexOf("", "", 0);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getTapTimeout() >> 16, 25, c,
                            i, str)) {
                        return MraidInterstitialActivity.class;
                    }
                    return null;
                }
            case -844922724:
                {
                    char c = (char) (TextUtils.indexOf("", "", 0, 0) + 20155);
                    if (str.equals(decode(731 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            ImageFormat.getBitsPerPixel(0) + 10, c).intern())) {
                        // A match steps branchCounter before returning MRAIDView; a failed match
                        // leaves it untouched.
                        branchCounter = (branchToggle + 1) % 128;
                        return MRAIDView.class;
                    }
                    return null;
                }
            case -801627293:
                {
                    char c = (char) (32781 - (android.os.Process.myPid() >> 22));
                    // lastIndexOf("", '0') is -1 and Color.blue(0) is 0, so the slice is offset
                    // 757, length 11.
                    if (str.equals(decode(TextUtils.lastIndexOf("", '0') + 758, 11 - Color.blue(0), c).intern())) {
                        return MRAIDBanner.class;
                    }
                    return null;
                }
            case -747024196:
                {
                    char c = (char) (44913 - View.resolveSize(0, 0));
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i = 850 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.r(27, TextUtils.lastIndexOf("", '0', 0), c, i, str)) {
                        return HyBidRewardedBroadcastSender.class;
                    }
                    return null;
                }
            case -729230458:
                {
                    // getMirror('0') returns 48, so the key char is 65283 - 48 = 65235.
                    char c = (char) (65283 - AndroidCharacter.getMirror('0'));
                    int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1275;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getEdgeSlop() >> 16, 13, c, i,
                            str)) {
                        return VastProcessor.class;
                    }
                    return null;
                }
            case -709708726:
                {
                    char c = (char) (android.os.Process.myTid() >> 22);
                    // getCapsMode("", 0, 0) finds no caps flags for an empty range, leaving the
                    // start index at 72.
                    int i = 72 - TextUtils.getCapsMode("", 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(13, ViewConfiguration.getTouchSlop() >> 8, c, i,
                            str)) {
                        return HyBidAdSource.class;
                    }
                    return null;
                }
            case -617879491:
                {
                    char c = (char) TextUtils.indexOf("", "", 0);
                    int i = 1438 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.r(12, View.resolveSizeAndState(0, 0, 0), c, i, str)) {
                        return ClickThrough.class;
                    }
                    return null;
                }
            case -594285390:
                {
                    char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                    // getPackedPositionGroup(0L) is 0, so the key char is 0, and
                    // combineMeasuredStates(0, 0) leaves the offset at 1249.
                    if (str.equals(decode(View.combineMeasuredStates(0, 0) + 1249, android.os.Process.getGidForName("") + 16,
                            c).intern())) {
                        return VideoAdListener.class;
                    }
                    return null;
                }
            case -589715152:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 21596);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = 1187 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getWindowTouchSlop() >> 8, 20,
                            c, i, str)) {
                        return PNAPIContentInfoView.class;
                    }
                    return null;
                }
            case -587420703:
                {
                    char c = (char) (21263 - (KeyEvent.getMaxKeyCode() >> 16));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1605;
                    if (com.google.android.gms.internal.consent_sdk.a.r(12,
                            ViewConfiguration.getPressedStateDuration() >> 16, c, i, str)) {
                        return VASTAdTagURI.class;
                    }
                    return null;
                }
            case -567645543:
                {
                    char c = (char) (57702 - (ViewConfiguration.getEdgeSlop() >> 16));
                    int i = 1147 - TextUtils.indexOf("", '0', 0, 0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.q(complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1, 22, c, i, str)) {
                        return HyBidLeaderboardAdView.class;
                    }
                    return null;
                }
            case -520974940:
                {
                    char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    if (str.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 680,
                            ExpandableListView.getPackedPositionType(0L) + 10, c).intern())) {
                        int i = branchToggle + 35;
                        // The returned class depends on counter parity: from branchToggle 1, i is
                        // 36, which is even, so AdResponse is returned; an odd sum returns
                        // MRAIDInterstitial.
                        branchCounter = i % 128;
                        if (i % 2 != 0) {
                            return MRAIDInterstitial.class;
                        }
                        return AdResponse.class;
                    }
                    return null;
                }
            case -514201671:
                {
                    // Adding rgb(0, 0, 0) = -16777216 leaves a key char of 7075.
                    char c = (char) (Color.rgb(0, 0, 0) + 16784291);
                    int i = 145 - (android.os.Process.myTid() >> 22);
                    float length = PointF.length(0.0F, 0.0F);
                    if (com.google.android.gms.internal.consent_sdk.a.q(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, 15,
                            c, i, str)) {
                        return VastAdPresenter.class;
                    }
                    return null;
                }
            case -385055469:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char c = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decode(1572 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            10 - KeyEvent.normalizeMetaState(0), c).intern())) {
                        return MediaFiles.class;
                    }
                    return null;
                }
            case -348198615:
                {
                    char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int i = 1483 - TextUtils.lastIndexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            21, c, i, str)) {
                        return CompanionClickThrough.class;
                    }
                    return null;
                }
            case -242952691:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 14670);
                    // With rgb(0, 0, 0) = -16777216, the start index is -16776957 + 16777216 =
                    // 259.
                    int i = -16776957 - Color.rgb(0, 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(15, (byte) KeyEvent.getModifierMetaStateMask(),
                            c, i, str)) {
                        return PNInterstitialAd.class;
                    }
                    return null;
                }
            case -232966702:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 55190);
                    int i = 690 - Color.red(0);
                    // getCapsMode("", 0, 0) supplies the first argument to the check, alongside
                    // count 15 and start index 690.
                    if (com.google.android.gms.internal.consent_sdk.a.q(TextUtils.getCapsMode("", 0, 0), 15, c, i, str)) {
                        return AdvertisingInfo.class;
                    }
                    return null;
                }
            case -217201711:
                {
                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (str.equals(decode(1326 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            AndroidCharacter.getMirror('0') - 25, c).intern())) {
                        branchToggle = (branchCounter + 5) % 128;
                        return HyBidRewardedAd.Listener.class;
                    }
                    return null;
                }
            case -205981873:
                {
                    char c = (char) (50574 - View.resolveSize(0, 0));
                    int i = 1288 - KeyEvent.keyCodeFromString("");
                    // The first two arguments are rgb(0, 0, 0) = -16777216 and 16777226.
                    if (com.google.android.gms.internal.consent_sdk.a.q(Color.rgb(0, 0, 0), 16777226, c, i, str)) {
                        return PlayerInfo.class;
                    }
                    return null;
                }
            case -150968480:
                {
                    char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int i = KeyEvent.normalizeMetaState(0) + 1562;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.r(10,
                            zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1, c, i, str)) {
                        return MediaFile.class;
                    }
                    return null;
                }
            case -133293208:
                {
                    char c = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26656);
                    if (str.equals(decode(TextUtils.indexOf("", "", 0) + 1348, 19 - View.MeasureSpec.getMode(0), c).intern())) {
                        // A match steps branchToggle before returning the listener interface
                        // nested in HyBidAdView.
                        branchToggle = (branchCounter + 115) % 128;
                        return HyBidAdView.Listener.class;
                    }
                    return null;
                }
            case -114588646:
                {
                    char c = (char) (KeyEvent.keyCodeFromString("") + 4908);
                    // With rgb(0, 0, 0) = -16777216, the start index is -16775806 + 16777216 =
                    // 1410.
                    int i = -16775806 - Color.rgb(0, 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(17, ViewConfiguration.getTapTimeout() >> 16, c,
                            i, str)) {
                        return VideoAdController.class;
                    }
                    return null;
                }
            case 2115:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 11481);
                    // A two-character slice, since MeasureSpec.getMode(0) is 0; lastIndexOf("",
                    // '0', 0) is -1, so the key char is 11480.
                    if (str.equals(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 667,
                            2 - View.MeasureSpec.getMode(0), c).intern())) {
                        return Ad.class;
                    }
                    return null;
                }
            case 2658924:
                {
                    char c = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    // Color.alpha(0) is 0, so the compared slice is 4 characters long.
                    if (str.equals(decode(android.os.Process.getGidForName("") + 1596, Color.alpha(0) + 4, c).intern())) {
                        return Vast.class;
                    }
                    return null;
                }
            case 22955995:
                {
                    char c = (char) (View.resolveSize(0, 0) + 26179);
                    int i = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1220;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.r(14,
                            globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1, c, i, str)) {
                        return PNMRectAdView.class;
                    }
                    return null;
                }
            case 63078110:
                {
                    char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    if (str.equals(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 675,
                            View.combineMeasuredStates(0, 0) + 5, c).intern())) {
                        return AdExt.class;
                    }
                    return null;
                }
            case 70165004:
                {
                    char c = (char) (23083 - (ViewConfiguration.getEdgeSlop() >> 16));
                    // resolveSize(0, 0) returns 0, which is passed directly as the start index.
                    int resolveSize = View.resolveSize(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 5, c, resolveSize, str)) {
                        return HyBid.class;
                    }
                    return null;
                }
            case 152629510:
                {
                    char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17058);
                    int i = 1111 - ImageFormat.getBitsPerPixel(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.q(elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1, 7, c, i, str)) {
                        return PNAdView.class;
                    }
                    return null;
                }
            case 254077974:
                {
                    char c = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    // The key char is -1 - (-1) = 0; argb 0 keeps the offset at 768, and
                    // indexOf("", '0') = -1 makes the length 20.
                    if (str.equals(decode(768 - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", '0') + 21, c).intern())) {
                        return AdPresenterDecorator.class;
                    }
                    return null;
                }
            case 271735736:
                {
                    char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    int i = TextUtils.indexOf("", '0', 0, 0) + 13;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.r(16,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, c, i, str)) {
                        return UserDataManager.class;
                    }
                    return null;
                }
            case 282218207:
                {
                    char c = (char) (36283 - KeyEvent.getDeadChar(0, 0));
                    int i = (ViewConfiguration.getJumpTapTimeout() >> 16) + 275;
                    if (com.google.android.gms.internal.consent_sdk.a.r(30,
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, c, i, str)) {
                        return InterstitialPresenterDecorator.class;
                    }
                    return null;
                }
            case 287435653:
                {
                    char c = (char) (View.combineMeasuredStates(0, 0) + 58030);
                    // indexOf("", "") is 0, so the start index stays 160.
                    int i = 160 - TextUtils.indexOf("", "");
                    if (com.google.android.gms.internal.consent_sdk.a.r(14,
                            ViewConfiguration.getScrollBarFadeDuration() >> 16, c, i, str)) {
                        return BrowserManager.class;
                    }
                    return null;
                }
            case 353872196:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 20758);
                    // indexOf("", '0') is -1, so the start index is 26 + 1 = 27.
                    int i = 26 - TextUtils.indexOf("", '0');
                    if (com.google.android.gms.internal.consent_sdk.a.r(17, ViewConfiguration.getJumpTapTimeout() >> 16,
                            c, i, str)) {
                        return ImpressionManager.class;
                    }
                    return null;
                }
            case 378666444:
                {
                    char c = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    if (str.equals(decode(View.MeasureSpec.getSize(0) + 85, 15 - View.getDefaultSize(0, 0), c).intern())) {
                        return VastTagAdSource.class;
                    }
                    return null;
                }
            case 424904237:
                {
                    char c = (char) View.MeasureSpec.getMode(0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = 1393 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.r(18, ViewConfiguration.getTouchSlop() >> 8, c, i,
                            str)) {
                        return ViewControllerVast.class;
                    }
                    return null;
                }
            case 441957133:
                {
                    char c = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int i = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1169;
                    if (com.google.android.gms.internal.consent_sdk.a.r(16, Color.argb(0, 0, 0, 0), c, i, str)) {
                        return HyBidMRectAdView.class;
                    }
                    return null;
                }
            case 476474561:
                {
                    char c = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    // A match breaks out of the switch instead of returning, so control reaches
                    // the shared return after the switch; rgb(0, 0, 0) makes this offset -16776832
                    // + 16777216 = 384, with length 70.
                    if (str.equals(decode(-16776832 - Color.rgb(0, 0, 0), Color.blue(0) + 70, c).intern())) {
                        break;
                    }
                    return null;
                }
            case 482776408:
                {
                    char c = (char) (android.os.Process.getGidForName("") + 1);
                    int i = 193 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.r(35,
                            currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1, c, i, str)) {
                        return HyBidInterstitialBroadcastReceiver.class;
                    }
                    return null;
                }
            case 485976319:
                {
                    char c = (char) TextUtils.indexOf("", "", 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The start index is 4 minus the signum of the packed child position.
                    int i = 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.r(7,
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, c, i, str)) {
                        return AdCache.class;
                    }
                    return null;
                }
            case 504900231:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char c = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48415);
                    // Like the case at hash 476474561, a match breaks to the shared return below;
                    // indexOf("", '0', 0) = -1 puts the offset at 454, and getOffsetAfter("", 0) =
                    // 0 gives length 25.
                    if (str.equals(decode(TextUtils.indexOf("", '0', 0) + 455, TextUtils.getOffsetAfter("", 0) + 25, c)
                            .intern())) {
                        break;
                    }
                    return null;
                }
            case 591135468:
                {
                    char c = (char) (48395 - TextUtils.getOffsetAfter("", 0));
                    // The four-argument lastIndexOf on "" is -1, so the slice starts at 1463 with
                    // length 9.
                    if (str.equals(decode(TextUtils.lastIndexOf("", '0', 0, 0) + 1464, 9 - KeyEvent.normalizeMetaState(0), c)
                            .intern())) {
                        return Companion.class;
                    }
                    return null;
                }
            case 606183598:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char c = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 21490);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decode(306 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            28 - ExpandableListView.getPackedPositionGroup(0L), c).intern())) {
                        return InterstitialPresenterFactory.class;
                    }
                    return null;
                }
            case 676623548:
                {
                    // rgb(0, 0, 0) = -16777216, so the key char is -16777216 + 16777216 = 0.
                    char c = (char) (-16777216 - Color.rgb(0, 0, 0));
                    int i = 1581 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.q(Color.argb(0, 0, 0, 0), 14, c, i, str)) {
                        // A match steps branchToggle before returning StaticResource.
                        branchToggle = (branchCounter + 47) % 128;
                        return StaticResource.class;
                    }
                    return null;
                }
            case 767767497:
                {
                    char c = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 24992);
                    int i = 1092 - View.MeasureSpec.getSize(0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(20, Color.argb(0, 0, 0, 0), c, i, str)) {
                        return VastRewardedActivity.class;
                    }
                    return null;
                }
            case 789926062:
                {
                    char c = (char) (ExpandableListView.getPackedPositionType(0L) + 44794);
                    // The same ImageFormat.getBitsPerPixel(0) result is added to the offset and
                    // subtracted from the length, so offset plus length stays 129.
                    if (str.equals(decode(ImageFormat.getBitsPerPixel(0) + 108, 21 - ImageFormat.getBitsPerPixel(0), c)
                            .intern())) {
                        return BannerPresenterFactory.class;
                    }
                    return null;
                }
            case 862687632:
                {
                    char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    if (str.equals(decode(903 - (ViewConfiguration.getEdgeSlop() >> 16), Color.blue(0) + 24, c).intern())) {
                        return RewardedPresenterFactory.class;
                    }
                    return null;
                }
            case 956069326:
                {
                    char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (str.equals(decode(725 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                            TextUtils.lastIndexOf("", '0') + 8, c).intern())) {
                        return VASTtag.class;
                    }
                    return null;
                }
            case 1002796579:
                {
                    char c = (char) TextUtils.getTrimmedLength("");
                    // KeyEvent.getMaxKeyCode() is far below 65536, so the shift gives 0 and the
                    // start index is 100.
                    int i = 100 - (KeyEvent.getMaxKeyCode() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.r(7,
                            ViewConfiguration.getMinimumFlingVelocity() >> 16, c, i, str)) {
                        return Auction.class;
                    }
                    return null;
                }
            case 1044987291:
                {
                    char c = (char) Color.green(0);
                    if (str.equals(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 174,
                            18 - TextUtils.indexOf("", '0'), c).intern())) {
                        return HyBidInterstitialAd.class;
                    }
                    return null;
                }
            case 1150879268:
                {
                    // lastIndexOf("", '0', 0) is -1, so the key char is 64211.
                    char c = (char) (64210 - TextUtils.lastIndexOf("", '0', 0));
                    if (str.equals(decode(1472 - TextUtils.getCapsMode("", 0, 0), Color.red(0) + 12, c).intern())) {
                        return CompanionAds.class;
                    }
                    return null;
                }
            case 1164559907:
                {
                    char c = (char) KeyEvent.getDeadChar(0, 0);
                    if (str.equals(decode(740 - Gravity.getAbsoluteGravity(0, 0), 17 - View.combineMeasuredStates(0, 0), c)
                            .intern())) {
                        return MRAIDInterstitial.class;
                    }
                    return null;
                }
            case 1199380782:
                {
                    char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    // rgb(0, 0, 0) makes the offset -16776289 + 16777216 = 927, and getMirror('0')
                    // = 48 makes the length 69 - 48 = 21.
                    if (str.equals(decode(-16776289 - Color.rgb(0, 0, 0), 69 - AndroidCharacter.getMirror('0'), c).intern())) {
                        return VastRewardedPresenter.class;
                    }
                    return null;
                }
            case 1228519789:
                {
                    char c = (char) (-1 - TextUtils.indexOf("", '0'));
                    int i = (ViewConfiguration.getScrollBarSize() >> 8) + 574;
                    // A second encoded name that maps to VastInterstitialActivity; the check
                    // receives count 69 and start index 574 plus the scroll bar shift.
                    if (com.google.android.gms.internal.consent_sdk.a.r(69, ViewConfiguration.getTapTimeout() >> 16, c,
                            i, str)) {
                        return VastInterstitialActivity.class;
                    }
                    return null;
                }
            case 1241891335:
                {
                    char c = (char) View.MeasureSpec.getMode(0);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0.0, so its signum adds nothing to 705.
                    if (str.equals(decode(705 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            19 - View.getDefaultSize(0, 0), c).intern())) {
                        return RemoteConfigAppInfo.class;
                    }
                    return null;
                }
            case 1250739860:
                {
                    char c = (char) ((android.os.Process.myTid() >> 22) + 43933);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int i = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1120;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.r(11,
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, c, i, str)) {
                        return HyBidAdView.class;
                    }
                    return null;
                }
            case 1296210799:
                {
                    char c = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    int i = KeyEvent.getDeadChar(0, 0) + 1298;
                    if (com.google.android.gms.internal.consent_sdk.a.r(27, ViewConfiguration.getJumpTapTimeout() >> 16,
                            c, i, str)) {
                        // Even a confirmed name can come back null: from branchToggle 1, step is
                        // 122, which is even, so the listener is returned; an odd step returns
                        // null.
                        int step = branchToggle + 121;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {
                            return null;
                        }
                        return HyBidInterstitialAd.Listener.class;
                    }
                    return null;
                }
            case 1373883333:
                {
                    char c = (char) (47265 - View.getDefaultSize(0, 0));
                    int i = 333 - KeyEvent.getDeadChar(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getDoubleTapTimeout() >> 16,
                            26, c, i, str)) {
                        // The same presenter is also one of the two results of the parity branch
                        // in the case at hash -1692490108.
                        return MraidInterstitialPresenter.class;
                    }
                    return null;
                }
            case 1402445010:
                {
                    char c = (char) (android.os.Process.myTid() >> 22);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int i = 1205 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getMinimumFlingVelocity()
                            >> 16, 14, c, i, str)) {
                        return PNBannerAdView.class;
                    }
                    return null;
                }
            case 1506578400:
                {
                    char c = (char) TextUtils.getOffsetAfter("", 0);
                    if (str.equals(decode(View.combineMeasuredStates(0, 0) + 1131,
                            17 - ExpandableListView.getPackedPositionGroup(0L), c).intern())) {
                        return HyBidBannerAdView.class;
                    }
                    return null;
                }
            case 1521679714:
                {
                    char c = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    if (str.equals(decode((ViewConfiguration.getScrollBarSize() >> 8) + 788,
                            16 - Drawable.resolveOpacity(0, 0), c).intern())) {
                        // The returned class depends on counter parity: from branchToggle 1, i is
                        // 98, which is even, so PresenterFactory is returned; an odd sum returns
                        // MraidInterstitialActivity.
                        int i = branchToggle + 97;
                        branchCounter = i % 128;
                        if (i % 2 != 0) {
                            return MraidInterstitialActivity.class;
                        }
                        return PresenterFactory.class;
                    }
                    return null;
                }
            case 1607572150:
                {
                    char c = (char) View.resolveSize(0, 0);
                    if (str.equals(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 819,
                            KeyEvent.normalizeMetaState(0) + 30, c).intern())) {
                        return HyBidRewardedBroadcastReceiver.class;
                    }
                    return null;
                }
            case 1877773523:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char c = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 60803);
                    int i = (ViewConfiguration.getEdgeSlop() >> 16) + 1505;
                    if (com.google.android.gms.internal.consent_sdk.a.q(ViewConfiguration.getScrollDefaultDelay() >> 16,
                            22, c, i, str)) {
                        return CompanionClickTracking.class;
                    }
                    return null;
                }
            case 1885066191:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char c = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int i = 1527 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.q(android.os.Process.myPid() >> 22, 8, c, i, str)) {
                        return Creative.class;
                    }
                    return null;
                }
            case 1955369613:
                {
                    char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 20378);
                    // makeMeasureSpec(0, 0) is 0, so the compared slice is 6 characters long.
                    if (str.equals(decode(668 - ImageFormat.getBitsPerPixel(0), 6 - View.MeasureSpec.makeMeasureSpec(0, 0), c)
                            .intern())) {
                        return AdData.class;
                    }
                    return null;
                }
            case 1969459009:
                {
                    char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    // getPackedPositionGroup(0L) and MeasureSpec.getSize(0) are both 0, giving
                    // offset 877, length 26.
                    if (str.equals(decode(877 - ExpandableListView.getPackedPositionGroup(0L),
                            View.MeasureSpec.getSize(0) + 26, c).intern())) {
                        return RewardedPresenterDecorator.class;
                    }
                    return null;
                }
            case 2079062148:
                {
                    char c = (char) (42673 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    int i = ExpandableListView.getPackedPositionType(0L) + 1367;
                    float maxVolume = AudioTrack.getMaxVolume();
                    // getMaxVolume() is 1.0, so the first argument to the check is 1.
                    if (com.google.android.gms.internal.consent_sdk.a.q(maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1, 16, c, i, str)) {
                        // The only class in this switch that is named without an import.
                        return HyBidHelper.class;
                    }
                    return null;
                }
            case 2107600959:
                {
                    char c = (char) TextUtils.getOffsetBefore("", 0);
                    float minVolume = AudioTrack.getMinVolume();
                    if (str.equals(decode(1450 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            12 - MotionEvent.axisFromString(""), c).intern())) {
                        return ClickTracking.class;
                    }
                    return null;
                }
            case 2117435870:
                {
                    char c = (char) (-1 - TextUtils.indexOf("", '0'));
                    float length = PointF.length(0.0F, 0.0F);
                    int i = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1242;
                    // PointF.length(0, 0) is 0.0, so the start index stays 1242.
                    if (com.google.android.gms.internal.consent_sdk.a.q((byte) KeyEvent.getModifierMetaStateMask(), 8,
                            c, i, str)) {
                        return VideoAd.class;
                    }
                    return null;
                }
            // Any hash not listed returns null without decoding anything.
            default:
                return null;
        }
        // Reached only by the two cases that break on a match, so both of their encoded names
        // resolve to HyBidInterstitialActivity.
        return HyBidInterstitialActivity.class;
    }

    @Override
    public final String getSdkVersion() {
        // Forwards HyBid.getHyBidVersion(); from branchToggle 1, branchCounter becomes 104, then
        // step is 4, which is even, so the version is returned and branchCounter ends at 4.
        branchCounter = (branchToggle + 103) % 128;
        String hyBidVersion = HyBid.getHyBidVersion();
        int step = branchToggle + 3;
        branchCounter = step % 128;
        // An odd step divides by zero after the version has been read, so callers get
        // ArithmeticException instead of the string.
        if (step % 2 != 0) {
            int trap = 31 / 0;
        }
        return hyBidVersion;
    }

}
