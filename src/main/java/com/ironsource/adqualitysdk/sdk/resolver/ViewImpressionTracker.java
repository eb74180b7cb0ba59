/*
 * Finds ad views of a configured class inside view hierarchies and reports each one once as a
 * tracked view. loadConfig has to run first: it reads a JSON object into a TrackerConfig kept in
 * both config and config2, loads the configured class into targetClass and, only if that succeeds,
 * registers this tracker with ViewRegistry. trackView searches a root for a targetClass descendant
 * and reports it; failing that, it listens for layout changes on a view whose class name starts
 * with the configured prefix and repeats the search in onLayoutChange. untrack drops a reported
 * view again, and collectViews gathers WebViews under a root.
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
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ViewImpressionTracker extends WebViewAdTracker implements ViewListener, View.OnLayoutChangeListener {
    /**
     * Static counters shared by every instance and by the static helpers, moved modulo 128
     * throughout the class.
     */
    public static int cursor;
    public static int parity = 1;
    public static final byte[] cipherData = {};
    /**
     * Set by loadConfig through Class.forName; until a load succeeds it is null, and the class
     * searches would then throw NullPointerException at cls.isAssignableFrom as soon as a child is
     * tested.
     */
    public Class targetClass;
    /**
     * Views already reported, each mapped to Boolean.TRUE; reportImpression checks it so a view is
     * reported once, untrack removes entries, and the weak keys let views no longer referenced
     * elsewhere drop out.
     */
    public WeakHashMap trackedViews;
    /**
     * The loaded TrackerConfig kept under its own type; the same object is also stored in the
     * inherited config field.
     */
    public TrackerConfig config2;

    public ViewImpressionTracker(TrackingInvocation trackingListener) {
        super(trackingListener);
    }

    // Depth-first search for a descendant whose class name starts with the given prefix.
    public static View findViewByName(View view, String prefix) {
        // Only descendants are tested, never the view itself. Children are visited in index order
        // and each child is checked before its own subtree, so a deep match under an earlier child
        // beats a direct match later: with children A, holding a matching grandchild G, and a
        // matching B, the result is G. The test uses the fully qualified class name, and null
        // means no match or no children.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int i = 0;
            while (i < group.getChildCount()) {
                int step = cursor + 81;
                parity = step % 128;
                if (step % 2 == 0) {
                    group.getChildAt(i).getClass().getName().startsWith(prefix);
                    throw null;
                }
                View childAt = group.getChildAt(i);
                if (childAt.getClass().getName().startsWith(prefix)) {
                    return childAt;
                }
                View found = findViewByName(childAt, prefix);
                if (found != null) {
                    return found;
                }
                i++;
                parity = (cursor + 11) % 128;
            }
        }
        return null;
    }

    // Depth-first search for a descendant assignable to the given class.
    public static View findViewByClass(View view, Class cls) {
        // Same visiting order as findViewByName, but a child matches when its class is cls or a
        // subclass of it; the root view is never returned.
        if (view instanceof ViewGroup) {
            parity = (cursor + 49) % 128;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                parity = (cursor + 45) % 128;
                View childAt = group.getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    parity = (cursor + 67) % 128;
                    return childAt;
                }
                View found = findViewByClass(childAt, cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Rebuilds an obfuscated string from cipherData.
    public static String decodeString(byte key, int start, int size, int offset, short shift) {
        String result;
        // The build uses shared RuntimeUtils fields as working state, so it runs under builderLock
        // to keep concurrent callers from mixing their characters.
        synchronized (RuntimeUtils.builderLock) {
            StringBuilder builder = new StringBuilder();
            int count = size + 110;
            int fromTable;
            // A size of -111 makes count -1, which means the length is read from cipherData
            // instead of taken from the arguments.
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                count = (byte) (cipherData[237598775 + offset] + 110);
            }
            // A count of zero or less yields an empty string. Otherwise the first character comes
            // from start alone, and each later one is the previous character plus a byte read
            // backwards from the table, with shift added and XORed with key, so every character
            // depends on all before it.
            if (count > 0) {
                RuntimeUtils.tableIndex = com.explorestack.protobuf.w3.f(offset, count, -237598773, fromTable);
                RuntimeUtils.xorKey = key;
                builder.append(RuntimeUtils.currentChar = (char) (start + 333016517));
                RuntimeUtils.previousChar = RuntimeUtils.currentChar;
                RuntimeUtils.position = 1;
                while (RuntimeUtils.position < count) {
                    byte value = cipherData[RuntimeUtils.tableIndex--];
                    builder.append(RuntimeUtils.currentChar = (char) (RuntimeUtils.previousChar + ((byte) (value + shift) ^ RuntimeUtils.xorKey)));
                    RuntimeUtils.previousChar = RuntimeUtils.currentChar;
                    RuntimeUtils.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Casts the object to View and returns it unchanged; any other type fails with
     * ClassCastException.
     */
    @Override
    public final View findView(Object obj) {
        int step = (cursor + 105) % 128;
        parity = step;
        View view = (View) obj;
        int next = step + 1;
        cursor = next % 128;
        if (next % 2 != 0) {
            int trap = 24 / 0;
        }
        step += 73;
        cursor = step % 128;
        return view;
    }

    /**
     * Returns this tracker as its own listener.
     */
    @Override
    public final ActionListener createConfig() {
        int step = cursor + 65;
        parity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * Searches the view for a targetClass descendant and acts only if that descendant had been
     * reported: it is removed from trackedViews and stopTracking is called with the root view that
     * was passed in, not with the descendant.
     */
    @Override
    public final void untrack(View view) {
        int step = cursor + 47;
        parity = step % 128;
        if (step % 2 == 0) {
            findViewByClass(view, this.targetClass);
            throw null;
        }
        View found = findViewByClass(view, this.targetClass);
        if (found != null && trackedViews.remove(found) != null) {
            int next = cursor + 75;
            parity = next % 128;
            if (next % 2 == 0) {
                stopTracking(view);
                throw null;
            }
            stopTracking(view);
            return;
        }
    }

    /**
     * Adds the WebViews found under the given object, which must be a View, to list through
     * scanWebViews.
     */
    @Override
    public final void collectViews(Object obj, ArrayList list) {
        int step = parity + 51;
        cursor = step % 128;
        int odd = step % 2;
        scanWebViews((View) obj, list);
        if (odd != 0) {
            throw null;
        }
        int next = parity + 57;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a new ViewTracker with argument 0 on every call.
     */
    @Override
    public final ViewTracker createTracker() {
        ViewTracker viewTracker = new ViewTracker(0);
        cursor = (parity + 1) % 128;
        return viewTracker;
    }

    /**
     * Reports the targetClass descendant when one exists; the prefix path below runs only when
     * none is found.
     */
    @Override
    public final void trackView(View view) {
        View found = findViewByClass(view, this.targetClass);
        if (found != null) {
            int step = parity + 35;
            cursor = step % 128;
            if (step % 2 != 0) {
                reportImpression(found);
                throw null;
            }
            reportImpression(found);
            return;
        }
        // With an empty prefix or no view matching it, nothing happens. With a match, this tracker
        // is added as a layout listener on that view so onLayoutChange can repeat the class search
        // once the view lays out again.
        if (!TextUtils.isEmpty(TrackerConfig.prefixOf(config2))) {
            int step = parity + 95;
            cursor = step % 128;
            if (step % 2 != 0) {
                findViewByName(view, TrackerConfig.prefixOf(config2));
                throw null;
            }
            View named = findViewByName(view, TrackerConfig.prefixOf(config2));
            if (named != null) {
                int next = cursor + 105;
                parity = next % 128;
                int odd = next % 2;
                named.addOnLayoutChangeListener(this);
                if (odd == 0) {
                    int trap = 33 / 0;
                }
                return;
            }
        }
    }

    /**
     * Reports a view only if trackedViews does not hold it yet, so repeated calls for the same
     * view do nothing. The id passed on is the hex form of the view's hashCode, for example 255
     * becomes "ff", and the data is an empty JSONObject.
     */
    public final void reportImpression(View view) {
        AbstractMap views = this.trackedViews;
        if (!views.containsKey(view)) {
            cursor = (parity + 35) % 128;
            views.put(view, Boolean.TRUE);
            addTrackedView(Integer.toHexString(view.hashCode()), new JSONObject(), view);
            cursor = (parity + 41) % 128;
        }
    }

    /**
     * Collects WebView instances under view into list via ViewScanner, using the scan mode and
     * filters of config2, so loadConfig must have run, since config2.filters is read directly.
     */
    public final void scanWebViews(View view, ArrayList list) {
        int step = cursor + 45;
        parity = step % 128;
        if (step % 2 == 0) {
            ViewScanner.collect(view, WebView.class, TrackerConfig.scanModeOf(config2), false, true, null, config2.filters, list);
            return;
        }
        ViewScanner.collect(view, WebView.class, TrackerConfig.scanModeOf(config2), true, false, null, config2.filters, list);
    }

    public final void loadConfig(JSONObject jSONObject) {
        // Every field is filled from the JSON before the object is stored in config and config2,
        // so those fields never expose a half-filled config.
        TrackerConfig trackerConfig = new TrackerConfig();
        float maxVolume = AudioTrack.getMaxVolume();
        // optString returns an empty string for a missing key, so viewPrefix is empty rather than
        // null, which trackView treats as no prefix.
        String prefix = jSONObject.optString(TrackerConfig.decodeKey("",
                23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern());
        int readParity = TrackerConfig.readParity;
        trackerConfig.viewPrefix = prefix;
        int prefixStep = readParity + 77;
        TrackerConfig.readCursor = prefixStep % 128;
        if (prefixStep % 2 != 0) {
            throw null;
        }
        char classKey = (char) (18268 - (ViewConfiguration.getScrollBarSize() >> 8));
        int classStart = TextUtils.lastIndexOf("", '0', 0) + 1;
        float pointLength = PointF.length(0.0F, 0.0F);
        // A missing key gives an empty class name, and Class.forName then throws
        // ClassNotFoundException, which ends in the warning path below.
        String className = jSONObject.optString(TrackerConfig.decodeName(classStart,
                13 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), classKey).intern());
        int readCursor = TrackerConfig.readCursor;
        trackerConfig.viewClassName = className;
        int classStep = readCursor + 61;
        TrackerConfig.readParity = classStep % 128;
        if (classStep % 2 == 0) {
            throw null;
        }
        char layoutKey = (char) (47324 - KeyEvent.keyCodeFromString(""));
        String layoutName = jSONObject.optString(TrackerConfig.decodeName(TextUtils.getTrimmedLength("") + 13, 16 - Gravity.getAbsoluteGravity(0, 0), layoutKey)
                .intern());
        int layoutStep = TrackerConfig.readCursor = (TrackerConfig.readParity + 95) % 128;
        trackerConfig.layoutName = layoutName;
        int adapterStep = layoutStep + 9;
        TrackerConfig.readParity = adapterStep % 128;
        if (adapterStep % 2 == 0) {
            int trap = 17 / 0;
        }
        char adapterKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        trackerConfig.adapterName = jSONObject.optString(TrackerConfig.decodeName(29 - Color.blue(0), 10 - (ViewConfiguration.getPressedStateDuration() >> 16), adapterKey)
                .intern());
        // paused here and debug below are set to false whatever the JSON holds.
        trackerConfig.paused = false;
        char enabledKey = (char) (android.os.Process.myTid() >> 22);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // enabled is true if any of three keys is set: the first as a non-empty string, the other
        // two as true booleans; evaluation stops at the first that holds.
        trackerConfig.enabled = !TextUtils.isEmpty(jSONObject.optString(TrackerConfig.decodeName((packedPositionForChild < 0L ? -1
                : packedPositionForChild == 0L ? 0 : 1) + 30, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, enabledKey)
                .intern()))
                || jSONObject.optBoolean(TrackerConfig.decodeKey("",
                16 - View.resolveSize(0, 0)).intern())
                || jSONObject.optBoolean(TrackerConfig.decodeKey("",
                17 - TextUtils.indexOf("", '0', 0)).intern());
        trackerConfig.trackWebViews = jSONObject.optBoolean(TrackerConfig.decodeKey("",
                View.combineMeasuredStates(0, 0) + 16).intern());
        char clicksKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        trackerConfig.trackClicks = jSONObject.optBoolean(TrackerConfig.decodeName(ExpandableListView.getPackedPositionChild(0L) + 40,
                10 - View.MeasureSpec.makeMeasureSpec(0, 0), clicksKey).intern());
        // allowedNames is null when the key is missing or empty; otherwise the string is split on
        // a decoded separator, which String.split takes as a regular expression, into a fixed-size
        // list from Arrays.asList.
        trackerConfig.allowedNames = TextUtils.isEmpty(jSONObject.optString(TrackerConfig.decodeKey("",
                9 - View.MeasureSpec.getSize(0)).intern())) ? null
                : Arrays.asList(jSONObject.optString(TrackerConfig.decodeKey("",
                9 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())
                .split(TrackerConfig.decodeKey("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1).intern()));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char activeKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int activeStart = 49 - KeyEvent.normalizeMetaState(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        // active defaults to true when its key is absent, while the other optBoolean reads default
        // to false.
        trackerConfig.active = jSONObject.optBoolean(TrackerConfig.decodeName(activeStart, 13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), activeKey)
                .intern(), true);
        trackerConfig.debug = false;
        trackerConfig.deepScan = jSONObject.optBoolean(TrackerConfig.decodeKey("",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 17).intern());
        char errorsKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
        trackerConfig.reportErrors = jSONObject.optBoolean(TrackerConfig.decodeName(62 - View.MeasureSpec.makeMeasureSpec(0, 0), 9 - Color.green(0), errorsKey).intern());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char filtersKey = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int filtersStart = 119 - AndroidCharacter.getMirror('0');
        long threadTimeMillis = SystemClock.currentThreadTimeMillis();
        ArrayList filters = CommonUtils.toArrayList(jSONObject.optJSONArray(TrackerConfig.decodeName(filtersStart,
                14 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1), filtersKey).intern()));
        // Filters are replaced only when a non-null list comes back; otherwise the TrackerConfig
        // keeps the filters it was created with.
        if (filters != null) {
            trackerConfig.filters = filters;
        }
        // Both fields are set before the class lookup, so a config whose class cannot be loaded
        // still replaces the previous one, but the tracker is then not registered.
        config = trackerConfig;
        config2 = trackerConfig;
        try {
            int loadStep = TrackerConfig.readParity + 25;
            TrackerConfig.readCursor = loadStep % 128;
            if (loadStep % 2 != 0) {
                throw null;
            }
            this.targetClass = Class.forName(trackerConfig.viewClassName);
        } catch (ClassNotFoundException e) {
            // On a missing class a decoded warning is logged and the method returns before
            // registration, leaving targetClass as it was.
            short errorShift = (short) (-16777216 - Color.rgb(0, 0, 0));
            int errorStart = KeyEvent.keyCodeFromString("") - 333016430;
            int errorSize = -91 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int errorOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 237598775;
            String message = decodeString((byte) View.MeasureSpec.getSize(0), errorStart, errorSize, errorOffset, errorShift).intern();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            short secondShift = (short) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            int secondStart = -333016449 - android.os.Process.getGidForName("");
            int secondSize = -79 - TextUtils.getTrimmedLength("");
            int secondOffset = Drawable.resolveOpacity(0, 0) - 237598757;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeString((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), secondStart, secondSize, secondOffset,
                    secondShift).intern();
            int errorStep = TrackerConfig.readParity + 25;
            TrackerConfig.readCursor = errorStep % 128;
            if (errorStep % 2 != 0) {
                throw null;
            }
            short thirdShift = (short) Color.argb(0, 0, 0, 0);
            int thirdStart = (ViewConfiguration.getTouchSlop() >> 8) - 333016459;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int thirdSize = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 108;
            int thirdOffset = View.combineMeasuredStates(0, 0) - 237598727;
            float lastFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            decodeString((byte) (lastFraction > 0.0F ? 1 : lastFraction == 0.0F ? 0 : -1), thirdStart, thirdSize, thirdOffset, thirdShift).intern();
            e.getLocalizedMessage();
            CommonUtils.logWarning(message);
            return;
        }
        // Registration with the ViewRegistry singleton comes only after targetClass is resolved,
        // so a registered tracker has a class to search for.
        int registerStep = parity + 65;
        cursor = registerStep % 128;
        if (registerStep % 2 != 0) {
            ViewRegistry.getInstance().register(this);
            int trap = 72 / 0;
        } else {
            ViewRegistry.getInstance().register(this);
        }
        int finishStep = cursor + 51;
        parity = finishStep % 128;
        if (finishStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Fires for the prefix-matched view chosen in trackView. Each layout repeats the class search
     * on that view; when a match appears it is reported and the listener removed, so later layouts
     * do no work.
     */
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int step = cursor + 65;
        parity = step % 128;
        int odd = step % 2;
        try {
            View found;
            if (odd == 0) {
                found = findViewByClass(view, this.targetClass);
                int trap = 53 / 0;
                if (found != null) {
                    reportImpression(found);
                    view.removeOnLayoutChangeListener(this);
                }
            } else {
                found = findViewByClass(view, this.targetClass);
                if (found != null) {
                    reportImpression(found);
                    view.removeOnLayoutChangeListener(this);
                }
            }
        } catch (Throwable th) {
            // Any Throwable from the search or reporting is caught and logged through
            // CommonUtils.logError with a decoded tag and message, so it does not escape into the
            // layout pass.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            short tagShift = (short) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            int tagStart = TextUtils.getCapsMode("", 0, 0) - 333016430;
            int tagSize = TextUtils.indexOf("", '0', 0) - 90;
            int tagOffset = AndroidCharacter.getMirror('0') - 237598823;
            String tag = decodeString((byte) (TextUtils.lastIndexOf("", '0', 0) + 1), tagStart, tagSize, tagOffset, tagShift).intern();
            short messageShift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
            int messageStart = TextUtils.indexOf("", '0', 0, 0) - 333016447;
            int messageSize = -87 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int messageOffset = (ViewConfiguration.getScrollBarSize() >> 8) - 237598726;
            float maxVolume = AudioTrack.getMaxVolume();
            CommonUtils.logError(tag, decodeString((byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), messageStart, messageSize, messageOffset, messageShift).intern(),
                    th, false);
            return;
        }
        parity = (cursor + 33) % 128;
    }
}
