/*
 * Reports the installed ad SDK's version, builds the handler map, and resolves class names to
 * classes from that SDK's packages, all on top of BaseAdapter2. buildAdapterMap pairs nine strings
 * that decode returns for computed offset, length and seed values with DefaultAdapter,
 * InterstitialAdapter, RewardedAdapter or a numbered IndexedHandler. resolveClass switches on the
 * hash of the given name, confirms the full name for that one case, and returns a class or null.
 * getSdkVersion asks TTAdSdk first and PAGSdk second. Static counters are rewritten modulo 128 as
 * methods run, and in two resolveClass cases their parity picks which class comes back.
 */
package com.ironsource.adqualitysdk.sdk.resolver;
import com.bytedance.sdk.openadsdk.R$id;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdWrapperListener;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressView;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import java.util.HashMap;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import com.bytedance.pangle.activity.GenerateProxyActivity;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadInfo;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.bytedance.sdk.openadsdk.activity.AdActivity;
import com.bytedance.sdk.openadsdk.activity.TTAdActivity;
import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;
import com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTMiddlePageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTDelegateDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTFullScreenVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTPlayableWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTRewardVideoDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTVideoWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.activity.direct.TTWebPageDirectActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardDelegateActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardLandscapeActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardOrientationActivity;
import com.bytedance.sdk.openadsdk.adapter.activity.TTStandardPortraitActivity;
import com.bytedance.sdk.openadsdk.api.PAGAdListener;
import com.bytedance.sdk.openadsdk.api.PAGClientBidding;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTFullScreenVideoActivity;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressBackupView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.BannerExpressVideoView;
import com.bytedance.sdk.openadsdk.core.bannerexpress.VastBannerBackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BrandBannerController;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressVideoView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSRenderTextureView;
import com.bytedance.sdk.openadsdk.core.video.renderview.SSSurfaceView;
import com.bytedance.sdk.openadsdk.multipro.TTMultiProvider;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.bytedance.sdk.openadsdk.widget.SSWebView;
import com.ss.android.downloadlib.AdWebViewDownloadManagerImpl;

/**
 * Resolves this ad network's SDK version and maps runtime-decoded ad class keys to their handlers,
 * some of them numbered handlers.
 *
 * Maps a name string to one of a fixed set of classes from the com.bytedance, com.ss.android and
 * android.view packages. Names outside the cases never throw; they fall to the default case and
 * yield null. Several names map to the same class. Some simple names, such as
 * TTFullScreenVideoActivity or TTDelegateActivity, stand for different classes in different
 * packages, so the fully qualified references are not interchangeable with the imported ones.
 */
public final class ActivityClassResolver extends BaseAdapter2 {
    /**
     * Counter kept in 0..127 by the modulo-128 updates. getInsertAdImgId and getData write it,
     * while getAppId and setExpressInteractionListener read it; it is never set to the resource
     * id.
     */
    public static int InsertAdImgId;
    /**
     * Partner counter to InsertAdImgId, starting at 1 and also kept in 0..127; each accessor below
     * derives one of the pair from the other.
     */
    public static int ScarEvent = 1;
    /**
     * Table of 5671 chars filled once in the static block; decodeString reads encodedChars[offset
     * + index], so offset + length must stay within 5671.
     */
    public static final char[] encodedChars;
    /**
     * Multiplied by the char index inside decodeString; the long product is XORed into each char,
     * and only its low 16 bits survive the cast to char.
     */
    public static final long decodeKey;

    static {
        // The array size here and the 5671 passed to a.j are the same number, and the array is
        // published as encodedChars only after that call returns.
        char[] chars = new char[5671];
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", chars, 0, 5671);
        encodedChars = chars;
        decodeKey = -7446498602172675072L;
    }

    /**
     * Returns config.getAppId() unchanged; the counter lines only advance ScarEvent, e.g.
     * InsertAdImgId 0 gives counter 93 and ScarEvent 93.
     */
    public static String getAppId(TTAdConfig config) {
        int counter = InsertAdImgId + 93;
        ScarEvent = counter % 128;
        int parity = counter % 2;
        String appId = config.getAppId();
        if (parity == 0) {
            int unused = 46 / 0;
        }
        return appId;
    }

    /**
     * Returns the tt_insert_ad_img view id from R$id and rotates both counters on the way.
     * Example: InsertAdImgId 0 gives ScarEvent 111, then InsertAdImgId (111 + 83) % 128 = 66.
     */
    public static int getInsertAdImgId() {
        ScarEvent = (InsertAdImgId + 111) % 128;
        int insertAdImgId = R$id.tt_insert_ad_img;
        InsertAdImgId = (ScarEvent + 83) % 128;
        return insertAdImgId;
    }

    /**
     * Returns config.getData() unchanged. The second InsertAdImgId write replaces the first, since
     * both derive from ScarEvent; with ScarEvent 1, InsertAdImgId becomes 12 and then 18.
     */
    public static String getData(TTAdConfig config) {
        InsertAdImgId = (ScarEvent + 11) % 128;
        String data = config.getData();
        InsertAdImgId = (ScarEvent + 17) % 128;
        return data;
    }

    /**
     * Forwards the wrapper listener to the banner view's express interaction hook; the counter
     * updates around the call do not affect which listener is set.
     */
    public static void setExpressInteractionListener(BannerExpressView view, PAGBannerAdWrapperListener listener) {
        ScarEvent = (InsertAdImgId + 109) % 128;
        view.setExpressInteractionListener(listener);
        int counter = InsertAdImgId + 105;
        ScarEvent = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Decodes a string of the given length from the shared encoded table, starting at the given offset
    public static String decodeString(int offset, int length, char mask) {
        // The loop index lives in the shared static ArgumentReader.index rather than a local, so
        // the lock keeps other code that takes ArgumentReader.lock from moving it mid-loop.
        synchronized (ArgumentReader.lock) {
            char[] chars = new char[length];
            // Reset before every decode because the shared index still holds the previous call's
            // final length.
            ArgumentReader.index = 0;
            while (true) {
                int index = ArgumentReader.index;
                // A length of 0 returns an empty string at once; a negative length has already
                // failed at new char[length] with NegativeArraySizeException.
                if (index >= length) {
                    return new String(chars);
                }
                // Each output char is the table char XOR (index * decodeKey) XOR mask, cut to 16
                // bits. The index term changes every position, so equal table chars at different
                // positions decode differently.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ mask);
                index++;
                // Written back each step so the shared index tracks progress; the next loop pass
                // reads it again at the top.
                ArgumentReader.index = index;
            }
        }
    }

    /**
     * Rotating counters used by buildAdapterMap and getSdkVersion, each kept in 0..127 by the
     * modulo-128 updates.
     */
    public static int stateIndex;
    public static int stateCounter = 1;

    /**
     * Forwards the name to BaseAdapter2 unchanged; no other state is set per instance.
     */
    public ActivityClassResolver(String name) {
        super(name);
    }

    // Map keys are decoded at runtime; each key maps to the handler for one ad class.
    @Override
    public final HashMap buildAdapterMap() {
        // The nine entries take back-to-back ranges: 5507 + 16 = 5523, 5523 + 15 = 5538, and so on
        // up to 5658 + 13 = 5671, the size of encodedChars. put replaces equal keys, so all nine
        // decoded keys must differ for every handler to stay in the map.
        HashMap hashMap = new HashMap<>();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed child position for (0, 0) has its top bit set, so it is negative and its sign
        // is -1, making the seed 22155 + 1 = 22156.
        char defaultSeed = (char) (22155 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        // Offset is -1 + 5508 = 5507, since lastIndexOf finds no '0' in an empty string. Length is
        // 16 while the long-press timeout stays below 65536 ms.
        hashMap.put(decode(TextUtils.lastIndexOf("", '0', 0) + 5508, (ViewConfiguration.getLongPressTimeout() >> 16) + 16, defaultSeed)
                .intern(), new DefaultAdapter());
        // View.getDefaultSize(0, 0) returns the requested size 0, so the interstitial entry
        // decodes with seed 0.
        char interstitialSeed = (char) View.getDefaultSize(0, 0);
        // Offset 0 + 5523 = 5523; the length is 14 - (-1) = 15 because indexOf finds no '0' in an
        // empty string.
        hashMap.put(decode(View.combineMeasuredStates(0, 0) + 5523, 14 - TextUtils.indexOf("", '0'), interstitialSeed).intern(), new InterstitialAdapter());
        // Seed 0 + 1233 = 1233 for the handler numbered 14.
        char indexed14Seed = (char) (View.getDefaultSize(0, 0) + 1233);
        // Offset 5538, with a pressed-state duration below 65536 shifting to 0; length 21 + 1 =
        // 22.
        hashMap.put(decode(5538 - (ViewConfiguration.getPressedStateDuration() >> 16), 21 - TextUtils.indexOf("", '0'), indexed14Seed)
                .intern(), new IndexedHandler(14));
        // normalizeMetaState(0) is 0, so handler 16 decodes with seed 0.
        char indexed16Seed = (char) KeyEvent.normalizeMetaState(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Packed group position 0 is 0, so the offset stays 5560. A positive global-action timeout
        // gives sign 1 and length 17, which makes this range end at 5577, where handler 15 starts.
        hashMap.put(decode(5560 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16, indexed16Seed).intern(),
                new IndexedHandler(16));
        // The maximum fling velocity shifted by 16 is 0 for values under 65536, leaving seed
        // 46963.
        char indexed15Seed = (char) (46963 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        // Packed position 0 has group type 0, so the offset is 5577; the length is 15 once the
        // key-repeat timeout shifts to 0.
        hashMap.put(decode(ExpandableListView.getPackedPositionType(0L) + 5577,
                15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), indexed15Seed).intern(), new IndexedHandler(15));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of 0 is 0.0, so its sign adds nothing and the seed is 25426.
        char indexed13Seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25426);
        // A double-tap timeout below 65536 ms shifts to 0, leaving offset 5592.
        int indexed13Start = 5592 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        // The minimum volume is 0.0, so its sign is 0 and the length is 13; handler 13 ends at
        // 5605.
        hashMap.put(decode(indexed13Start, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13, indexed13Seed).intern(), new IndexedHandler(13));
        // keyCodeFromString("") finds no key code and gives 0, so the seed is 9761.
        char indexed17Seed = (char) (9761 - KeyEvent.keyCodeFromString(""));
        // Offset 0 + 5605; the touch slop shifted by 8 is 0 below 256, giving length 24.
        hashMap.put(decode(View.resolveSizeAndState(0, 0, 0) + 5605, 24 - (ViewConfiguration.getTouchSlop() >> 8), indexed17Seed).intern(),
                new IndexedHandler(17));
        // Seed 0 + 38992 while the key-repeat timeout is under 65536.
        char rewardedSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38992);
        // Color.alpha(0) and Color.blue(0) are both 0, so the range is offset 5629, length 29.
        hashMap.put(decode(5629 - Color.alpha(0), Color.blue(0) + 29, rewardedSeed).intern(), new RewardedAdapter());
        // Seed 0 for handler 18, since the minimum fling velocity shifts to 0.
        char indexed18Seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        // Offset 5658 - 0 and length 0 + 13 end this range at exactly 5671, the table size.
        hashMap.put(decode(5658 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 13, indexed18Seed).intern(),
                new IndexedHandler(18));
        // Advances stateIndex from stateCounter before the map is returned; the map itself does
        // not depend on these counters.
        int tailCounter = stateCounter + 107;
        stateIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    /**
     * Returns the version reported by TTAdSdk's ad manager, else PAGSdk's, else null. Each step
     * sits in its own try, so a missing class, a null manager or any other Throwable only moves on
     * to the next source.
     */
    @Override
    public final String getSdkVersion() {
        String sDKVersion;
        // i's parity chooses the branch below; stateIndex keeps i modulo 128.
        int i = stateCounter + 123;
        stateIndex = i % 128;
        int i2 = i % 2;
        try {
            // When i is odd, the throw inside this try lands in the catch below, so the version is
            // read from PAGSdk instead.
            if (i2 != 0) {
                TTAdSdk.getAdManager().getSDKVersion();
                throw null;
            }
            sDKVersion = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable unused) {
            try {
                // This path returns straight away and skips the stateCounter update that follows a
                // TTAdSdk success.
                return PAGSdk.getSDKVersion();
            } catch (Throwable unused2) {
                // Both sources failed; callers must accept a null version.
                return null;
            }
        }
        // Runs only after TTAdSdk answered; stateCounter takes stateIndex + 97 modulo 128, e.g.
        // stateIndex 0 gives 97.
        int i3 = stateIndex + 97;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 20 / 0;
        }
        return sDKVersion;
    }

    // Rolling counters updated on some successful lookups.
    public static int activeSlot;
    /**
     * Starts at 1, while activeSlot starts at 0. Cases that match write one counter from the
     * other, e.g. activeSlot 0 with +33 gives callCounter 33.
     */
    public static int callCounter = 1;

    // Resolves a class from its encoded name; returns null when no known class matches.
    @Override
    public final Class resolveClass(String className) {
        // Each case covers one hash value and holds one candidate, so a name whose hash matches
        // but whose text fails the check gets null without trying other cases. A null className
        // throws NullPointerException here. The full check either passes computed values to a.y or
        // a.x, or compares with equals against a decode result.
        switch (className.hashCode()) {
            // Offset 4385 (Color.green(0) is 0). a.y receives 72, then 0 (indexOf of "" in "" is
            // 0), the key and the offset. A match returns the core base TTFullScreenVideoActivity,
            // the same class as case -2084440530.
            case -2147482553:
                {
                    // The platform calls here get fixed arguments. myPid() shifted right by 22 is
                    // 0 for any pid below 4194304, so the key is 42820. Elsewhere,
                    // ViewConfiguration values shifted by 8, 16 or 24 give 0 while below 256,
                    // 65536 or 16777216.
                    char key = (char) ((android.os.Process.myPid() >> 22) + 42820);
                    int offset = 4385 - Color.green(0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(72, TextUtils.indexOf("", "", 0, 0), key, offset, className)) {
                        return TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Key 59701, since argb(0,0,0,0) is 0, and offset 105, since getDeadChar(0, 0) is 0.
            // The second a.y value is -1 because the packed child position is negative. Returns
            // the activity.base TTFullScreenVideoActivity, which case 2060351724 also returns.
            case -2084483744:
                {
                    char key = (char) (59701 - Color.argb(0, 0, 0, 0));
                    int offset = 105 - KeyEvent.getDeadChar(0, 0);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(28,
                            packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Key 20950 - (-1) = 20951 and offset 4356, with a.y getting 29 and 0. Returns the
            // same core base class as case -2147482553.
            case -2084440530:
                {
                    char key = (char) (20950 - TextUtils.indexOf("", '0', 0, 0));
                    int offset = TextUtils.getOffsetBefore("", 0) + 4356;
                    if (com.google.android.gms.internal.consent_sdk.a.y(29, TextUtils.indexOf("", "", 0), key, offset, className)) {
                        return TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // a.x takes the computed small value first and the fixed number second, the reverse of
            // a.y. Here key 0, offset 466, and a positive zoom-controls timeout gives sign 1.
            // Returns activity.TTRewardVideoActivity, as case -976477695 does.
            case -2080197861:
                {
                    char key = (char) TextUtils.getOffsetBefore("", 0);
                    int offset = TextUtils.getTrimmedLength("") + 466;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (com.google.android.gms.internal.consent_sdk.a.x(zoomControlsTimeout < 0L ? -1
                            : zoomControlsTimeout == 0L ? 0 : 1, 20, key, offset, className)) {
                        return TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // A positive process CPU time gives sign 1, so the key is 11332. The name must equal
            // decode(5185, 23, key); touch slop shifted by 8 and packed group 0 both add 0.
            case -2073361553:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 11331);
                    if (className.equals(decode(5185 - (ViewConfiguration.getTouchSlop() >> 8),
                            ExpandableListView.getPackedPositionGroup(0L) + 23, key).intern())) {
                        return TTDislikeDialogAbstract.class;
                    }
                    return null;
                }
            // The name is compared with decode(2385, 20, 0); every adjustment here evaluates to 0.
            // Returns activity.base TTMiddlePageActivity, which case -1710811530 also returns.
            case -2006952045:
                {
                    char key = (char) TextUtils.getOffsetAfter("", 0);
                    if (className.equals(decode(2385 - TextUtils.indexOf("", "", 0),
                            20 - ExpandableListView.getPackedPositionGroup(0L), key).intern())) {
                        return TTMiddlePageActivity.class;
                    }
                    return null;
                }
            // Key -1 - (-1) = 0 and offset 2327, with a.y getting 18 and 0. Returns
            // TTAdManagerFactory.
            case -1935156672:
                {
                    char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                    int offset = 2327 - Color.red(0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(18,
                            ViewConfiguration.getKeyRepeatTimeout() >> 16, key, offset, className)) {
                        return TTAdManagerFactory.class;
                    }
                    return null;
                }
            // The packed group position 0 has sign 0, so the key is 0. The offset depends on the
            // low byte of getModifierMetaStateMask(). a.x gets 0 and 21. Returns
            // TTLandingPageActivity, as case -808912197 does.
            case -1912632363:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = 978 - (byte) KeyEvent.getModifierMetaStateMask();
                    if (com.google.android.gms.internal.consent_sdk.a.x(TextUtils.indexOf("", "", 0, 0), 21, key, offset, className)) {
                        return TTLandingPageActivity.class;
                    }
                    return null;
                }
            // Key 26219 and offset 3805, with a.y getting 7 and 1 for a positive elapsedRealtime.
            // A match sets callCounter from activeSlot before returning Plugin.
            case -1901307053:
                {
                    char key = (char) (26219 - TextUtils.indexOf("", ""));
                    int offset = (android.os.Process.myPid() >> 22) + 3805;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.y(7,
                            elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key, offset, className)) {
                        // Written only on a match, e.g. activeSlot 100 gives (100 + 33) % 128 = 5.
                        callCounter = (activeSlot + 33) % 128;
                        return Plugin.class;
                    }
                    return null;
                }
            // Key 0 and offset 545 once both ViewConfiguration values shift to 0; a.y gets 25 and
            // 0. Returns activity.base TTRewardVideoActivity, shared with case -1489776488.
            case -1894963060:
                {
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int offset = 545 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.y(25,
                            ViewConfiguration.getDoubleTapTimeout() >> 16, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Key 1013. The name must equal decode(4263, 25, key), where the 4263 comes from 4262
            // plus 1 for a positive zoom-controls timeout. Returns core base
            // TTRewardVideoActivity, shared with case 462373235.
            case -1894919846:
                {
                    char key = (char) (KeyEvent.normalizeMetaState(0) + 1013);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (className.equals(decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 4262,
                            25 - KeyEvent.keyCodeFromString(""), key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 2467, and getMaxKeyCode() shifted by 16 is 0 for any key code below
            // 65536. a.x gets 0 and 28. Returns activity.base TTVideoScrollWebPageActivity, shared
            // with case -562343315.
            case -1882970486:
                {
                    char key = (char) KeyEvent.normalizeMetaState(0);
                    int offset = 2467 - View.combineMeasuredStates(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(KeyEvent.getMaxKeyCode() >> 16, 28, key, offset, className)) {
                        return TTVideoScrollWebPageActivity.class;
                    }
                    return null;
                }
            // Key 17376 and offset 2725, with a.y getting 70 and -1 from lastIndexOf on an empty
            // string. Returns TTStandardDelegateActivity, shared with case 985782065.
            case -1855814164:
                {
                    char key = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17376);
                    int offset = View.resolveSize(0, 0) + 2725;
                    if (com.google.android.gms.internal.consent_sdk.a.y(70, TextUtils.lastIndexOf("", '0', 0, 0), key, offset,
                            className)) {
                        return TTStandardDelegateActivity.class;
                    }
                    return null;
                }
            // Key -1 + 5892 = 5891 and offset 5314, with a.y getting 10 and 0. Returns AdActivity,
            // which case 361648460 also returns.
            case -1836618638:
                {
                    char key = (char) (TextUtils.indexOf("", '0') + 5892);
                    int offset = 5314 - View.resolveSize(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(10, TextUtils.indexOf("", "", 0, 0), key, offset, className)) {
                        return AdActivity.class;
                    }
                    return null;
                }
            // Key 56591. PointF.length(0, 0) is 0, so the offset stays 1233. a.y gets 28 and 0.
            // Returns TTVideoWebPageDirectActivity, shared with case 1496888875.
            case -1812280864:
                {
                    char key = (char) (56591 - (ViewConfiguration.getEdgeSlop() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1233;
                    if (com.google.android.gms.internal.consent_sdk.a.y(28, View.resolveSizeAndState(0, 0, 0), key, offset, className)) {
                        return TTVideoWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Key 37599 and offset 2924. The minimum volume 0.0 gives sign 0, so a.y gets 74 and
            // 0. Returns TTStandardOrientationActivity, shared with case -1563756446.
            case -1751610425:
                {
                    char key = (char) (37599 - KeyEvent.keyCodeFromString(""));
                    int offset = View.resolveSizeAndState(0, 0, 0) + 2924;
                    float minVolume = AudioTrack.getMinVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.y(74,
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, key, offset, className)) {
                        return TTStandardOrientationActivity.class;
                    }
                    return null;
                }
            // Compared with decode(2405, 62, 0); ImageFormat.getBitsPerPixel(0) is -1 for the
            // unknown format, so 63 becomes 62. A match sets callCounter to activeSlot + 63 modulo
            // 128.
            case -1710811530:
                {
                    char key = (char) View.getDefaultSize(0, 0);
                    if (className.equals(decode(2405 - View.MeasureSpec.makeMeasureSpec(0, 0), ImageFormat.getBitsPerPixel(0) + 63,
                            key).intern())) {
                        callCounter = (activeSlot + 63) % 128;
                        return TTMiddlePageActivity.class;
                    }
                    return null;
                }
            // Key 0 while the drawing-cache size is under 16 MiB. The maximum volume 1.0 gives
            // sign 1, so the offset is 3351, and a.y gets 67 and -1. Returns
            // Stub_SingleTask_Activity_T, shared with case 817018885.
            case -1638377655:
                {
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3350;
                    if (com.google.android.gms.internal.consent_sdk.a.y(67, TextUtils.indexOf("", '0', 0, 0), key, offset, className)) {
                        return Stub_SingleTask_Activity_T.class;
                    }
                    return null;
                }
            // A positive scroll friction gives sign 1, so the key is 1 - 1 = 0. The name must
            // equal decode(2895, 29, 0).
            case -1563756446:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                    if (className.equals(decode(2895 - Color.red(0), 29 - KeyEvent.keyCodeFromString(""), key).intern())) {
                        return TTStandardOrientationActivity.class;
                    }
                    return null;
                }
            // Key 7132 and offset 2618 (getMode(0) is 0), with a.y getting 18 and 0. Returns
            // TTStandardActivity, shared with case -778612409.
            case -1555384436:
                {
                    char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 7132);
                    int offset = View.MeasureSpec.getMode(0) + 2618;
                    if (com.google.android.gms.internal.consent_sdk.a.y(18,
                            ViewConfiguration.getPressedStateDuration() >> 16, key, offset, className)) {
                        return TTStandardActivity.class;
                    }
                    return null;
                }
            // Key 0. A positive elapsedRealtime subtracts 1, so the name is compared with
            // decode(4774, 13, 0) and a match returns PAGRewardItem.
            case -1542093832:
                {
                    char key = (char) KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (className.equals(decode(4775 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            13 - TextUtils.getOffsetBefore("", 0), key).intern())) {
                        return PAGRewardItem.class;
                    }
                    return null;
                }
            // Key 0 when getGidForName("") returns -1. Thread CPU time is at least 0, which is
            // above -1, so its comparison gives 1 and the offset is 4693; the name is compared
            // with decode(4693, 13, key).
            case -1541276185:
                {
                    char key = (char) (-1 - android.os.Process.getGidForName(""));
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decode(4694 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            KeyEvent.normalizeMetaState(0) + 13, key).intern())) {
                        return PAGRewardedAd.class;
                    }
                    return null;
                }
            // Key 0 and offset -1 + 1500 = 1499, since the packed child of position 0 is -1 (not a
            // child type). a.x gets 0 and 25. Returns activity.base TTPlayableWebPageActivity,
            // shared with case 1739338785.
            case -1519379164:
                {
                    char key = (char) TextUtils.indexOf("", "");
                    int offset = ExpandableListView.getPackedPositionChild(0L) + 1500;
                    if (com.google.android.gms.internal.consent_sdk.a.x(TextUtils.indexOf("", "", 0, 0), 25, key, offset, className)) {
                        return TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the key is 0. The offset is 4706,
            // and a.x gets 0 and 36. Returns PAGInterstitialAdInteractionListener.
            case -1502683615:
                {
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4706;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getTouchSlop() >> 8, 36, key, offset,
                            className)) {
                        return PAGInterstitialAdInteractionListener.class;
                    }
                    return null;
                }
            // Key 0 since the edge slop shifts to 0; the name must equal decode(570, 63, 0).
            // Returns activity.base TTRewardVideoActivity.
            case -1489776488:
                {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    if (className.equals(decode(TextUtils.getOffsetAfter("", 0) + 570, 63 - TextUtils.getOffsetAfter("", 0), key)
                            .intern())) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Key 0. A positive zoom-controls timeout gives offset 2243, and a.y gets 69 and 0.
            // Returns SSRenderTextureView, shared with case 1607560298.
            case -1463580076:
                {
                    char key = (char) View.combineMeasuredStates(0, 0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2242;
                    if (com.google.android.gms.internal.consent_sdk.a.y(69,
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, key, offset, className)) {
                        return SSRenderTextureView.class;
                    }
                    return null;
                }
            // Key 49030 and offset 1333 (resolveSize(0, 0) is 0), with a.y getting 17 and 0.
            // Returns activity.base TTWebPageActivity, shared with case 1818181007.
            case -1414407790:
                {
                    char key = (char) (49030 - (KeyEvent.getMaxKeyCode() >> 16));
                    int offset = 1333 - View.resolveSize(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(17, ViewConfiguration.getTapTimeout() >> 16, key,
                            offset, className)) {
                        return TTWebPageActivity.class;
                    }
                    return null;
                }
            // Key 29554 and offset 880, with a.x getting 0 and 21. Returns the nested
            // TTInteractionAd.AdInteractionListener type.
            case -1360683101:
                {
                    char key = (char) (View.MeasureSpec.getSize(0) + 29554);
                    int offset = TextUtils.getOffsetAfter("", 0) + 880;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 21, key, offset, className)) {
                        return TTInteractionAd.AdInteractionListener.class;
                    }
                    return null;
                }
            // Key 0 for pids below 4194304; the name must equal decode(5159, 26, 0). Returns the
            // nested TTAdDislike.DislikeInteractionCallback type.
            case -1323162830:
                {
                    char key = (char) (android.os.Process.myPid() >> 22);
                    if (className.equals(decode(5159 - KeyEvent.keyCodeFromString(""), Gravity.getAbsoluteGravity(0, 0) + 26, key)
                            .intern())) {
                        return TTAdDislike.DislikeInteractionCallback.class;
                    }
                    return null;
                }
            // A positive uptime gives sign 1, so the key is 45826. The offset is 5130, and a.x
            // gets 0 and 16. Returns PAGBannerRequest.
            case -1299821331:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45825);
                    int offset = TextUtils.getTrimmedLength("") + 5130;
                    if (com.google.android.gms.internal.consent_sdk.a.x(KeyEvent.getMaxKeyCode() >> 16, 16, key, offset, className)) {
                        return PAGBannerRequest.class;
                    }
                    return null;
                }
            // Key 27204 and offset 750, since makeMeasureSpec(0, 0) packs to 0. a.y gets 36 and 0.
            // Returns TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.
            case -1258012061:
                {
                    char key = (char) (Color.green(0) + 27204);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 750;
                    if (com.google.android.gms.internal.consent_sdk.a.y(36, ViewConfiguration.getKeyRepeatDelay() >> 16,
                            key, offset, className)) {
                        return TTFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
                    }
                    return null;
                }
            // Key 0 and offset 2823. The first a.x value parses as (priority + 20) >> 6, because +
            // binds tighter than >>; priorities -20..19 give 0..39, which shift to 0. Returns
            // TTStandardLandscapeActivity, shared with case 982603533.
            case -1207533646:
                {
                    char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int offset = 2823 - TextUtils.getTrimmedLength("");
                    if (com.google.android.gms.internal.consent_sdk.a.x(android.os.Process.getThreadPriority(0) + 20
                            >> 6, 72, key, offset, className)) {
                        return TTStandardLandscapeActivity.class;
                    }
                    return null;
                }
            // Key 0 for a positive uptime, and offset 17 - (-1) = 18. a.y's second value is the
            // low byte of the modifier meta-state mask. A match sets activeSlot to callCounter + 1
            // modulo 128, e.g. 1 gives 2.
            case -1198366225:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
                    int offset = 17 - TextUtils.indexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(24, (byte) KeyEvent.getModifierMetaStateMask(),
                            key, offset, className)) {
                        activeSlot = (callCounter + 1) % 128;
                        return com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 3529, with a.x getting 0 and 66. Returns Stub_Standard_Activity_T,
            // shared with case -346013451.
            case -1179852487:
                {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 3529;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getPressedStateDuration()
                            >> 16, 66, key, offset, className)) {
                        return Stub_Standard_Activity_T.class;
                    }
                    return null;
                }
            // Key 0 for a positive elapsedRealtime. The name must equal decode(660, 71, 0);
            // indexOf of "" in "" is 0. Returns TTRewardVideoDirectActivity, as case 800555300
            // does.
            case -1170907271:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    if (className.equals(decode(660 - TextUtils.indexOf("", ""), View.MeasureSpec.getSize(0) + 71, key).intern())) {
                        return TTRewardVideoDirectActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 2008, with a.x getting 0 and 68. Returns NativeVideoTsView, shared
            // with case 68374888.
            case -1156421119:
                {
                    char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                    int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 2008;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24, 68, key, offset, className)) {
                        return NativeVideoTsView.class;
                    }
                    return null;
                }
            // Key 18760, and a positive elapsedRealtime gives offset 405. a.x gets 0 and 61.
            // Returns activity.base TTBaseVideoActivity, shared with case 449069354. That class
            // differs from the core base one and from the activity one returned after the switch.
            case -1043389578:
                {
                    char key = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18760);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 404;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getWindowTouchSlop() >> 8, 61,
                            key, offset, className)) {
                        return TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // A positive CPU time gives key 1 - 1 = 0. The name must equal decode(1944, 17, 0).
            // Returns TTAppDownloadInfo.
            case -1031004297:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    if (className.equals(decode((ViewConfiguration.getWindowTouchSlop() >> 8) + 1944,
                            17 - TextUtils.getTrimmedLength(""), key).intern())) {
                        return TTAppDownloadInfo.class;
                    }
                    return null;
                }
            // Key -1 + 1 = 0 and offset 3095. The maximum volume 1.0 gives sign 1, so a.y gets 22
            // and 1. Returns GenerateProxyActivity, shared with case 367566052.
            case -1023179768:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                    int offset = 3095 - Color.red(0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.y(22,
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, key, offset, className)) {
                        return GenerateProxyActivity.class;
                    }
                    return null;
                }
            // Key 0; resolveSize and getDefaultSize of (0, 0) are 0, so the name is compared with
            // decode(859, 21, 0). Returns TTAdNative.InteractionAdListener.
            case -1011913335:
                {
                    char key = (char) View.resolveSizeAndState(0, 0, 0);
                    if (className.equals(decode(View.resolveSize(0, 0) + 859, 21 - View.getDefaultSize(0, 0), key).intern())) {
                        return TTAdNative.InteractionAdListener.class;
                    }
                    return null;
                }
            // A positive friction gives key 1 - 1 = 0. complexToFloat(0) is 0.0 and
            // keyCodeFromString("") is 0, so the name is compared with decode(487, 58, 0).
            case -976477695:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 487,
                            KeyEvent.keyCodeFromString("") + 58, key).intern())) {
                        return TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Key 45562 and offset 5228. a.y's first value, -16777193, sits 23 above Color.rgb(0,
            // 0, 0) = -16777216, which it gets second. Returns BannerExpressBackupView.
            case -952850133:
                {
                    char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 45562);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 5228;
                    if (com.google.android.gms.internal.consent_sdk.a.y(-16777193, Color.rgb(0, 0, 0), key, offset, className)) {
                        return BannerExpressBackupView.class;
                    }
                    return null;
                }
            // Key 23026 - 0 and offset 201, with a.y getting 30 and -1. Returns
            // TTFullScreenVideoDirectActivity, shared with case 151153869.
            case -940195592:
                {
                    char key = (char) (23026 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                    int offset = View.getDefaultSize(0, 0) + 201;
                    if (com.google.android.gms.internal.consent_sdk.a.y(30, TextUtils.indexOf("", '0', 0), key, offset, className)) {
                        return TTFullScreenVideoDirectActivity.class;
                    }
                    return null;
                }
            // complexToFraction of 0 gives key 0, and a positive CPU time gives offset 5051. a.x
            // gets 0 and 23. Returns PAGBannerAdLoadListener.
            case -937243809:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5050;
                    if (com.google.android.gms.internal.consent_sdk.a.x(KeyEvent.getMaxKeyCode() >> 16, 23, key, offset, className)) {
                        return PAGBannerAdLoadListener.class;
                    }
                    return null;
                }
            // Key 57947. Both lastIndexOf calls give -1, so the name is compared with decode(901,
            // 25, key). Returns TTAdNative.FullScreenVideoAdListener.
            case -937176233:
                {
                    char key = (char) (57947 - TextUtils.getOffsetAfter("", 0));
                    if (className.equals(decode(900 - TextUtils.lastIndexOf("", '0', 0), 24 - TextUtils.lastIndexOf("", '0'), key)
                            .intern())) {
                        return TTAdNative.FullScreenVideoAdListener.class;
                    }
                    return null;
                }
            // Key 63221 and offset 4198, with a.y getting 65 and 0. Returns core base
            // TTDelegateActivity, shared with case 1555367955.
            case -907411716:
                {
                    char key = (char) (Color.alpha(0) + 63221);
                    int offset = 4198 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.y(65,
                            ViewConfiguration.getDoubleTapTimeout() >> 16, key, offset, className)) {
                        return TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 3419. A positive friction gives sign 1, so a.y gets 23 and 1.
            // Returns Stub_Standard_Activity, shared with case 1223351908.
            case -903152352:
                {
                    char key = (char) Color.blue(0);
                    int offset = 3419 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.y(23,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, key, offset, className)) {
                        return Stub_Standard_Activity.class;
                    }
                    return null;
                }
            // Key 35571 (type 0) and offset 4869 - 1 = 4868, since axisFromString("") is -1. a.y
            // gets 17 and 0. Returns NativeExpressView, as case -640236353 does.
            case -826443394:
                {
                    char key = (char) (35571 - ExpandableListView.getPackedPositionType(0L));
                    int offset = MotionEvent.axisFromString("") + 4869;
                    if (com.google.android.gms.internal.consent_sdk.a.y(17, Color.argb(0, 0, 0, 0), key, offset, className)) {
                        return NativeExpressView.class;
                    }
                    return null;
                }
            // Key 25313 and offset 1000 - 0. The maximum volume gives sign 1, so a.x gets 1 and
            // 57. Returns TTLandingPageActivity.
            case -808912197:
                {
                    char key = (char) (25313 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                    float length = PointF.length(0.0F, 0.0F);
                    int offset = 1000 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.x(maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1, 57, key, offset, className)) {
                        return TTLandingPageActivity.class;
                    }
                    return null;
                }
            // Key 35368 and offset 5457 - (-1) = 5458. a.y gets 49 and 0, since a thread id below
            // 4194304 shifts to 0. Returns TTAdActivity, shared with case -203663630.
            case -792892084:
                {
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35368);
                    int offset = 5457 - ExpandableListView.getPackedPositionChild(0L);
                    if (com.google.android.gms.internal.consent_sdk.a.y(49, android.os.Process.myTid() >> 22, key, offset, className)) {
                        return TTAdActivity.class;
                    }
                    return null;
                }
            // Key 36987 and offset 6 - (-1) = 7. Thread CPU time of at least 0 compares above -1,
            // so a.x gets 1 and 10. Returns TTAdManager.
            case -780459158:
                {
                    char key = (char) (36987 - TextUtils.getTrimmedLength(""));
                    int offset = 6 - TextUtils.indexOf("", '0', 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.x(currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1, 10, key, offset, className)) {
                        return TTAdManager.class;
                    }
                    return null;
                }
            // Key -16777216 + 16806831 = 29615 and offset 2635 + 1 = 2636. A positive
            // elapsedRealtime gives a.y 64 and 1. Returns TTStandardActivity.
            case -778612409:
                {
                    char key = (char) (Color.rgb(0, 0, 0) + 16806831);
                    int offset = 2635 - TextUtils.lastIndexOf("", '0');
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.y(64,
                            elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key, offset, className)) {
                        return TTStandardActivity.class;
                    }
                    return null;
                }
            // Key 25535 and offset 4885, with a.y getting 65 and 1 for a positive friction. A
            // match sets callCounter to activeSlot + 93 modulo 128, e.g. 40 gives 5.
            case -640236353:
                {
                    char key = (char) (25535 - TextUtils.indexOf("", "", 0, 0));
                    int offset = Color.blue(0) + 4885;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.y(65,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, key, offset, className)) {
                        callCounter = (activeSlot + 93) % 128;
                        return NativeExpressView.class;
                    }
                    return null;
                }
            // Key 0 from rgb black and offset 2089, with a.y getting 63 and 0. Returns
            // SSSurfaceView, as case -488645006 and one branch of case 251491772 also do.
            case -611240996:
                {
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 2089;
                    if (com.google.android.gms.internal.consent_sdk.a.y(63, TextUtils.indexOf("", "", 0, 0), key, offset, className)) {
                        return SSSurfaceView.class;
                    }
                    return null;
                }
            // Key 56814 since absolute gravity of (0, 0) is 0; the name must equal decode(2495,
            // 70, key). Returns activity.base TTVideoScrollWebPageActivity.
            case -562343315:
                {
                    char key = (char) (56814 - Gravity.getAbsoluteGravity(0, 0));
                    if (className.equals(decode(2495 - View.MeasureSpec.getMode(0),
                            ExpandableListView.getPackedPositionGroup(0L) + 70, key).intern())) {
                        return TTVideoScrollWebPageActivity.class;
                    }
                    return null;
                }
            // A positive elapsedRealtime gives key 28155. The offset is 4787, and a.y gets 17 and
            // 0. A match sets activeSlot to callCounter + 67 modulo 128 before returning
            // BannerExpressView.
            case -498500791:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 28154);
                    int offset = Color.red(0) + 4787;
                    if (com.google.android.gms.internal.consent_sdk.a.y(17, ViewConfiguration.getTapTimeout() >> 16, key,
                            offset, className)) {
                        activeSlot = (callCounter + 67) % 128;
                        return BannerExpressView.class;
                    }
                    return null;
                }
            // Key -1 + 1 = 0 and offset -1 + 2077 = 2076. a.x gets -1 from the negative packed
            // child position, and 14. Returns SSSurfaceView.
            case -488645006:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int offset = TextUtils.lastIndexOf("", '0') + 2077;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1, 14, key, offset, className)) {
                        return SSSurfaceView.class;
                    }
                    return null;
                }
            // Key 0 and offset 786. The minimum volume gives sign 0, so a.x gets 0 and 15. Returns
            // TTRewardVideoAd.
            case -426064593:
                {
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 786;
                    float minVolume = AudioTrack.getMinVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.x(minVolume > 0.0F ? 1
                            : minVolume == 0.0F ? 0 : -1, 15, key, offset, className)) {
                        return TTRewardVideoAd.class;
                    }
                    return null;
                }
            // Key -16777216 + 16777216 = 0. With getGidForName("") at -1, the name must equal
            // decode(5074, 30, 0). Returns PAGBannerAdInteractionListener.
            case -387502687:
                {
                    char key = (char) (Color.rgb(0, 0, 0) + 16777216);
                    if (className.equals(decode(5074 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            29 - android.os.Process.getGidForName(""), key).intern())) {
                        return PAGBannerAdInteractionListener.class;
                    }
                    return null;
                }
            // Key 0 from the packed group sign and offset 3505, with a.x getting 0 and 24. Returns
            // Stub_Standard_Activity_T.
            case -346013451:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3505;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getWindowTouchSlop() >> 8, 24,
                            key, offset, className)) {
                        return Stub_Standard_Activity_T.class;
                    }
                    return null;
                }
            // Key 0; the name must equal decode(3627, 74, 0). Returns
            // Stub_Standard_Landscape_Activity, shared with case 29745412.
            case -341836472:
                {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    if (className.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 3627,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 74, key).intern())) {
                        return Stub_Standard_Landscape_Activity.class;
                    }
                    return null;
                }
            // Friction is read twice and a positive value gives sign 1 both times, so the key is
            // 20664 and a.x gets 1 and 19, with offset 5208. Returns VastBannerBackupView.
            case -338016673:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20663);
                    int offset = TextUtils.getOffsetBefore("", 0) + 5208;
                    float scrollFriction1 = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.x(scrollFriction1 > 0.0F ? 1
                            : scrollFriction1 == 0.0F ? 0 : -1, 19, key, offset, className)) {
                        return VastBannerBackupView.class;
                    }
                    return null;
                }
            // Key 0. The minimum volume's sign 0 becomes the offset itself, and the maximum volume
            // gives a.x 1 and 6. Returns TTAdSdk.
            case -291162505:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    float minVolume = AudioTrack.getMinVolume();
                    int offset = minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.x(maxVolume > 0.0F ? 1
                            : maxVolume == 0.0F ? 0 : -1, 6, key, offset, className)) {
                        return TTAdSdk.class;
                    }
                    return null;
                }
            // Key 0 and offset 4481, with a.y getting 67 and 0. Returns core base
            // TTMiddlePageActivity, as case 714373586 does.
            case -262365637:
                {
                    char key = (char) Color.alpha(0);
                    int offset = 4481 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.y(67, ViewConfiguration.getScrollBarSize() >> 8,
                            key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity.class;
                    }
                    return null;
                }
            // Key 53097 and offset 731. PointF.length(0, 0) gives sign 0, so a.x gets 0 and 19.
            // Returns TTFullScreenVideoAd.
            case -251976957:
                {
                    char key = (char) (53097 - TextUtils.getOffsetAfter("", 0));
                    int offset = 731 - (ViewConfiguration.getTapTimeout() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    if (com.google.android.gms.internal.consent_sdk.a.x(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, 19,
                            key, offset, className)) {
                        return TTFullScreenVideoAd.class;
                    }
                    return null;
                }
            // Key -1 + 45414 = 45413 and offset 3834. complexToFloat(0) gives sign 0, so a.y gets
            // 61 and 0. Returns core base TTBaseVideoActivity, shared with case 449112568.
            case -236799324:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 45414);
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3834;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(61,
                            complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // Key -1 + 1 = 0; the name must equal decode(3259, 66, 0). Returns
            // Stub_SingleTask_Activity, which case 617609264 also returns.
            case -216229772:
                {
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    if (className.equals(decode(KeyEvent.normalizeMetaState(0) + 3259, KeyEvent.normalizeMetaState(0) + 66, key)
                            .intern())) {
                        return Stub_SingleTask_Activity.class;
                    }
                    return null;
                }
            // Key 37097; indexOf gives -1, so the name is compared with decode(5446, 12, key).
            // Returns TTAdActivity.
            case -203663630:
                {
                    char key = (char) (37097 - View.resolveSize(0, 0));
                    if (className.equals(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) + 5446,
                            TextUtils.indexOf("", '0') + 13, key).intern())) {
                        return TTAdActivity.class;
                    }
                    return null;
                }
            // Key 0 + 41943 and offset 3701 (getCapsMode on "" is 0). The maximum volume gives a.y
            // 32 and 1. Returns Stub_Standard_Portrait_Activity, shared with case 208252830.
            case -195402654:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 41943);
                    int offset = 3701 - TextUtils.getCapsMode("", 0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.y(32,
                            maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1, key, offset, className)) {
                        return Stub_Standard_Portrait_Activity.class;
                    }
                    return null;
                }
            // Key 26503, and thread CPU time above -1 gives offset 2312. a.x gets 0 from the
            // shifted thread priority, and 15. Returns TTMultiProvider.
            case -181326934:
                {
                    char key = (char) (Color.blue(0) + 26503);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = 2313 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.x(android.os.Process.getThreadPriority(0) + 20
                            >> 6, 15, key, offset, className)) {
                        return TTMultiProvider.class;
                    }
                    return null;
                }
            // Key 0 and offset 4804, with a.y getting 64 and 0. Returns BannerExpressView.
            case -128562923:
                {
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offset = 4804 - ExpandableListView.getPackedPositionGroup(0L);
                    if (com.google.android.gms.internal.consent_sdk.a.y(64,
                            ViewConfiguration.getFadingEdgeLength() >> 16, key, offset, className)) {
                        return BannerExpressView.class;
                    }
                    return null;
                }
            // Key 0 and offset 1591, with a.y getting 31 and 0. Returns
            // TTPlayableWebPageDirectActivity, which one branch of case 1024601154 also returns.
            case -66748307:
                {
                    char key = (char) KeyEvent.keyCodeFromString("");
                    int offset = 1591 - (ViewConfiguration.getScrollBarSize() >> 8);
                    if (com.google.android.gms.internal.consent_sdk.a.y(31, ViewConfiguration.getWindowTouchSlop() >> 8,
                            key, offset, className)) {
                        return TTPlayableWebPageDirectActivity.class;
                    }
                    return null;
                }
            // getBitsPerPixel(0) is -1, so the key is 0, and the offset is 5261. a.x gets 0 and
            // 21. Returns BrandBannerController.
            case -47208081:
                {
                    char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    int offset = 5261 - View.resolveSizeAndState(0, 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getTapTimeout() >> 16, 21, key,
                            offset, className)) {
                        return BrandBannerController.class;
                    }
                    return null;
                }
            // Drawable.resolveOpacity(0, 0) returns 0 when both inputs match, so the key is 0; the
            // name must equal decode(3595, 32, 0).
            case 29745412:
                {
                    char key = (char) Drawable.resolveOpacity(0, 0);
                    if (className.equals(decode(3595 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            TextUtils.getTrimmedLength("") + 32, key).intern())) {
                        return Stub_Standard_Landscape_Activity.class;
                    }
                    return null;
                }
            // A positive CPU time gives key 0. The offset is 5146, and a.y gets 13 and 0. Returns
            // PAGBannerSize.
            case 30265955:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int offset = 5146 - TextUtils.getOffsetAfter("", 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(13, TextUtils.indexOf("", "", 0, 0), key, offset, className)) {
                        return PAGBannerSize.class;
                    }
                    return null;
                }
            // Key 0. The negative packed child gives 1991 and getGidForName("") at -1 gives 17, so
            // the name is compared with decode(1991, 17, 0). Returns NativeVideoTsView.
            case 68374888:
                {
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decode((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1992,
                            android.os.Process.getGidForName("") + 18, key).intern())) {
                        return NativeVideoTsView.class;
                    }
                    return null;
                }
            // Key 0 and offset 3167, with a.y getting 13 and 0. Returns Stub_Activity, which one
            // branch of case 251491772 also returns.
            case 136876928:
                {
                    char key = (char) Color.argb(0, 0, 0, 0);
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3167;
                    if (com.google.android.gms.internal.consent_sdk.a.y(13,
                            ViewConfiguration.getKeyRepeatTimeout() >> 16, key, offset, className)) {
                        return Stub_Activity.class;
                    }
                    return null;
                }
            // Key 0. rgb black plus 16781111 is 3895, so the name must equal decode(3895, 29, 0).
            // Returns core base TTPlayableWebPageActivity, shared with case 1826471804.
            case 137694947:
                {
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    if (className.equals(decode(Color.rgb(0, 0, 0) + 16781111, 29 - Color.green(0), key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // A positive uptime gives key 9248. getGidForName("") at -1 and lastIndexOf at -1 give
            // decode(43, 62, key). Returns activity.TTFullScreenVideoActivity.
            case 144567765:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) (9249 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    if (className.equals(decode(42 - android.os.Process.getGidForName(""), TextUtils.lastIndexOf("", '0') + 63, key)
                            .intern())) {
                        return com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 232, with a.y getting 75 and 0. Returns
            // TTFullScreenVideoDirectActivity.
            case 151153869:
                {
                    char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 232;
                    if (com.google.android.gms.internal.consent_sdk.a.y(75, ViewConfiguration.getScrollBarSize() >> 8,
                            key, offset, className)) {
                        return TTFullScreenVideoDirectActivity.class;
                    }
                    return null;
                }
            // Key 0; the name must equal decode(1432, 67, 0). Returns TTWebPageDirectActivity,
            // shared with case 1542959707.
            case 157549360:
                {
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    if (className.equals(decode(1431 - android.os.Process.getGidForName(""), View.resolveSize(0, 0) + 67, key)
                            .intern())) {
                        return TTWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 1147, with a.y getting 22 and 0. Returns activity.base
            // TTVideoWebPageActivity, shared with case 1318898426.
            case 195705047:
                {
                    char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int offset = 1147 - KeyEvent.getDeadChar(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(22, TextUtils.indexOf("", "", 0), key, offset, className)) {
                        return TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // The key depends on the low byte of the modifier meta-state mask. Thread CPU time
            // above -1 gives offset 5390, and a.y gets 56 and 0. A match sets activeSlot to
            // callCounter + 17 modulo 128.
            case 207727747:
                {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = 5391 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.y(56,
                            android.os.Process.getThreadPriority(0) + 20 >> 6, key, offset, className)) {
                        activeSlot = (callCounter + 17) % 128;
                        return TTAppOpenAdActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 3732, with a.x getting 0 and 73. Returns
            // Stub_Standard_Portrait_Activity.
            case 208252830:
                {
                    char key = (char) Gravity.getAbsoluteGravity(0, 0);
                    int offset = View.resolveSize(0, 0) + 3732;
                    if (com.google.android.gms.internal.consent_sdk.a.x(TextUtils.indexOf("", "", 0), 73, key, offset, className)) {
                        return Stub_Standard_Portrait_Activity.class;
                    }
                    return null;
                }
            // Key 0 and offset 1697, with a.y getting 18 and 0. Returns
            // activity.TTDelegateActivity, shared with case 1608882478.
            case 230436436:
                {
                    char key = (char) TextUtils.getTrimmedLength("");
                    int offset = KeyEvent.normalizeMetaState(0) + 1697;
                    if (com.google.android.gms.internal.consent_sdk.a.y(18, android.os.Process.myTid() >> 22, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 4663, with a.y getting 12 and -1. Returns PAGAdListener.
            case 234018573:
                {
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    int offset = View.combineMeasuredStates(0, 0) + 4663;
                    if (com.google.android.gms.internal.consent_sdk.a.y(12, TextUtils.indexOf("", '0', 0), key, offset, className)) {
                        return PAGAdListener.class;
                    }
                    return null;
                }
            // The key depends on the modifier mask's low byte, the offset is 3180, and a.x gets 0
            // and 55. After a match, callCounter's parity decides which class comes back.
            case 251491772:
                {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    int offset = TextUtils.getCapsMode("", 0, 0) + 3180;
                    if (com.google.android.gms.internal.consent_sdk.a.x(Color.argb(0, 0, 0, 0), 55, key, offset, className)) {
                        int next = callCounter + 95;
                        activeSlot = next % 128;
                        // Example: callCounter 1 gives next 96, which is even, so Stub_Activity is
                        // returned; callCounter 2 gives 97, which is odd, so SSSurfaceView is
                        // returned. activeSlot keeps next modulo 128 either way.
                        if (next % 2 != 0) {
                            return SSSurfaceView.class;
                        }
                        return Stub_Activity.class;
                    }
                    return null;
                }
            // Key 0 and offset 2152. A positive friction gives a.x 1 and 10. Returns the platform
            // SurfaceView, as case 1489489084 does.
            case 265037010:
                {
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int offset = (KeyEvent.getMaxKeyCode() >> 16) + 2152;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.x(scrollFriction > 0.0F ? 1
                            : scrollFriction == 0.0F ? 0 : -1, 10, key, offset, className)) {
                        return SurfaceView.class;
                    }
                    return null;
                }
            // Key 40978 and offset 5104, with a.x getting -1 and 27. Returns
            // PAGBannerAdWrapperListener.
            case 334194850:
                {
                    char key = (char) (40978 - ExpandableListView.getPackedPositionGroup(0L));
                    int offset = TextUtils.getTrimmedLength("") + 5104;
                    if (com.google.android.gms.internal.consent_sdk.a.x(TextUtils.indexOf("", '0', 0, 0), 27, key, offset, className)) {
                        return PAGBannerAdWrapperListener.class;
                    }
                    return null;
                }
            // A positive CPU time gives key 0. The offset is 5324, and a.x gets 0 and 47. Returns
            // AdActivity.
            case 361648460:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    int offset = View.MeasureSpec.getMode(0) + 5324;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (com.google.android.gms.internal.consent_sdk.a.x(complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1, 47, key, offset, className)) {
                        return AdActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 3116, with a.y getting 51 and 0. A match sets callCounter to
            // activeSlot + 107 modulo 128, e.g. 30 gives 9.
            case 367566052:
                {
                    char key = (char) Color.green(0);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int offset = 3116 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    float minVolume = AudioTrack.getMinVolume();
                    if (com.google.android.gms.internal.consent_sdk.a.y(51,
                            minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, key, offset, className)) {
                        callCounter = (activeSlot + 107) % 128;
                        return GenerateProxyActivity.class;
                    }
                    return null;
                }
            // Key 0; getBitsPerPixel(0) and indexOf both give -1, so the name must equal
            // decode(5371, 19, 0). Returns TTAppOpenAdActivity.
            case 425573405:
                {
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    if (className.equals(decode(ImageFormat.getBitsPerPixel(0) + 5372, TextUtils.indexOf("", '0') + 20, key).intern())) {
                        return TTAppOpenAdActivity.class;
                    }
                    return null;
                }
            // Key 0; the name must equal decode(2998, 26, 0). Returns TTStandardPortraitActivity,
            // shared with case 1898442242.
            case 445071175:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    if (className.equals(decode(ExpandableListView.getPackedPositionType(0L) + 2998, Color.red(0) + 26, key).intern())) {
                        return TTStandardPortraitActivity.class;
                    }
                    return null;
                }
            // Key 0; axisFromString("") is -1, so the name must equal decode(382, 23, 0). Returns
            // activity.base TTBaseVideoActivity.
            case 449069354:
                {
                    char key = (char) Color.alpha(0);
                    if (className.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 382, 22 - MotionEvent.axisFromString(""),
                            key).intern())) {
                        return TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // Key 0, and thread CPU time above -1 gives offset 3811. a.x gets 0 and 23. Returns
            // core base TTBaseVideoActivity.
            case 449112568:
                {
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3810;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1, 23, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTBaseVideoActivity.class;
                    }
                    return null;
                }
            // Thread CPU time above -1 gives key 32213. The offset is 4288, and a.x gets 0 and 68.
            // Returns core base TTRewardVideoActivity.
            case 462373235:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                            + 32212);
                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4288;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMaximumFlingVelocity()
                            >> 16, 68, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTRewardVideoActivity.class;
                    }
                    return null;
                }
            // Key 0. A positive global-action timeout gives offset 1084, and a.y gets 63 and 0.
            // Returns TTVideoLandingPageActivity, shared with case 1887223962.
            case 568504692:
                {
                    char key = (char) TextUtils.indexOf("", "", 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1083;
                    if (com.google.android.gms.internal.consent_sdk.a.y(63, ViewConfiguration.getKeyRepeatDelay() >> 16,
                            key, offset, className)) {
                        return TTVideoLandingPageActivity.class;
                    }
                    return null;
                }
            // Key 0 from rgb black; the name must equal decode(3235, 24, 0). Returns
            // Stub_SingleTask_Activity.
            case 617609264:
                {
                    char key = (char) (-16777216 - Color.rgb(0, 0, 0));
                    if (className.equals(decode((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3235, 24 - View.resolveSize(0, 0),
                            key).intern())) {
                        return Stub_SingleTask_Activity.class;
                    }
                    return null;
                }
            // Key 8951; the name must equal decode(4457, 24, key). Returns core base
            // TTMiddlePageActivity.
            case 714373586:
                {
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 8951);
                    if (className.equals(decode((ViewConfiguration.getEdgeSlop() >> 16) + 4457, 24 - KeyEvent.keyCodeFromString(""),
                            key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTMiddlePageActivity.class;
                    }
                    return null;
                }
            // Key 38559, and thread CPU time above -1 gives decode(4548, 32, key). Returns core
            // base TTVideoScrollWebPageActivity, as case 1057178930 does.
            case 754578761:
                {
                    char key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38559);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (className.equals(decode((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4547,
                            32 - View.MeasureSpec.makeMeasureSpec(0, 0), key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity.class;
                    }
                    return null;
                }
            // Key 0; getBitsPerPixel(0) is -1, so the name must equal decode(633, 27, 0). Returns
            // TTRewardVideoDirectActivity.
            case 800555300:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    if (className.equals(decode(ImageFormat.getBitsPerPixel(0) + 634,
                            ExpandableListView.getPackedPositionType(0L) + 27, key).intern())) {
                        return TTRewardVideoDirectActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 1852. A positive elapsedRealtime gives a.x 1 and 23. Returns
            // TTDelegateDirectActivity, shared with case 814331752.
            case 812379549:
                {
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int offset = 1852 - (android.os.Process.myPid() >> 22);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.x(elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1, 23, key, offset, className)) {
                        return TTDelegateDirectActivity.class;
                    }
                    return null;
                }
            // Key -1 + 1 = 0 and offset 1876, with a.x getting 0 and 68. Returns
            // TTDelegateDirectActivity.
            case 814331752:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0') + 1);
                    int offset = 1876 - View.getDefaultSize(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getFadingEdgeLength() >> 16,
                            68, key, offset, className)) {
                        return TTDelegateDirectActivity.class;
                    }
                    return null;
                }
            // Key 41540 and offset 3325, with a.x getting 0 and 26. Returns
            // Stub_SingleTask_Activity_T.
            case 817018885:
                {
                    char key = (char) (41540 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                    int offset = 3325 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMinimumFlingVelocity()
                            >> 16, 26, key, offset, className)) {
                        return Stub_SingleTask_Activity_T.class;
                    }
                    return null;
                }
            // Key 0 and offset 2574, with a.x getting 0 from complexToFloat(0), and 44. Returns
            // SSWebView, shared with case 1817629081.
            case 865259444:
                {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    char key = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2574;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1, 44, key, offset, className)) {
                        return SSWebView.class;
                    }
                    return null;
                }
            // A positive CPU time gives key 40226. The offset is 5298, and a.x gets 0 and 16.
            // Returns PAGClientBidding.
            case 880412762:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char key = (char) (40227 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int offset = Gravity.getAbsoluteGravity(0, 0) + 5298;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24, 16, key, offset, className)) {
                        return PAGClientBidding.class;
                    }
                    return null;
                }
            // Key 47506. The negative packed child and the -1 packed child index give decode(2373,
            // 12, key). Returns TTAdConstant.
            case 884492167:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 47506);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (className.equals(decode(2372 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                            11 - ExpandableListView.getPackedPositionChild(0L), key).intern())) {
                        return TTAdConstant.class;
                    }
                    return null;
                }
            // A positive friction gives key 35466; the name must equal decode(4971, 69, key).
            // Returns BannerExpressVideoView, as case 916755356 does.
            case 900498768:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    char key = (char) (35467 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                    if (className.equals(decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 4971,
                            View.MeasureSpec.getMode(0) + 69, key).intern())) {
                        return BannerExpressVideoView.class;
                    }
                    return null;
                }
            // Key 22609; the name must equal decode(4949, 22, key). Returns
            // BannerExpressVideoView.
            case 916755356:
                {
                    char key = (char) (View.combineMeasuredStates(0, 0) + 22609);
                    if (className.equals(decode(4949 - TextUtils.indexOf("", "", 0, 0), 22 - TextUtils.getOffsetAfter("", 0), key)
                            .intern())) {
                        return BannerExpressVideoView.class;
                    }
                    return null;
                }
            // Key 0; lastIndexOf gives -1, so the name must equal decode(2796, 27, 0). Returns
            // TTStandardLandscapeActivity.
            case 982603533:
                {
                    char key = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    if (className.equals(decode(2796 - Gravity.getAbsoluteGravity(0, 0), TextUtils.lastIndexOf("", '0') + 28, key)
                            .intern())) {
                        return TTStandardLandscapeActivity.class;
                    }
                    return null;
                }
            // Key 17883; complexToFraction of 0 gives decode(2699, 26, key). Returns
            // TTStandardDelegateActivity.
            case 985782065:
                {
                    char key = (char) (View.resolveSize(0, 0) + 17883);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2699,
                            26 - Gravity.getAbsoluteGravity(0, 0), key).intern())) {
                        return TTStandardDelegateActivity.class;
                    }
                    return null;
                }
            // Key 0; axisFromString("") at -1 makes the name decode(1622, 75, 0). After a match,
            // callCounter's parity picks between two classes.
            case 1024601154:
                {
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    if (className.equals(decode(1621 - MotionEvent.axisFromString(""), TextUtils.getOffsetBefore("", 0) + 75, key)
                            .intern())) {
                        int next = callCounter + 103;
                        activeSlot = next % 128;
                        // Example: callCounter 1 gives next 104, which is even, so
                        // TTPlayableWebPageDirectActivity is returned; callCounter 2 gives 105,
                        // which is odd, so core base TTWebPageActivity is returned.
                        if (next % 2 != 0) {
                            return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                        }
                        return TTPlayableWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Key 0; the name must equal decode(4580, 75, 0). Returns core base
            // TTVideoScrollWebPageActivity.
            case 1057178930:
                {
                    char key = (char) TextUtils.getCapsMode("", 0, 0);
                    if (className.equals(decode((ViewConfiguration.getTouchSlop() >> 8) + 4580, 75 - View.MeasureSpec.getSize(0), key)
                            .intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity.class;
                    }
                    return null;
                }
            // Key 56334 since getMode(0) is 0. A positive uptime gives decode(5251, 10, key).
            // Returns BackupView.
            case 1059475367:
                {
                    char key = (char) (56334 - View.MeasureSpec.getMode(0));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5250,
                            10 - Gravity.getAbsoluteGravity(0, 0), key).intern())) {
                        return BackupView.class;
                    }
                    return null;
                }
            // Key 57236. A positive friction gives offset 5040, and a.x gets 0 and 11. Returns
            // PAGBannerAd.
            case 1112878853:
                {
                    char key = (char) (View.resolveSize(0, 0) + 57236);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 5041 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (com.google.android.gms.internal.consent_sdk.a.x(complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1, 11, key, offset, className)) {
                        return PAGBannerAd.class;
                    }
                    return null;
                }
            // Key 0; axisFromString("") at -1 gives decode(4655, 8, 0). Returns PangleAd.
            case 1127063046:
                {
                    char key = (char) View.getDefaultSize(0, 0);
                    if (className.equals(decode(MotionEvent.axisFromString("") + 4656, 8 - TextUtils.getOffsetBefore("", 0), key)
                            .intern())) {
                        return PangleAd.class;
                    }
                    return null;
                }
            // Key 0 and offset 3996, with a.x getting 0 and 26. Returns core base
            // TTVideoWebPageActivity, shared with case 1705997695.
            case 1204033814:
                {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int offset = 3996 - (android.os.Process.myTid() >> 22);
                    if (com.google.android.gms.internal.consent_sdk.a.x(Color.argb(0, 0, 0, 0), 26, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // Key 0; the offset depends on the modifier mask's low byte, and the length is 64.
            // Returns Stub_Standard_Activity.
            case 1223351908:
                {
                    char key = (char) View.resolveSize(0, 0);
                    if (className.equals(decode((byte) KeyEvent.getModifierMetaStateMask() + 3442,
                            Gravity.getAbsoluteGravity(0, 0) + 64, key).intern())) {
                        return Stub_Standard_Activity.class;
                    }
                    return null;
                }
            // Key 0 and offset 801. A positive elapsedRealtime gives a.y 28 and 1. Returns
            // TTRewardVideoAd.RewardAdInteractionListener.
            case 1257823156:
                {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 801;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.y(28,
                            elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1, key, offset, className)) {
                        return TTRewardVideoAd.RewardAdInteractionListener.class;
                    }
                    return null;
                }
            // complexToFloat(0) gives key 0, and a positive friction gives offset 1169. a.x gets 0
            // and 64. Returns activity.base TTVideoWebPageActivity.
            case 1318898426:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 1170 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getWindowTouchSlop() >> 8, 64,
                            key, offset, className)) {
                        return TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // Key 31724 and offset 1981, with a.y getting 9 and -1. Returns TTAdConfig.
            case 1364034533:
                {
                    char key = (char) (ExpandableListView.getPackedPositionType(0L) + 31724);
                    int offset = 1981 - TextUtils.getCapsMode("", 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(9, TextUtils.indexOf("", '0', 0, 0), key, offset, className)) {
                        return TTAdConfig.class;
                    }
                    return null;
                }
            // Key 37271; getBitsPerPixel(0) at -1 gives decode(947, 16, key). Returns
            // TTAdNative.SplashAdListener.
            case 1387141086:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 37271);
                    if (className.equals(decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 947,
                            15 - ImageFormat.getBitsPerPixel(0), key).intern())) {
                        return TTAdNative.SplashAdListener.class;
                    }
                    return null;
                }
            // Key 0 and offset 2163, with a.y getting 61 and 0 from the shifted thread priority.
            // Returns the platform SurfaceView.
            case 1489489084:
                {
                    char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    int offset = TextUtils.getCapsMode("", 0, 0) + 2163;
                    if (com.google.android.gms.internal.consent_sdk.a.y(61,
                            android.os.Process.getThreadPriority(0) + 20 >> 6, key, offset, className)) {
                        return SurfaceView.class;
                    }
                    return null;
                }
            // Key 0, and a positive uptime gives offset 1261. A positive CPU time gives a.x 1 and
            // 71. Returns TTVideoWebPageDirectActivity.
            case 1496888875:
                {
                    char key = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 1262 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (com.google.android.gms.internal.consent_sdk.a.x(elapsedCpuTime < 0L ? -1
                            : elapsedCpuTime == 0L ? 0 : 1, 71, key, offset, className)) {
                        return TTVideoWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Key 23023; the name must equal decode(963, 16, key). Returns
            // TTAdNative.BannerAdListener.
            case 1505622627:
                {
                    char key = (char) (TextUtils.indexOf("", "", 0) + 23023);
                    if (className.equals(decode(Color.blue(0) + 963, 16 - TextUtils.getOffsetBefore("", 0), key).intern())) {
                        return TTAdNative.BannerAdListener.class;
                    }
                    return null;
                }
            // Key 0; getGidForName("") at -1 gives decode(1409, 23, 0). Returns
            // TTWebPageDirectActivity.
            case 1542959707:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    if (className.equals(decode((ViewConfiguration.getTapTimeout() >> 16) + 1409,
                            android.os.Process.getGidForName("") + 24, key).intern())) {
                        return TTWebPageDirectActivity.class;
                    }
                    return null;
                }
            // Key 62898; the -1 packed child index gives decode(1770, 22, key). Returns
            // activity.base TTDelegateActivity, shared with case 1656441335.
            case 1555324741:
                {
                    char key = (char) (62898 - View.MeasureSpec.getMode(0));
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decode(1770 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            21 - ExpandableListView.getPackedPositionChild(0L), key).intern())) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key -1 + 34567 = 34566 and offset 4176, with a.x getting 0 and 22. Returns core base
            // TTDelegateActivity.
            case 1555367955:
                {
                    char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 34567);
                    int offset = 4176 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getWindowTouchSlop() >> 8, 22,
                            key, offset, className)) {
                        return TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key -1 - (-1) = 0 and offset 1961, with a.x getting 0 and 10. Returns TTSplashAd.
            case 1596007306:
                {
                    char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int offset = View.MeasureSpec.getSize(0) + 1961;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getTapTimeout() >> 16, 10, key,
                            offset, className)) {
                        return TTSplashAd.class;
                    }
                    return null;
                }
            // elapsedRealtime is read twice and a positive value gives key 34661 and offset 2224.
            // a.x gets 0 and 19. Returns SSRenderTextureView.
            case 1607560298:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34660);
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    int offset = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 2223;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getMaximumDrawingCacheSize()
                            >> 24, 19, key, offset, className)) {
                        return SSRenderTextureView.class;
                    }
                    return null;
                }
            // Key 0 and offset 1714 + 1 = 1715, with a.y getting 55 and 0. Returns
            // activity.TTDelegateActivity.
            case 1608882478:
                {
                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int offset = 1714 - TextUtils.indexOf("", '0', 0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(55,
                            ViewConfiguration.getScrollDefaultDelay() >> 16, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 5282, with a.y getting 15 and -1 from the negative packed child.
            // Returns ExpressVideoView.
            case 1648509008:
                {
                    char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int offset = ExpandableListView.getPackedPositionGroup(0L) + 5282;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (com.google.android.gms.internal.consent_sdk.a.y(15,
                            packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1, key, offset, className)) {
                        return ExpressVideoView.class;
                    }
                    return null;
                }
            // A positive uptime gives key 0. The offset is 1792, and a.y gets 60 and 0. Returns
            // activity.base TTDelegateActivity.
            case 1656441335:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                    int offset = 1792 - (ViewConfiguration.getTouchSlop() >> 8);
                    if (com.google.android.gms.internal.consent_sdk.a.y(60,
                            ViewConfiguration.getMaximumFlingVelocity() >> 16, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 834. A positive friction gives a.y 11 and 1. Returns TTAdNative.
            case 1666207930:
                {
                    char key = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int offset = 834 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (com.google.android.gms.internal.consent_sdk.a.y(11,
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1, key, offset, className)) {
                        return TTAdNative.class;
                    }
                    return null;
                }
            // Key 4430 + 1 = 4431 and offset 1971, with a.y getting 10 and 0. A match sets
            // callCounter to activeSlot + 83 modulo 128 before returning TTBannerAd.
            case 1674205967:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) (4430 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                    int offset = Color.alpha(0) + 1971;
                    if (com.google.android.gms.internal.consent_sdk.a.y(10, ViewConfiguration.getKeyRepeatDelay() >> 16,
                            key, offset, className)) {
                        callCounter = (activeSlot + 83) % 128;
                        return TTBannerAd.class;
                    }
                    return null;
                }
            // Key 0 and offset 4091. A positive uptime gives a.y 22 and 1. Returns core base
            // TTWebPageActivity, as case 1874023402 does.
            case 1699144785:
                {
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = 4091 - TextUtils.getOffsetBefore("", 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.y(22,
                            uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                    }
                    return null;
                }
            // Key 0; the name must equal decode(4022, 69, 0). Returns core base
            // TTVideoWebPageActivity.
            case 1705997695:
                {
                    char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                    if (className.equals(decode(4022 - Color.green(0), 69 - KeyEvent.getDeadChar(0, 0), key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity.class;
                    }
                    return null;
                }
            // Key 0, and thread CPU time above -1 gives offset 926. a.y gets 21 and 0. Returns
            // TTAdNative.RewardVideoAdListener.
            case 1720043907:
                {
                    char key = (char) View.getDefaultSize(0, 0);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 925;
                    if (com.google.android.gms.internal.consent_sdk.a.y(21, TextUtils.getCapsMode("", 0, 0), key, offset, className)) {
                        return TTAdNative.RewardVideoAdListener.class;
                    }
                    return null;
                }
            // Key 12702; getGidForName("") at -1 gives decode(844, 15, key). Returns
            // TTInteractionAd.
            case 1725157173:
                {
                    char key = (char) (12702 - Color.blue(0));
                    if (className.equals(decode(844 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            14 - android.os.Process.getGidForName(""), key).intern())) {
                        return TTInteractionAd.class;
                    }
                    return null;
                }
            // Key 27373, and the negative packed child gives offset 1524. a.y gets 67 and 0.
            // Returns activity.base TTPlayableWebPageActivity.
            case 1739338785:
                {
                    char key = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27373);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1525;
                    float length = PointF.length(0.0F, 0.0F);
                    if (com.google.android.gms.internal.consent_sdk.a.y(67, length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                            key, offset, className)) {
                        return TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // The key depends on the modifier mask's low byte, and the offset is -1 + 327 = 326.
            // a.y gets 56 and 0.
            case 1777253151:
                {
                    char key = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 327;
                    if (com.google.android.gms.internal.consent_sdk.a.y(56, KeyEvent.getMaxKeyCode() >> 16, key, offset, className)) {
                        // A match leaves the switch instead of returning, so the class returned
                        // after the switch answers for this name.
                        break;
                    }
                    return null;
                }
            // Key 53863; the name must equal decode(2565, 9, key). Returns SSWebView.
            case 1817629081:
                {
                    char key = (char) (53862 - TextUtils.lastIndexOf("", '0', 0, 0));
                    if (className.equals(decode(2565 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            9 - ExpandableListView.getPackedPositionGroup(0L), key).intern())) {
                        return SSWebView.class;
                    }
                    return null;
                }
            // Key 1384. AndroidCharacter.getMirror('0') returns '0' (48), so the offset is 1350,
            // and thread CPU time gives a.x 1 and 58. Returns TTWebPageActivity.
            case 1818181007:
                {
                    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 1384);
                    int offset = 1398 - AndroidCharacter.getMirror('0');
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (com.google.android.gms.internal.consent_sdk.a.x(currentThreadTimeMillis < -1L ? -1
                            : currentThreadTimeMillis == -1L ? 0 : 1, 58, key, offset, className)) {
                        return TTWebPageActivity.class;
                    }
                    return null;
                }
            // Key 42614 + 1 = 42615; the name must equal decode(3924, 72, key). Returns core base
            // TTPlayableWebPageActivity.
            case 1826471804:
                {
                    char key = (char) (42614 - MotionEvent.axisFromString(""));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decode((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3924,
                            72 - ExpandableListView.getPackedPositionGroup(0L), key).intern())) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity.class;
                    }
                    return null;
                }
            // Key 56088; the name must equal decode(2345, 28, key). Returns
            // AdWebViewDownloadManagerImpl.
            case 1845366671:
                {
                    char key = (char) (56088 - (ViewConfiguration.getLongPressTimeout() >> 16));
                    if (className.equals(decode(2345 - (ViewConfiguration.getTapTimeout() >> 16),
                            28 - KeyEvent.keyCodeFromString(""), key).intern())) {
                        return AdWebViewDownloadManagerImpl.class;
                    }
                    return null;
                }
            // Key 33466, and thread CPU time above -1 gives offset 4112. A positive
            // elapsedRealtime gives a.x 1 and 63. Returns core base TTWebPageActivity.
            case 1874023402:
                {
                    char key = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 33466);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4111;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (com.google.android.gms.internal.consent_sdk.a.x(elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1, 63, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity.class;
                    }
                    return null;
                }
            // A positive zoom-controls timeout gives key 58686, and lastIndexOf at -1 gives
            // decode(1058, 26, key). Returns TTVideoLandingPageActivity.
            case 1887223962:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char key = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58685);
                    if (className.equals(decode(Color.blue(0) + 1058, 25 - TextUtils.lastIndexOf("", '0'), key).intern())) {
                        return TTVideoLandingPageActivity.class;
                    }
                    return null;
                }
            // Key 0 and offset 3024, with a.x getting 0 and 71. Returns
            // TTStandardPortraitActivity.
            case 1898442242:
                {
                    char key = (char) ExpandableListView.getPackedPositionGroup(0L);
                    int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 3024;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getScrollDefaultDelay() >> 16,
                            71, key, offset, className)) {
                        return TTStandardPortraitActivity.class;
                    }
                    return null;
                }
            // Key 28708 and offset 48 + 4694 = 4742, with a.y getting 31 and -1. Returns
            // PAGRewardedAdInteractionListener.
            case 1929043839:
                {
                    char key = (char) (28708 - View.getDefaultSize(0, 0));
                    int offset = AndroidCharacter.getMirror('0') + 4694;
                    if (com.google.android.gms.internal.consent_sdk.a.y(31, TextUtils.lastIndexOf("", '0', 0), key, offset, className)) {
                        return PAGRewardedAdInteractionListener.class;
                    }
                    return null;
                }
            // Key 42178 and offset 827 + 1 = 828, with a.y getting 6 and 0. Returns AdSlot.
            case 1955826913:
                {
                    char key = (char) (42178 - (ViewConfiguration.getTouchSlop() >> 8));
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = 827 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                    if (com.google.android.gms.internal.consent_sdk.a.y(6, KeyEvent.getMaxKeyCode() >> 16, key, offset, className)) {
                        return AdSlot.class;
                    }
                    return null;
                }
            // A positive elapsedRealtime gives key 22156, and the name must equal decode(307, 19,
            // key). A match breaks to the shared return after the switch.
            case 1995098809:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    char key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22155);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 306,
                            18 - MotionEvent.axisFromString(""), key).intern())) {
                        break;
                    }
                    return null;
                }
            // Key 18354 - 48 = 18306 and offset 4676, with a.x getting 0 and 17. Returns
            // PAGInterstitialAd.
            case 2047757957:
                {
                    char key = (char) (18354 - AndroidCharacter.getMirror('0'));
                    int offset = TextUtils.indexOf("", '0') + 4677;
                    if (com.google.android.gms.internal.consent_sdk.a.x(ViewConfiguration.getWindowTouchSlop() >> 8, 17,
                            key, offset, className)) {
                        return PAGInterstitialAd.class;
                    }
                    return null;
                }
            // Key 0 and offset 134, with a.y getting 67 and 0. Returns activity.base
            // TTFullScreenVideoActivity.
            case 2060351724:
                {
                    char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int offset = 134 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    if (com.google.android.gms.internal.consent_sdk.a.y(67,
                            ViewConfiguration.getScrollDefaultDelay() >> 16, key, offset, className)) {
                        return com.bytedance.sdk.openadsdk.activity.base.TTFullScreenVideoActivity.class;
                    }
                    return null;
                }
            default:
                // The hash matched no case, so the name cannot be any of the listed ones.
                return null;
        }
        // Reached only through the break in cases 1777253151 and 1995098809. This activity-package
        // TTBaseVideoActivity is a different class from the two imported and core base versions.
        return com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity.class;
    }
}
