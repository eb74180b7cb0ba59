/*
 * A lazily created singleton that watches Android view containers and hands work to other threads.
 * Its three untyped fields mean different things depending on how an instance is used: getInstance
 * puts a WeakHashMap in second and an AdSdkRegistry in third, while other methods read the same
 * slots as a HashMap, a String, an EventDispatcher array or a ConfigEntry. attachTracker picks,
 * per container, between adding an invisible marker view and posting an attach to the main looper,
 * based on the activity's state in ActivityStateTracker. Requests, touch-event copies and cache
 * entries are wrapped in task objects and sent to EventBus, a main-looper Handler or the
 * EventSession worker handler. Most methods also advance the shared static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Implements SdkListener through createItem, which builds a chain of EventDispatcher objects.
 */
public final class ViewTracker3 implements SdkListener {

    /**
     * Set only by getInstance, under the class lock, and null until the first call.
     */
    public static ViewTracker3 instance;

    // Rolling counters whose parity selects trap branches.
    public static int viewFlow;
    public static int viewFlowAlt = 1;
    public static int keyFlow;
    public static int keyFlowAlt = 1;
    public static int taskFlow;
    public static int taskFlowAlt = 1;

    /**
     * Source chars for xorDecode, which reads it from start to start + length.
     */
    public static final char[] decodeTable = {};

    /**
     * These slots are untyped on purpose. prefixed reads second as a String, addHiddenView reads
     * it as a WeakHashMap and createItem reads it as an EventDispatcher array, so each caller
     * relies on how the instance was filled.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Returns third cast to EventSession, and advances keyFlow from keyFlowAlt.
     */
    public static EventSession getWorker(ViewTracker3 tracker) {
        int next = keyFlowAlt + 53;
        keyFlow = next % 128;
        int parity = next % 2;
        EventSession worker = (EventSession) tracker.third;
        if (parity != 0) {
            int trap = 16 / 0;
        }
        return worker;
    }

    /**
     * The class lock makes concurrent first calls create only one tracker. That tracker starts
     * with an empty WeakHashMap in second and an AdSdkRegistry built from -1 values in third, and
     * first stays null.
     */
    public static synchronized ViewTracker3 getInstance() {
        viewFlow = (viewFlowAlt + 83) % 128;
        if (instance == null) {
            ViewTracker3 tracker = new ViewTracker3();
            tracker.second = new WeakHashMap<>();
            tracker.third = new AdSdkRegistry(-1, -1, -1L, -1L);
            instance = tracker;
            viewFlow = (viewFlowAlt + 37) % 128;
        }
        ViewTracker3 result = instance;
        viewFlowAlt = (viewFlow + 3) % 128;
        return result;
    }

    /**
     * Delegates to prefixed, so the result is the text of second followed by str.
     */
    public static String resolveString(ViewTracker3 tracker, String str) {
        keyFlow = (keyFlowAlt + 95) % 128;
        String prefix = tracker.prefixed(str);
        int next = keyFlow + 83;
        keyFlowAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return prefix;
    }

    /**
     * Writes third while holding the tracker's own monitor, the same lock the synchronized
     * getState takes. A getState call on another thread therefore sees the new registry once this
     * block exits.
     */
    public static void setState(ViewTracker3 viewTracker3, AdSdkRegistry identifiers) {
        viewFlowAlt = (viewFlow + 57) % 128;
        int flow;
        synchronized (viewTracker3) {
            int next = viewFlow + 55;
            flow = next % 128;
            viewFlowAlt = flow;
            if (next % 2 == 0) {
                viewTracker3.third = identifiers;
                throw null;
            }
            viewTracker3.third = identifiers;
        }
        flow += 23;
        viewFlow = flow % 128;
    }

    // Decodes a slice of decodeTable, mixing each char with its index and the key.
    public static String xorDecode(int start, int length, char key) {
        // The loop index lives in the shared static ViewBinder.decodeIndex, so the lock keeps two
        // threads from advancing each other's index in the middle of a decode.
        synchronized (ViewBinder.decodeLock) {
            char[] chars = new char[length];
            ViewBinder.decodeIndex = 0;
            while (true) {
                int index = ViewBinder.decodeIndex;
                if (index >= length) {
                    return new String(chars);
                }
                // Each char is mixed with its index and the key. start + length must stay within
                // decodeTable.
                chars[index] = (char) (decodeTable[start + index] ^ index * -6479886665617650607L ^ key);
                index++;
                ViewBinder.decodeIndex = index;
            }
        }
    }

    /**
     * Builds head + first + tail. first is cast to String, and the head and tail are decoded with
     * separate keys. Both decoded parts are interned, so repeated labels share their constant
     * pieces.
     */
    public static String buildLabel(ViewTracker3 tracker) {
        keyFlowAlt = (keyFlow + 97) % 128;
        StringBuilder builder = new StringBuilder();
        char headKey = (char) ((android.os.Process.myPid() >> 22) + 38698);
        StringBuilder withHead = builder.append(xorDecode(-1 - ExpandableListView.getPackedPositionChild(0L),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 14, headKey).intern()).append((String) tracker.first);
        char tailKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 13969);
        String label = withHead.append(xorDecode(14 - ExpandableListView.getPackedPositionType(0L),
                -TextUtils.lastIndexOf("", '0', 0, 0), tailKey).intern()).toString();
        int flow = keyFlow;
        int next = flow + 23;
        keyFlowAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        flow += 65;
        keyFlowAlt = flow % 128;
        return label;
    }

    /**
     * Requires second to hold a HashMap. It updates taskFlowAlt and taskFlow around the read.
     */
    public static HashMap getViewMap(ViewTracker3 viewTracker3) {
        int next = taskFlow + 99;
        int flow = next % 128;
        taskFlowAlt = flow;
        int parity = next % 2;
        Object viewMapRaw = viewTracker3.second;
        if (parity == 0) {
            throw null;
        }
        HashMap viewMap = (HashMap) viewMapRaw;
        flow += 93;
        taskFlow = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return viewMap;
    }

    /**
     * MotionEvent.obtain makes a private copy because the framework may recycle the caller's event
     * after dispatch returns. The copy travels to EventBus.submit in a Request3 of kind 2.
     */
    public static void dispatchTouch(ViewTracker3 tracker, MotionEvent event) {
        viewFlow = (viewFlowAlt + 117) % 128;
        dispatch:
        {
            try {
                MotionEvent copy = MotionEvent.obtain(event);
                Request3 request = new Request3(2);
                request.owner = tracker;
                request.event = copy;
                EventBus.submit(request);
            } catch (Throwable e) {
                String tag = shiftDecode(25 - TextUtils.lastIndexOf("", '0', 0), Color.green(0) + 277,
                        "",
                        Gravity.getAbsoluteGravity(0, 0) + 4, false).intern();
                int length = 32 - ExpandableListView.getPackedPositionType(0L);
                int offset = 270 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                SdkLog.logError(tag, shiftDecode(length, offset,
                        "",
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 29, true).intern(), e,
                        false);
                break dispatch;
            }
            int sent = viewFlow + 121;
            viewFlowAlt = sent % 128;
            if (sent % 2 == 0) {
                throw null;
            }
        }
        int next = viewFlowAlt + 13;
        viewFlow = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns true only when the group has at least one child and every child is a TextView. An
     * empty group returns false. A TextView followed by an ImageView returns false at index 1, and
     * any exception is logged and also gives false.
     */
    public static boolean containsOnlyTextViews(ViewGroup viewGroup) {
        try {
            if (viewGroup.getChildCount() == 0) {
                return false;
            }
            viewFlowAlt = (viewFlow + 27) % 128;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                int next = viewFlow + 67;
                viewFlowAlt = next % 128;
                if (next % 2 == 0) {
                    viewGroup.getChildAt(index);
                    throw null;
                }
                if (!(viewGroup.getChildAt(index) instanceof TextView)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            String tag = shiftDecode(-16777190 - Color.rgb(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 277,
                    "",
                    4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            SdkLog.logMessage(tag, shiftDecode(52 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    271 - (android.os.Process.myTid() >> 22),
                    "",
                    TextUtils.lastIndexOf("", '0', 0) + 18, false).intern());
            return false;
        }
    }

    // Decodes by offsetting each char, then optionally rotating and reversing the result.
    public static String shiftDecode(int length, int offset, String source, int shift, boolean reverse) {
        // source is read as input[index] for each index below length, so it must be at least
        // length chars long.
        char[] input = source.toCharArray();
        // SdkLog.decodeIndex and SdkLog.decodeShift are shared statics, so the whole decode runs
        // under SdkLog.decodeLock.
        synchronized (SdkLog.decodeLock) {
            char[] output = new char[length];
            SdkLog.decodeIndex = 0;
            while (true) {
                int index = SdkLog.decodeIndex;
                if (index >= length) {
                    break;
                }
                // Each output char is the input char plus offset minus 175, wrapped to 16 bits by
                // the char cast. For example, 'A' (65) with offset 277 gives 65 + 277 - 175 = 167.
                output[index] = (char) ((output[index] = (char) (input[index] + offset)) - 175);
                index++;
                SdkLog.decodeIndex = index;
            }
            // Rotates left by shift: the chars from index shift onward move to the front and the
            // first shift chars go to the end. With length 5 and shift 2, "abcde" becomes "cdeab".
            // shift must not exceed length.
            if (shift > 0) {
                SdkLog.decodeShift = shift;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int head = SdkLog.decodeShift;
                System.arraycopy(copy, 0, output, length - head, head);
                int tail = SdkLog.decodeShift;
                System.arraycopy(copy, tail, output, 0, length - tail);
            }
            // Reversal is applied after the rotation, so the two steps combine in that order.
            if (reverse) {
                char[] reversed = new char[length];
                SdkLog.decodeIndex = 0;
                while (true) {
                    int index = SdkLog.decodeIndex;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = output[length - index - 1];
                    index++;
                    SdkLog.decodeIndex = index;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    /**
     * Returns joinFields(jSONObject), whose order of fields and separator applies here as well.
     */
    public static String topics(JSONObject jSONObject) {
        int next = taskFlowAlt + 89;
        taskFlow = next % 128;
        if (next % 2 != 0) {
            joinFields(jSONObject);
            throw null;
        }
        return joinFields(jSONObject);
    }

    /**
     * Skips containers whose children are all TextViews. Otherwise a PRIMARY activity gets the
     * hidden marker view unless one is already present, a SECONDARY activity has the attach posted
     * through postAttach, and any other state does nothing.
     */
    public static void attachTracker(ViewTracker3 tracker, ViewGroup viewGroup, LayoutChangeListener callback) {
        viewFlow = (viewFlowAlt + 15) % 128;
        int next = viewFlowAlt + 47;
        viewFlow = next % 128;
        if (next % 2 != 0) {
            containsOnlyTextViews(viewGroup);
            throw null;
        }
        if (!containsOnlyTextViews(viewGroup)) {
            Activity activity = ViewActivities.activityOf(viewGroup);
            ActivityStateTracker states = ActivityStateTracker.getInstance();
            ActivityState expected;
            ActivityState current;
            synchronized (states) {
                expected = ActivityState.PRIMARY;
                current = states.stateOf(activity);
            }
            if (expected == current) {
                viewFlow = (viewFlowAlt + 119) % 128;
                // findViewById searches the whole subtree, so a marker anywhere below this
                // container also stops a new hidden view from being added.
                if (viewGroup.findViewById(160766228) == null) {
                    int step = viewFlow + 87;
                    viewFlowAlt = step % 128;
                    if (step % 2 == 0) {
                        tracker.addHiddenView(viewGroup, callback);
                        throw null;
                    }
                    tracker.addHiddenView(viewGroup, callback);
                }
            } else {
                // Each state lookup takes the monitor separately, so the state can change between
                // the PRIMARY check and the SECONDARY check.
                ActivityStateTracker otherStates = ActivityStateTracker.getInstance();
                ActivityState otherExpected;
                ActivityState otherCurrent;
                synchronized (otherStates) {
                    otherExpected = ActivityState.SECONDARY;
                    otherCurrent = otherStates.stateOf(activity);
                }
                if (otherExpected == otherCurrent) {
                    viewFlow = (viewFlowAlt + 89) % 128;
                    tracker.postAttach(viewGroup, callback);
                }
            }
        }
        int tail = viewFlow + 65;
        viewFlowAlt = tail % 128;
        if (tail % 2 == 0) {
            int trap = 80 / 0;
        }
    }

    /**
     * Gives the text of second followed by aVar.getKey(), computed through prefixed.
     */
    public static String resolveKey(ViewTracker3 tracker, CacheEntry aVar) {
        int next = keyFlowAlt + 5;
        keyFlow = next % 128;
        int parity = next % 2;
        String key = aVar.getKey();
        if (parity != 0) {
            tracker.prefixed(key);
            throw null;
        }
        String str = tracker.prefixed(key);
        int step = keyFlowAlt + 47;
        int flow = step % 128;
        keyFlow = flow;
        if (step % 2 != 0) {
            throw null;
        }
        flow += 101;
        keyFlowAlt = flow % 128;
        if (flow % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Reads first as a HashMap, although buildLabel and createItem read the same slot as a String.
     * Only instances that hold a map in first suit this accessor.
     */
    public static HashMap getPrefixMap(ViewTracker3 viewTracker3) {
        int flow = taskFlowAlt = (taskFlow + 103) % 128;
        HashMap prefixMap = (HashMap) viewTracker3.first;
        int next = flow + 27;
        taskFlow = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return prefixMap;
    }

    /**
     * Forwards to ViewBinder.applyBinding. This method adds only the counter updates.
     */
    public static void applyBinding(View view, ViewBinding binding) {
        int next = viewFlow + 21;
        viewFlowAlt = next % 128;
        int parity = next % 2;
        ViewBinder.applyBinding(view, binding);
        if (parity == 0) {
            throw null;
        }
        viewFlowAlt = ((viewFlow = (viewFlowAlt + 43) % 128) + 5) % 128;
    }

    // Keystream decoder: each output char is the input char mixed with an evolving key state.
    public static String streamDecode(char key, int seed, String source, String keyText) {
        // keyText supplies the starting key state, and the key argument is mixed into keyCopy[0]
        // before the loop starts.
        char[] keyChars = keyText.toCharArray();
        char[] stateChars = "".toCharArray();
        char[] input = source.toCharArray();
        // CipherState.index is shared across threads, so the loop runs under CipherState.lock.
        synchronized (CipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] += (char) seed;
            int length = input.length;
            char[] output = new char[length];
            CipherState.index = 0;
            while (true) {
                int index = CipherState.index;
                if (index >= length) {
                    return new String(output);
                }
                int stateSlot = (index + 2) % 4;
                int keySlot = (index + 3) % 4;
                // The mixing value comes from key slot index % 4, scaled and added to state slot
                // (index + 2) % 4. Slot (index + 3) % 4 of both arrays is then overwritten, so
                // each output char depends on all earlier positions.
                int product = keyCopy[index % 4] * 32718;
                char stateChar = stateCopy[stateSlot];
                char mixed = (char) ((product + stateChar) % 65535);
                stateCopy[keySlot] = (char) androidx.constraintlayout.core.widgets.d.B(keyCopy[keySlot], 32718, stateChar, 65535);
                keyCopy[keySlot] = mixed;
                output[index] = (char) ((long) (input[index] ^ mixed) ^ 0 ^ 15605);
                index++;
                CipherState.index = index;
            }
        }
    }

    /**
     * Appends four optString lookups, with a decoded separator after the first. optString returns
     * an empty string for a missing key, so an absent field adds nothing instead of throwing.
     */
    public static String joinFields(JSONObject jSONObject) {
        StringBuilder builder = new StringBuilder();
        int firstSeed = -1 - android.os.Process.getGidForName("");
        long elapsedRealtime = SystemClock.elapsedRealtime();
        builder.append(jSONObject.optString(streamDecode((char) (41866
                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), firstSeed,
                "",
                "").intern()));
        int separatorSeed = TextUtils.getOffsetBefore("", 0) + 1928956701;
        builder.append(streamDecode((char) (6624 - Gravity.getAbsoluteGravity(0, 0)), separatorSeed, "",
                "").intern());
        int secondSeed = TextUtils.indexOf("", "", 0, 0);
        builder.append(jSONObject.optString(streamDecode((char) (TextUtils.indexOf("", "") + 2358), secondSeed,
                "",
                "").intern()));
        int thirdSeed = 2088367807 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        builder.append(jSONObject.optString(streamDecode((char) (-16712768 - Color.rgb(0, 0, 0)), thirdSeed,
                "",
                "").intern()));
        int fourthSeed = -1143083915 - View.MeasureSpec.getSize(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String joined = builder.append(jSONObject.optString(streamDecode((char) (31035
                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), fourthSeed,
                "",
                "").intern())).toString();
        int next = taskFlow + 87;
        taskFlowAlt = next % 128;
        if (next % 2 == 0) {
            int trap = 3 / 0;
        }
        return joined;
    }

    /**
     * Reads third as a HashMap, which requires an instance whose third slot holds a map rather
     * than a registry.
     */
    public static HashMap getStateMap(ViewTracker3 viewTracker3) {
        int next = taskFlow + 71;
        int flow = next % 128;
        taskFlowAlt = flow;
        int parity = next % 2;
        Object stateMapRaw = viewTracker3.third;
        if (parity == 0) {
            throw null;
        }
        HashMap stateMap = (HashMap) stateMapRaw;
        flow += 87;
        taskFlow = flow % 128;
        return stateMap;
    }

    /**
     * Packs the JSON, source, callback and tracking invocation, together with this tracker as
     * owner, into a RequestTask. It hands the task to EventBus.post and returns nothing itself.
     */
    public void dispatchRequest(JSONObject json, EventSource source, SessionCallback callback, TrackingInvocation tracking) {
        RequestTask task = new RequestTask();
        task.owner = this;
        task.json = json;
        task.tracking = tracking;
        task.source = source;
        task.session = callback;
        EventBus.post(task);
        int next = taskFlow + 7;
        taskFlowAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Posts a Request2 of kind 5 that carries the JSON as input, the registry as extra and the
     * callback.
     */
    public void applyTask(JSONObject json, DelegatingEventHandler callback, Registry registry) {
        Request2 request = new Request2(5);
        request.owner = this;
        request.input = json;
        request.extra = registry;
        request.callback = callback;
        EventBus.post(request);
        taskFlowAlt = (taskFlow + 79) % 128;
    }

    @Override
    public Object createItem(String s, JSONObject jSONObject) {
        EventDispatcher[] dispatchers = (EventDispatcher[]) second;
        String str = (String) first;
        ConfigEntry entry = (ConfigEntry) third;
        int next = ConfigEntry.keyFlowAlt + 105;
        int flow = next % 128;
        ConfigEntry.keyFlow = flow;
        if (next % 2 != 0) {
            throw null;
        }
        String entryKey = entry.key;
        flow += 59;
        ConfigEntry.keyFlowAlt = flow % 128;
        JSONObject opt = jSONObject.optJSONObject(s);
        EventDispatcher previous = dispatchers[0];
        return dispatchers[0] = new EventDispatcher(str, entryKey, s, opt, previous);
    }

    /**
     * StringBuilder.append writes "null" for a null second, so prefixed never fails on it. For
     * example, second "ab" and s "c" give "abc".
     */
    public String prefixed(String s) {
        String s2 = new StringBuilder().append((String) second).append(s).toString();
        keyFlowAlt = (keyFlow + 57) % 128;
        return s2;
    }

    /**
     * Creates a fully transparent HiddenView and records it weakly in second, so the map does not
     * keep views alive once they are gone. It then posts a DispatchTask of kind 21 with the
     * container, the view and the callback.
     */
    public void addHiddenView(ViewGroup viewGroup, LayoutChangeListener callback) {
        View hiddenView = new HiddenView(this, viewGroup.getContext());
        hiddenView.setAlpha(0.0F);
        // WeakHashMap is not synchronized, so every access goes through this monitor.
        synchronized (this) {
            ((WeakHashMap<View, Object>) second).put(hiddenView, new Object());
        }
        // Marker id checked before adding another hidden view to the same container.
        hiddenView.setId(160766228);
        // Work posted to the main looper runs on the UI thread, where Android allows changes to
        // the view hierarchy, even when attachTracker was called from another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        DispatchTask task = new DispatchTask(21);
        task.target = viewGroup;
        task.payload = hiddenView;
        task.callback = callback;
        handler.post(task);
    }

    /**
     * Called by attachTracker in the SECONDARY state. It creates a ViewBinding owned by this
     * tracker and posts a Request2 of kind 4, with the container as input and the binding as
     * extra, to the main looper.
     */
    public void postAttach(ViewGroup viewGroup, LayoutChangeListener callback) {
        ViewBinding attached = new ViewBinding();
        attached.owner = this;
        Handler handler = new Handler(Looper.getMainLooper());
        Request2 request = new Request2(4);
        request.owner = this;
        request.input = viewGroup;
        request.extra = attached;
        request.callback = callback;
        handler.post(request);
        viewFlow = (viewFlowAlt + 3) % 128;
    }

    /**
     * Posts a Request3 of kind 16 holding the cache entry to the EventSession worker handler
     * instead of the main looper.
     */
    public void postTask(CacheEntry cacheEntry) {
        Handler handler = EventSession.getWorkerHandler();
        Request3 request = new Request3(16);
        request.owner = this;
        request.event = cacheEntry;
        handler.post(request);
        int next = keyFlow + 75;
        keyFlowAlt = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Posts a DispatchTask of kind 19 to the worker handler, with this tracker as callback, key as
     * target and the caller's callback as payload.
     */
    public void postWithResult(CacheEntry key, ResultCallback2 callback) {
        Handler handler = EventSession.getWorkerHandler();
        DispatchTask task = new DispatchTask(19);
        task.callback = this;
        task.target = key;
        task.payload = callback;
        handler.post(task);
        int next = keyFlowAlt + 5;
        keyFlow = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Posts a MapClearTask of kind 2 owned by this tracker to EventBus and returns right after
     * posting.
     */
    public void flush() {
        MapClearTask task = new MapClearTask(2);
        task.owner = this;
        EventBus.post(task);
        taskFlowAlt = (taskFlow + 119) % 128;
    }

    /**
     * Synchronized on this instance, the same monitor setState holds, and reads third as an
     * AdSdkRegistry.
     */
    public synchronized AdSdkRegistry getState() {
        int flow = viewFlow;
        int next = flow + 111;
        viewFlowAlt = next % 128;
        if (next % 2 != 0) {
            AdSdkRegistry adSdkRegistry = (AdSdkRegistry) third;
            flow += 63;
            viewFlowAlt = flow % 128;
            if (flow % 2 != 0) {
                return adSdkRegistry;
            }
        }
        throw null;
    }
}
