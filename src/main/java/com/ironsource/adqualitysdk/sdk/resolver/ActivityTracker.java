/*
 * Forwards Android activity lifecycle callbacks as named events. Attach and detach are sent for
 * every activity, while the other callbacks first ask AdSession2.isTracked whether the activity is
 * in trackedActivities. The event name is produced by one of two string decoders and passed, with
 * the activity and any bundle, to dispatchList. dispatchList publishes through the dispatcher
 * under a decoded prefix and then posts the same name and arguments on EventBus. The static
 * counters stateCounter and stateIndex are shared by every callback and updated modulo 128 on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ActivityTracker extends ActivityListenerBase {
    public static int stateCounter;
    public static int stateIndex = 1;
    public AdSession2 dispatcher;
    public ArrayList trackedActivities;

    /**
     * Decodes an obfuscated string using a rolling four-slot key state.
     */
    public static String decryptRaw(char key, int sigma, String s, String seed) {
        // Works on clones of s and the mix chars, so the caller's strings are never modified; the
        // first key slot is xored with key before decoding starts.
        char[] input = seed.toCharArray();
        char[] state = s.toCharArray();
        char[] extra = "".toCharArray();
        // The loop index is the static DecodeEngine.spiralIndex, so the whole decode holds
        // spiralLock; two threads decoding at once would otherwise overwrite each other's
        // position.
        synchronized (DecodeEngine.spiralLock) {
            char[] keyState = state.clone();
            char[] mixState = extra.clone();
            keyState[0] = (char) (key ^ keyState[0]);
            mixState[2] += (char) sigma;
            int length = input.length;
            char[] out = new char[length];
            DecodeEngine.spiralIndex = 0;
            while (true) {
                int index = DecodeEngine.spiralIndex;
                if (index >= length) {
                    return new String(out);
                }
                // Each step reads key slot index%4 and mix slot (index+2)%4 and writes slot
                // (index+3)%4; at index 5 it reads key slot 1 and mix slot 3 and writes slot 0.
                int nextSlot = (index + 2) % 4;
                int targetSlot = (index + 3) % 4;
                int product = keyState[index % 4] * 32718;
                char mix = mixState[nextSlot];
                // A char times 32718 plus a char is at most 2,144,239,665, below
                // Integer.MAX_VALUE, so the int sum cannot overflow before the mod 65535 brings it
                // into char range.
                char value = (char) ((product + mix) % 65535);
                mixState[targetSlot] = (char) androidx.constraintlayout.core.widgets.d.B(keyState[targetSlot], 32718, mix, 65535);
                // The key slot is replaced only after the mix slot is computed, because that
                // computation still needs the old keyState[targetSlot].
                keyState[targetSlot] = value;
                // Each output char is the input char xored with the current key value and a fixed
                // constant; the char cast keeps the low 16 bits.
                out[index] = (char) (int) ((long) (input[index] ^ value) ^ -1611810565 ^ 0);
                index++;
                DecodeEngine.spiralIndex = index;
            }
        }
    }

    /**
     * Decodes an obfuscated string by xor-ing each char with a position-dependent key.
     */
    public static String decryptPooled(int bigKey, String s) {
        char[] input = s.toCharArray();
        // The key and the loop index live in static DecodeEngine fields shared by all callers, so
        // both are set and read only while xorLock is held.
        synchronized (DecodeEngine.xorLock) {
            DecodeEngine.xorKey = bigKey;
            char[] out = new char[input.length];
            DecodeEngine.xorIndex = 0;
            while (true) {
                int index = DecodeEngine.xorIndex;
                if (index >= input.length) {
                    return new String(out);
                }
                // The key is multiplied by the position, so equal input chars decode differently
                // at each index; with bigKey 3 the factor at index 4 is 12, and only the low 16
                // bits survive the char cast.
                out[index] = (char) (int) (input[index] ^ DecodeEngine.xorKey * index ^ 0xf3befc143490cbb7L);
                index++;
                DecodeEngine.xorIndex = index;
            }
        }
    }

    public final void dispatchEvent(String raw, Activity act) {
        int i = stateCounter + 13;
        stateIndex = i % 128;
        int i2 = i % 2;
        // The single activity is wrapped in an immutable one-element list so both dispatch paths
        // end in dispatchList.
        dispatchList(raw, Collections.singletonList(act));
        if (i2 == 0) {
            int i3 = 1 / 0;
        }
    }

    public final void dispatchWithBundle(Activity act, String raw, Bundle bundle) {
        List arrayList;
        int i = stateCounter + 125;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objects = new Object[3];
            objects[0] = act;
            objects[1] = bundle;
            arrayList = Arrays.asList(objects);
        } else {
            // Arrays.asList returns a fixed-size list backed by the array, with the activity first
            // and the bundle second.
            arrayList = Arrays.asList(new Object[]{act, bundle});
        }
        dispatchList(raw, arrayList);
    }

    public final void dispatchList(String raw, List args) {
        // Publishes through the dispatcher first, then posts a NotificationService built with 11
        // that carries this tracker as source, the raw name and the same argument list.
        sendEvent(raw, args, true);
        NotificationService notificationService = new NotificationService(11);
        notificationService._source = this;
        notificationService.prefixed = raw;
        notificationService.mergerThread = args;
        EventBus.post(notificationService);
        int i = stateCounter + 41;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void sendEvent(String str, List list, boolean isActivity) {
        // The decoder arguments here do not vary between calls, so every event this tracker
        // publishes carries the same decoded prefix before its raw name.
        String eventNamePart = decryptRaw((char) (50056 - Color.green(0)), Color.red(0), "", "").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(eventNamePart);
        sb.append(str);
        String str2 = sb.toString();
        AdSession2 adSession2 = this.dispatcher;
        // dispatchList, the only caller shown, passes true for isActivity.
        AdSession2.publish(adSession2, str2, isActivity, false, list);
        stateCounter = (stateIndex + 61) % 128;
    }

    @Override
    public final void onActivityAttached(Activity act) {
        stateCounter = (stateIndex + 41) % 128;
        // No isTracked check here, unlike the created, started, resumed, paused, stopped,
        // save-state and destroyed callbacks.
        dispatchEvent(decryptPooled(7150 - TextUtils.indexOf("", '0'), "").intern(), act);
        int i = stateIndex + 117;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityDetached(Activity act) {
        stateCounter = (stateIndex + 75) % 128;
        dispatchEvent(decryptRaw((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 1307809233 - Gravity.getAbsoluteGravity(0, 0), "", "").intern(), act);
        int i = stateIndex + 19;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityCreated(Activity act, Bundle bundle) {
        // Only activities accepted against trackedActivities produce a created event, and the
        // saved-state bundle travels with the activity.
        if (AdSession2.isTracked(act, this.trackedActivities)) {
            int i = stateIndex + 39;
            stateCounter = i % 128;
            // The decoder key is chosen by the parity of i, so the key used follows the shared
            // counter state.
            dispatchWithBundle(act, decryptPooled(i % 2 != 0 ? TextUtils.indexOf("", 'a') * 19736 : TextUtils.indexOf("", '0') + 22994, "").intern(), bundle);
        }
        int i2 = stateIndex + 105;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity act) {
        ArrayList arrayList = this.trackedActivities;
        int i = stateCounter + 7;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            AdSession2.isTracked(act, arrayList);
            throw null;
        }
        // trackedActivities is read once into a local, and the destroyed event goes out only when
        // isTracked accepts the activity.
        if (AdSession2.isTracked(act, arrayList)) {
            dispatchEvent(decryptPooled(View.getDefaultSize(0, 0) + 19889, "").intern(), act);
        }
        stateCounter = (stateIndex + 79) % 128;
    }

    @Override
    public final void onActivityPaused(Activity act) {
        // Untracked activities skip the paused event, but the counter update below still runs.
        if (AdSession2.isTracked(act, this.trackedActivities)) {
            stateIndex = (stateCounter + 85) % 128;
            dispatchEvent(decryptPooled(1709 - View.MeasureSpec.getSize(0), "").intern(), act);
        }
        int i2 = stateCounter + 61;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 61 / 0;
        }
    }

    @Override
    public final void onActivityResumed(Activity act) {
        ArrayList arrayList = this.trackedActivities;
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            AdSession2.isTracked(act, arrayList);
            throw null;
        }
        // The resumed event is sent only for tracked activities, with the counter advanced before
        // and after the dispatch.
        if (AdSession2.isTracked(act, arrayList)) {
            stateCounter = (stateIndex + 45) % 128;
            dispatchEvent(decryptPooled(AndroidCharacter.getMirror('0') + 55099, "").intern(), act);
            stateCounter = (stateIndex + 43) % 128;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity act, Bundle bundle) {
        if (AdSession2.isTracked(act, this.trackedActivities)) {
            stateCounter = (stateIndex + 59) % 128;
            // Each uptime reading is reduced to its sign, -1, 0 or 1, and that term adjusts the
            // decoder key and sigma respectively.
            long uptimeMillis = SystemClock.uptimeMillis();
            long uptimeMillis1 = SystemClock.uptimeMillis();
            dispatchWithBundle(act, decryptRaw((char) (15909 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), 1092038616 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1), "", "").intern(), bundle);
        }
        stateCounter = (stateIndex + 21) % 128;
    }

    @Override
    public final void onActivityStarted(Activity act) {
        stateIndex = (stateCounter + 23) % 128;
        // stateIndex is advanced before the tracking check, so it changes even for activities that
        // send no started event.
        if (AdSession2.isTracked(act, this.trackedActivities)) {
            dispatchEvent(decryptRaw((char) (49021 - KeyEvent.keyCodeFromString("")), 1250770994 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "", "").intern(), act);
        }
        int i2 = stateCounter + 79;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStopped(Activity act) {
        ArrayList arrayList = this.trackedActivities;
        int i2 = stateIndex + 49;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            AdSession2.isTracked(act, arrayList);
            throw null;
        }
        // The stopped event follows the same tracked-only rule as destroyed and resumed.
        if (AdSession2.isTracked(act, arrayList)) {
            dispatchEvent(decryptPooled(ExpandableListView.getPackedPositionGroup(0L) + 857, "").intern(), act);
        }
        stateCounter = (stateIndex + 97) % 128;
    }

}
