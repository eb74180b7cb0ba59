/*
 * Runs one of five jobs chosen by the fixed taskId and casts payload to the matching type, so a
 * caller must assign payload to that type before run() is called. Slot 0 refreshes an
 * InitManager's connector states and moves each ready connector out of its list, recording an
 * event and posting a ConnectorTask for each one. Slot 1 fills a TrackerState's timing fields from
 * a DataStore, slot 2 marks an EventTracker initialized and sends its pending requests, and slot 3
 * runs a snapshot of a RunnableBatch's runnables. Any other id runs a GeoRequest through a batch
 * and delivers the result to a GeoipFetcher. The two static string routines keep their working
 * values in ActionDispatcher's shared static fields, so each one holds a lock while it runs.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Holds a numeric slot id plus payload and dispatches the work via a switch statement.
 *
 * <p>The work is wrapped in obfuscation noise: string ciphers, framework calls that
 * evaluate to constants, and counter field updates.
 */
public final class DispatchTask implements Task2 {

    /**
     * Static, so every DispatchTask instance shares these two counters; each update below reduces
     * them modulo 128, keeping them in 0..127.
     */
    public static int spinSeed = 1;
    public static int spinIndex = 0;

    /**
     * Set once in the constructor and never changed; the ids 0 to 3 pick a named slot in run(),
     * and every other value, negatives included, goes to the default slot.
     */
    public final int taskId;

    // Payload varies by taskId: EventMessage (0), TrackerState (1), EventTracker (2),
    // RunnableBatch (3), FlagsHolder (default)
    public Object payload;

    // Hardcoded int[] cipher key table
    public static final int[] keyTable = {};

    /**
     * Leaves payload null, so payload has to be set separately before run(); otherwise the cast
     * and the first field access on it throw NullPointerException.
     */
    public DispatchTask(int taskId) {
        this.taskId = taskId;
    }

    // --- inner block cipher (taskId 0) ---

    public static String decipherBlocks(int length, int[] data) {
        // Holding stringLock keeps two threads from sharing ActionDispatcher.retryCount,
        // offsetValue and pageCursor, which serve as this method's loop index and block halves.
        // The input is read two ints at a time as one 64-bit block, so data must have an even
        // length, or data[offset + 1] goes out of bounds.
        synchronized (ActionDispatcher.stringLock) {
            char[] mBlock = new char[4];
            // Each input int becomes two 16-bit chars, so the buffer holds twice as many chars as
            // data has ints; for example, 4 ints fill 8 chars.
            char[] mData = new char[data.length << 1];
            // Works on a per-call copy, so the reverseInts calls below never change the shared
            // static keyTable.
            int[] mKeyTable = keyTable.clone();
            ActionDispatcher.retryCount = 0;

            while (ActionDispatcher.retryCount < data.length) {
                int offset = ActionDispatcher.retryCount;
                int high = data[offset];
                // The casts keep the high and low 16 bits of each int; because char is unsigned,
                // the recombination two lines down rebuilds the same int. For example, 0x00120034
                // splits into 0x0012 and 0x0034 and joins back into 0x00120034.
                mBlock[0] = (char) (high >> 16);
                mBlock[1] = (char) high;
                int val = data[offset + 1];
                mBlock[2] = (char) (val >> 16);
                mBlock[3] = (char) val;

                ActionDispatcher.offsetValue = (mBlock[0] << 16) + mBlock[1];
                ActionDispatcher.pageCursor = (mBlock[2] << 16) + mBlock[3];

                ActionDispatcher.reverseInts(mKeyTable);
                int a = 0;
                // Sixteen rounds: the left half is XORed with key entry a, passed through
                // mixHashBits and XORed into the right half, and then the two halves swap places.
                while (a < 16) {
                    ActionDispatcher.offsetValue ^= mKeyTable[a];
                    int inter = ActionDispatcher.mixHashBits(ActionDispatcher.offsetValue)
                            ^ ActionDispatcher.pageCursor;
                    ActionDispatcher.pageCursor = ActionDispatcher.offsetValue;
                    ActionDispatcher.offsetValue = inter;
                    a++;
                }

                // Swaps the halves once more so the last round's swap is undone, then XORs the two
                // halves with table entries 16 and 17, which the rounds above do not use.
                a = ActionDispatcher.offsetValue;
                ActionDispatcher.offsetValue = ActionDispatcher.pageCursor;
                ActionDispatcher.pageCursor = a;
                ActionDispatcher.pageCursor ^= mKeyTable[16];
                ActionDispatcher.offsetValue ^= mKeyTable[17];
                mBlock[0] = (char) (ActionDispatcher.offsetValue >>> 16);
                mBlock[1] = (char) ActionDispatcher.offsetValue;
                mBlock[2] = (char) (ActionDispatcher.pageCursor >>> 16);
                mBlock[3] = (char) ActionDispatcher.pageCursor;

                // reverseInts runs once before the rounds and once after, on the same copy, for
                // every block.
                ActionDispatcher.reverseInts(mKeyTable);
                int base = ActionDispatcher.retryCount;
                mData[base << 1] = mBlock[0];
                mData[(base << 1) + 1] = mBlock[1];
                mData[(base << 1) + 2] = mBlock[2];
                mData[(base << 1) + 3] = mBlock[3];
                // Steps two ints forward; output positions are 2 * base, so the block read from
                // ints 2 and 3 is written to chars 4 through 7.
                ActionDispatcher.retryCount = base + 2;
            }

            // Truncates to length chars, so length may not exceed twice data.length or the String
            // constructor throws.
            return new String(mData, 0, length);
        }
    }

    // --- inner XOR+delta cipher (taskId 1) ---

    public static String xorDecrypt(String encoded, int key) {
        // Each char is XORed with key times its index and with the low 16 bits of the long
        // constant, since the char cast drops the rest. At index 0 only the constant applies, and
        // the output keeps the input's length.
        char[] val = encoded.toCharArray();
        String eval = null;
        // hashLock guards keyIndex and charIndex, which are static fields in ActionDispatcher and
        // are shared with any other caller.
        synchronized (ActionDispatcher.hashLock) {
            ActionDispatcher.keyIndex = key;
            char[] result = new char[val.length];
            ActionDispatcher.charIndex = 0;
            while (ActionDispatcher.charIndex < val.length) {
                result[ActionDispatcher.charIndex] =
                        (char) (val[ActionDispatcher.charIndex]
                                ^ (ActionDispatcher.keyIndex
                                        * ActionDispatcher.charIndex)
                                ^ 0xd39489b44ef95243L);
                ActionDispatcher.charIndex++;
            }
            eval = new String(result);
        }
        return eval;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // --- Slot 0: Event dispatcher ---
            case 0:
                spinIndex = (spinSeed + 33) % 128;
                // Payload must be an EventMessage whose manager is an InitManager.
                InitManager manager = (InitManager) ((EventMessage) payload).manager;

                HashMap<String, JSONObject> hashMap = SdkCore.getInstance().s0();
                InitManager.phase = (InitManager.phaseNext + 19) % 128;
                // Replaces the manager's connector states with the map returned by SdkCore's s0().
                manager.connectorStates = hashMap;
                InitManager.phaseNext = (InitManager.phase + 9) % 128;
                // The first decoded string is interned and handed to DecodeState.submit; the
                // second one is interned and then thrown away.
                String strInit = decipherBlocks(
                        16 + Color.alpha(0),
                        new int[] {})
                        .intern();
                decipherBlocks(
                        32 + TextUtils.indexOf("", "", 0, 0),
                        new int[] {})
                        .intern();
                DecodeState.submit(strInit);

                InitManager.phaseNext = (InitManager.phase + 1) % 128;
                manager.getClass();
                // The first pass collects the ready connectors from getConnectorsCopy() into a
                // separate list. This is why the second loop can remove entries from
                // manager.getConnectors() without changing a list that is being iterated.
                ArrayList<AdResponse2> arrayList = new ArrayList<AdResponse2>();
                Iterator it = manager.getConnectorsCopy().iterator();
                InitManager.phaseNext = (InitManager.phase + 119) % 128;
                while (it.hasNext()) {
                    AdResponse2 adResponse2 = (AdResponse2) it.next();
                    if (manager.isConnectorReady(adResponse2.getName())) {
                        InitManager.phaseNext = (InitManager.phase + 55) % 128;
                        if (InitManager.phaseNext % 2 == 0) {
                            arrayList.add(adResponse2);
                            int a = 93 / 0;
                        } else {
                            arrayList.add(adResponse2);
                        }
                    }
                }

                // For connectors A, B and C where only B and C are ready, this loop marks B and C
                // shown, records an event for each using its entry from getDataMap(), posts one
                // ConnectorTask per connector and removes both from the list, leaving only A.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    AdResponse2 adResponse22 = (AdResponse2) it2.next();
                    String impressionKey = InitManager.decodeString("",
                            ViewConfiguration.getScrollDefaultDelay() >> 16)
                            .intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    InitManager.decodeBytes(
                            (byte) (-122 - Drawable.resolveOpacity(0, 0)),
                            249486414 - KeyEvent.keyCodeFromString(""),
                            Color.argb(0, 0, 0, 0) - 64,
                            -827650469 - Drawable.resolveOpacity(0, 0),
                            (short) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 11))
                            .intern();
                    adResponse22.markShown();
                    InitManager.decodeString("",
                            ViewConfiguration.getDoubleTapTimeout() >> 16)
                            .intern();
                    // Releases the key interned at the start of this iteration, after markShown
                    // has run.
                    DecodeState.release(impressionKey);
                    String adName = adResponse22.getName();
                    manager.recordEvent(adName, (JSONObject) manager.getDataMap().get(adName));

                    ConnectorTask task = new ConnectorTask(0);
                    task.connector = adResponse22;
                    // The connector is removed from the manager only after its ConnectorTask has
                    // been posted.
                    EventBus.post(task);
                    ((ArrayList) manager.getConnectors()).remove(adResponse22);
                }
                InitManager.phaseNext = (InitManager.phase + 69) % 128;
                if (InitManager.phaseNext % 2 == 0) {
                    throw null;
                }

                spinSeed = (spinIndex + 101) % 128;
                if (spinSeed % 2 == 0) {
                    int a = 92 / 0;
                }
                break;

            // --- Slot 1: TrackerState session reader ---
            case 1:
                // Payload must be a TrackerState; its fields are all filled from the DataStore
                // returned by SdkCore's i0().
                TrackerState task = (TrackerState) payload;
                DataStore store = SdkCore.getInstance().i0();
                store.getClass();
                DataStore.phase = (DataStore.phaseNext + 63) % 128;
                // The parity of DataStore.phase picks one of two decoded JSON keys, and optLong
                // returns 0 when the key is missing.
                long timestamp = DataStore.phase % 2 == 0
                        ? store.getJson().optLong(DataStore.decodeKey(
                                2 >> TextUtils.getOffsetAfter("", 0),
                                12744 >> (byte) KeyEvent.getModifierMetaStateMask(),
                                "",
                                android.os.Process.getThreadPriority(0) % 10 / 105 + 1,
                                false).intern(), 0L)
                        : store.getJson().optLong(DataStore.decodeKey(
                                3 + TextUtils.getOffsetAfter("", 0),
                                219 - (byte) KeyEvent.getModifierMetaStateMask(),
                                "",
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1,
                                false).intern(), 0L);
                DataStore.phase = (DataStore.phaseNext + 35) % 128;
                if (DataStore.phase % 2 == 0) {
                    throw null;
                }
                // A zero means the key was absent or stored as 0. In that case pendingFlag becomes
                // FALSE, the timestamp falls back to store.getLastTimestamp(), and an event is
                // logged; any nonzero value sets pendingFlag TRUE instead.
                if (timestamp == 0) {
                    TrackerState.phase = (TrackerState.phaseNext + 125) % 128;
                    task.pendingFlag = Boolean.FALSE;
                    if (TrackerState.phase % 2 != 0) {
                        int i3 = 56 / 0;
                    }
                    timestamp = store.getLastTimestamp();

                    String cipherKey = xorDecrypt("", 33211 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern();
                    String companion = xorDecrypt("", 11299 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();

                    DecodeState.logEvent(cipherKey, companion, null, false);
                } else {
                    TrackerState.phase = (TrackerState.phaseNext + 125) % 128;
                    task.pendingFlag = Boolean.TRUE;
                    if (TrackerState.phase % 2 != 0) {
                        int i3 = 56 / 0;
                    }
                }
                DataStore.phaseNext = (DataStore.phase + 65) % 128;

                // The session start comes from another JSON key and also defaults to 0 when
                // missing.
                long lastSessionStart = store.getJson().optLong(DataStore.decodeKeyChar(
                        19 + TextUtils.indexOf("", "", 0, 0),
                        1 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), 0L);
                DataStore.phaseNext = (DataStore.phase + 55) % 128;
                if (DataStore.phaseNext % 2 != 0) {
                    throw null;
                }
                TrackerState.phase = (TrackerState.phaseNext + 85) % 128;
                task.startTime = lastSessionStart;
                if (TrackerState.phase % 2 != 0) {
                    throw null;
                }
                TrackerState.phase = (TrackerState.phaseNext + 23) % 128;
                if (TrackerState.phase % 2 != 0) {
                    throw null;
                }
                // endTime is taken from getLastTimestamp(), not from the JSON.
                long lastSessionStartCached = store.getLastTimestamp();
                TrackerState.phaseNext = (TrackerState.phase + 99) % 128;
                task.endTime = lastSessionStartCached;
                if (TrackerState.phaseNext % 2 == 0) {
                    throw null;
                }
                TrackerState.phase = (TrackerState.phaseNext + 101) % 128;
                if (TrackerState.phase % 2 != 0) {
                    int i3 = 94 / 0;
                }
                TrackerState.phase = (TrackerState.phaseNext + 17) % 128;
                if (TrackerState.phase % 2 != 0) {
                    throw null;
                }
                TrackerState.phase = (TrackerState.phaseNext + 61) % 128;
                // Example: timestamp 5000, startTime 1000 and endTime 4000 give an elapsed of 4000
                // and a remaining of 1000. On the fallback path, remaining is 0 if both
                // getLastTimestamp() calls return the same value.
                task.elapsed = timestamp - task.startTime;
                TrackerState.phaseNext = (TrackerState.phase + 29) % 128;
                if (TrackerState.phaseNext % 2 == 0) {
                    throw null;
                }
                TrackerState.phaseNext = (TrackerState.phase + 69) % 128;
                task.remaining = timestamp - lastSessionStartCached;
                if (TrackerState.phaseNext % 2 == 0) {
                    throw null;
                }
                break;

            // --- Slot 2: Dispatch queued events ---
            case 2:
                EventTracker queue = (EventTracker) payload;
                EventTracker.phase = (EventTracker.phaseNext + 103) % 128;
                // Setting the flag and sending the requests both happen while the queue's monitor
                // is held. Both branches set initialized; only the boolean passed to
                // sendPendingRequests depends on parity, so phase 10 gives (10 + 75) % 128 = 85,
                // which is odd, and false is passed.
                synchronized (queue) {
                    EventTracker.phaseNext = (EventTracker.phase + 75) % 128;
                    if (EventTracker.phaseNext % 2 != 0) {
                        queue.initialized = true;
                        queue.sendPendingRequests(false);
                    } else {
                        queue.initialized = true;
                        queue.sendPendingRequests(true);
                    }
                }
                EventTracker.phase = (EventTracker.phaseNext + 13) % 128;
                if (EventTracker.phase % 2 == 0) {
                    int i5 = 12 / 0;
                }
                break;

            // --- Slot 3: Drain runnable queue ---
            case 3:
                ArrayList<Runnable> arrayList4 = null;
                // The pending list is copied and cleared while this task's monitor is held, and
                // the copies run after the lock is released. Any runnable added while they run
                // stays in pending for a later pass.
                synchronized (this) {
                    RunnableBatch runnableBatch = (RunnableBatch) payload;
                    RunnableBatch.phaseNext = (RunnableBatch.phase + 57) % 128;
                    if (RunnableBatch.phaseNext % 2 == 0) {
                        throw null;
                    }
                    ArrayList<Runnable> pending = runnableBatch.pending;
                    arrayList4 = new ArrayList<Runnable>(pending);
                    RunnableBatch.phaseNext = (RunnableBatch.phase + 57) % 128;
                    if (RunnableBatch.phaseNext % 2 == 0) {
                        throw null;
                    }
                    ((RunnableBatch) payload).pending.clear();
                }
                Iterator it4 = arrayList4.iterator();
                while (it4.hasNext()) {
                    ((Runnable) it4.next()).run();
                }
                break;

            // --- Default slot: execute request and deliver result ---
            default:
                // Payload must be a FlagsHolder whose flags field is a Flags; its batch executes
                // the request.
                android.support.v4.media.d sdkInstance = SdkCore.getInstance();
                Flags runnableBatch2 = (Flags) ((FlagsHolder) payload).flags;
                Flags.phase = (Flags.phaseNext + 25) % 128;
                if (Flags.phase % 2 == 0) {
                    throw null;
                }
                RunnableBatch batch = runnableBatch2.batch;
                sdkInstance.getClass();
                SdkCore.phase = (SdkCore.phaseNext + 23) % 128;
                GeoipFetcher cd = (GeoipFetcher) sdkInstance.b_3;
                cd.getClass();
                String key1 = GeoipFetcher.decodeEntry(
                        (char) (1 + ImageFormat.getBitsPerPixel(0)),
                        1415871899 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        "", "")
                        .intern();
                String region = GeoipFetcher.decodeEntry(
                        (char) (13033 - android.os.Process.getGidForName("")),
                        1777326075 + ExpandableListView.getPackedPositionGroup(0L),
                        "", "")
                        .intern();
                // The SecureStorage wraps the fetcher as its delegate and goes to batch.execute
                // together with the request.
                SecureStorage storage = new SecureStorage();
                storage.delegate = cd;
                batch.getClass();
                GeoRequest req = new GeoRequest(key1, region, 0);
                String result;
                // When the g0() cache reports a value, the request is sent only if the cache holds
                // a non-empty entry for key1, as a KeyedGeoRequest carrying that entry. If the
                // entry is empty or null, the result is null and execute is skipped. Without a
                // cached value, the plain GeoRequest is executed.
                if (SdkCore.getInstance().g0().hasCachedValue()) {
                    RunnableBatch.phase = (RunnableBatch.phaseNext + 1) % 128;
                    String cached = SdkCore.getInstance().g0().getCachedValue(key1);
                    if (TextUtils.isEmpty(cached)) {
                        result = null;
                    } else {
                        req = new KeyedGeoRequest(key1, region, cached);
                        result = batch.execute(req, storage);
                        RunnableBatch.phase = (RunnableBatch.phaseNext + 53) % 128;
                    }
                } else {
                    result = batch.execute(req, storage);
                    RunnableBatch.phase = (RunnableBatch.phaseNext + 53) % 128;
                }
                // The result is delivered whether or not execute ran, so deliver can receive null.
                cd.deliver(result);
                GeoipFetcher.phase = (GeoipFetcher.phaseNext + 23) % 128;
                if (GeoipFetcher.phase % 2 == 0) {
                    throw null;
                }
                SdkCore.phaseNext = (SdkCore.phase + 41) % 128;
                break;
        }
    }
}
