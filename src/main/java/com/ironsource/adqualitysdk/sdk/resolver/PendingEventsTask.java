/*
 * Loads stored entries of a given type under a key resolved by the view tracker, parses each
 * stored JSON string into a CacheEntry made of a nested object and an optional string, and reports
 * each string that fails to parse. It then posts a kind-17 Request3 carrying this task and the
 * parsed list, even when the list is empty. A failure posts a kind-18 ResultCallback2 instead.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class PendingEventsTask extends BaseAdapterParent {
    public final ViewTracker3 viewTracker;
    /**
     * Passed to loadEntries to select which stored entries to read.
     */
    public final int type;
    public final ActivityLifecycleHandler lifecycleHandler;

    public static int counter = 0;
    public static int seed = 1;

    public PendingEventsTask(ViewTracker3 viewTracker3, int i, ActivityLifecycleHandler activityLifecycleHandler) {
        this.viewTracker = viewTracker3;
        this.type = i;
        this.lifecycleHandler = activityLifecycleHandler;
    }

    // Decodes an obfuscated string constant.
    public static String decrypt(int i, String str) {

        // Each char is XORed with the key times its position and with a 64-bit constant, and the
        // cast to char keeps only the low 16 bits. At position 0 the key term is 0, so the first
        // char depends only on the constant. The hashLock guards the static keyIndex and
        // charIndex.
        char[] charArray = (char[]) str.toCharArray();
        synchronized (ActionDispatcher.hashLock) {
            ActionDispatcher.keyIndex = i;
            char[] newChars = new char[charArray.length];
            ActionDispatcher.charIndex = 0;
            while (ActionDispatcher.charIndex < charArray.length) {
                newChars[ActionDispatcher.charIndex] = (char) (((long) (charArray[ActionDispatcher.charIndex] ^ (ActionDispatcher.keyIndex * ActionDispatcher.charIndex)) ^
                        0xd77d42c046579254L) ^ 0);
                ActionDispatcher.charIndex += 1;
            }
            return new String(newChars);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // Runs the base failure handling first, then posts a kind-18 ResultCallback2 holding this
        // task.
        super.onFailure(th);
        ResultCallback2 request2 = new ResultCallback2(18);
        request2.task = this;
        EventBus.post(request2);
        counter = (seed + 21) % 128;
    }

    @Override
    public final void run() {
        ArrayList<CacheEntry> arrayList = new ArrayList<>();
        SecureStorage storage = ViewTracker3.getWorker(this.viewTracker);
        String str = ViewTracker3.resolveString(this.viewTracker, decrypt(59999 - (android.os.Process.myTid() >> 22), "").intern());
        // The storage delegate must be a TrackingInvocation, or the cast throws.
        TrackingInvocation trackingInvocation = (TrackingInvocation) storage.delegate;
        int i = SecureStorage.counterB + 23;
        SecureStorage.counterA = i % 128;
        int tempResult = i % 2;
        AbstractMap pendingEventsMap = trackingInvocation.loadEntries(this.type, str);
        if (tempResult != 0) {
            int i2 = 69 / 0;
        }
        SecureStorage.counterB = (SecureStorage.counterA + 17) % 128;
        Iterator iterator = pendingEventsMap.values().iterator();
        seed = (counter + 1) % 128;
        while (iterator.hasNext()) {
            String str2 = (String) iterator.next();
            try {
                // A malformed string or a missing nested object throws and lands in the catch.
                // optString yields an empty string instead of throwing when its field is absent.
                JSONObject jSONObject = new JSONObject(str2);
                arrayList.add(new CacheEntry(jSONObject.getJSONObject(decrypt(11310 - ExpandableListView.getPackedPositionChild(0L), "").intern()), jSONObject.optString(decrypt(TextUtils.indexOf("", "", 0, 0) + 3109, "").intern())));
            } catch (Exception e) {
                // Reports the tracker key with a message followed by the raw string, then skips
                // that entry and keeps going.
                DecodeState.reportError(ViewTracker3.buildKey(this.viewTracker), decrypt(View.getDefaultSize(0, 0) + 18131, "").intern(), decrypt(27179 - (KeyEvent.getMaxKeyCode() >> 16), "").intern() + str2, true);
                continue;
            }
            counter = (seed + 29) % 128;
        }
        // Posted once with whatever entries parsed, so a failed parse only drops that entry.
        Request3 request3 = new Request3(17);
        request3.task = this;
        request3.entries = arrayList;
        EventBus.post(request3);
        counter = (seed + 1) % 128;
    }
}
