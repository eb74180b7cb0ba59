package com.ironsource.adqualitysdk.sdk.resolver;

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

/**
 * Resolves this ad network's SDK version and maps runtime-decoded ad class keys to their handlers,
 * some of them numbered handlers.
 */
public final class ActivityClassResolver extends BaseAdapter2 {
    public static int stateIndex;
    public static int stateCounter = 1;

    public ActivityClassResolver(String name) {
        super(name);
    }

    // Map keys are decoded at runtime; each key maps to the handler for one ad class.
    @Override
    public final HashMap buildAdapterMap() {
        HashMap hashMap = new HashMap<>();
        // Each key's decode arguments are built from platform calls and sign tests, so the whole
        // expression, not just the literal, decides which key is produced; keep each expression as
        // written.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char defaultSeed = (char) (22155 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        // Keys are interned once here; every entry must keep a distinct key or a later put
        // replaces an earlier handler.
        hashMap.put(decode(TextUtils.lastIndexOf("", '0', 0) + 5508, (ViewConfiguration.getLongPressTimeout() >> 16) + 16, defaultSeed)
                .intern(), new DefaultAdapter());
        char interstitialSeed = (char) View.getDefaultSize(0, 0);
        hashMap.put(decode(View.combineMeasuredStates(0, 0) + 5523, 14 - TextUtils.indexOf("", '0'), interstitialSeed).intern(), new InterstitialAdapter());
        char indexed14Seed = (char) (View.getDefaultSize(0, 0) + 1233);
        hashMap.put(decode(5538 - (ViewConfiguration.getPressedStateDuration() >> 16), 21 - TextUtils.indexOf("", '0'), indexed14Seed)
                .intern(), new IndexedHandler(14));
        char indexed16Seed = (char) KeyEvent.normalizeMetaState(0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        hashMap.put(decode(5560 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16, indexed16Seed).intern(),
                new IndexedHandler(16));
        char indexed15Seed = (char) (46963 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
        hashMap.put(decode(ExpandableListView.getPackedPositionType(0L) + 5577,
                15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), indexed15Seed).intern(), new IndexedHandler(15));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char indexed13Seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 25426);
        int indexed13Start = 5592 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decode(indexed13Start, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13, indexed13Seed).intern(), new IndexedHandler(13));
        char indexed17Seed = (char) (9761 - KeyEvent.keyCodeFromString(""));
        hashMap.put(decode(View.resolveSizeAndState(0, 0, 0) + 5605, 24 - (ViewConfiguration.getTouchSlop() >> 8), indexed17Seed).intern(),
                new IndexedHandler(17));
        char rewardedSeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 38992);
        hashMap.put(decode(5629 - Color.alpha(0), Color.blue(0) + 29, rewardedSeed).intern(), new RewardedAdapter());
        char indexed18Seed = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        hashMap.put(decode(5658 - TextUtils.getOffsetBefore("", 0), (ViewConfiguration.getEdgeSlop() >> 16) + 13, indexed18Seed).intern(),
                new IndexedHandler(18));
        // These counters are static and shared by both methods, and each update keeps the stored
        // value in the range 0 to 127.
        int tailCounter = stateCounter + 107;
        stateIndex = tailCounter % 128;
        if (tailCounter % 2 != 0) {
            throw null;
        }
        return hashMap;
    }

    @Override
    public final String getSdkVersion() {
        String sDKVersion;
        int i = stateCounter + 123;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Catching Throwable also covers the SDK classes being absent at runtime, which surfaces
        // as an Error rather than an Exception.
        try {
            if (i2 != 0) {
                TTAdSdk.getAdManager().getSDKVersion();
                throw null;
            }
            sDKVersion = TTAdSdk.getAdManager().getSDKVersion();
        } catch (Throwable unused) {
            // Falls back to the second SDK entry point when the first cannot report a version.
            try {
                return PAGSdk.getSDKVersion();
            } catch (Throwable unused2) {
                // Null means neither SDK entry point is available or working.
                return null;
            }
        }
        int i3 = stateIndex + 97;
        stateCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 20 / 0;
        }
        return sDKVersion;
    }
}
