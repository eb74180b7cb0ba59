/*
 * Coordinates start-up of the SDK's connectors and reports the outcome to an init listener.
 * startInit runs once and hands the session to a ResultCallback2, loadConnectors arms a timeout
 * task and posts a DispatchTask over a provider map, and initNextConnector consumes that map one
 * entry at a time, posting a serial ConnectorLoadTask per entry. runChain and queueInit chain
 * ChainStep tasks through TextDecoders, while sendRequest runs a TaskSpec through the TaskRunner,
 * records the adapter value in dataMap and schedules a RetryTask. notifyInitResult reports success
 * or CONNECTOR_LOAD_TIMEOUT, and static helpers build JSON payloads and decode strings.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitManager {

    /**
     * Runs the TaskSpec built in sendRequest, and its cache decides whether the RetryTask there
     * fires at once or after the delay.
     */
    public final TaskRunner provider;

    /**
     * Built in the constructor with empty pending and loaded sets, then shared by reference with
     * every Connector that createConnector builds.
     */
    public final InitController controller;

    /**
     * Flipped once by startInit. notifyConnectors forwards events only while it is still false.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final String appKey;
    /**
     * Read into a local before each use because it is volatile. startInit sets it to null after
     * handing it to ResultCallback2, so every later null check on it skips its branch.
     */
    public volatile FieldResolver session;
    public boolean ready = false;

    /**
     * Volatile so a replaced list is seen at once. getConnectorsCopy iterates a snapshot rather
     * than this list.
     */
    public volatile ArrayList<Connector> connectors = new ArrayList<>();
    public final ArrayList pendingRequests = new ArrayList<>();

    /**
     * Keyed by request id. Each value is a one-key object holding the adapter value, written by
     * sendRequest and serialized by mapToJson.
     */
    public final HashMap<String, JSONObject> dataMap = new HashMap<>();
    public final HashMap cacheMap = new HashMap<>();
    public final Dispatcher dispatcher = new Dispatcher();
    /**
     * Handed to every AppInfo that createConnector builds as its source.
     */
    public EventSource settings = EventSource.create();
    /**
     * Keyed by provider id. isConnectorReady needs an entry here that is enabled for appKey.
     */
    public Map<String, ConnectorStatus> connectorStates = new HashMap<>();

    public final InitListenerAdapter initListener;

    /**
     * Builds the InitController with its handler and parameters, publishes it to Diagnostics, and
     * registers an InitCallback owned by this manager before the remaining fields are stored.
     */
    public InitManager(TaskRunner provider, TraceParams conf, String appKey, FieldResolver session, InitListenerAdapter listener) {
        this.provider = provider;
        Handler handler = TaskQueue.createHandler();
        controller = new InitController();
        controller.pending = new HashSet<>();
        controller.loaded = new HashSet<>();
        controller.params = conf;
        controller.handler = handler;
        // A weak reference lets Diagnostics reach the controller without keeping it alive after
        // this manager is gone.
        Diagnostics.controllerRef = new WeakReference<>(this.controller);
        int i = Diagnostics.seed + 89;
        Diagnostics.slot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // The callback keeps a back-reference to this manager so controller events can reach it.
        InitCallback callback = new InitCallback();
        callback.owner = (this);
        controller.setCallback(callback);
        this.appKey = appKey;
        this.session = session;

        this.initListener = listener;
    }

    /**
     * True only when SdkCore allows init and isSdkDisabled reports false. Both methods lock this
     * instance, so the check is not interleaved with other synchronized members.
     */
    public final synchronized boolean canInit() {
        if (SdkCore.getInstance().canInit() && !isSdkDisabled()) {
            int i = seed + 33;
            slot = i % 128;
            if (i % 2 == 0) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return false;
    }

    /**
     * Repeated calls are no-ops. The session is captured first so it can be passed on and then
     * cleared.
     */
    public final synchronized void startInit() {
        seed = (slot + 27) % 128;
        // getAndSet makes the check and the flip one atomic step, so concurrent callers cannot
        // both pass.
        if (initStarted.getAndSet(true)) {
            return;
        }
        FieldResolver session = this.session;
        // The ClearTask is posted on every first call, even when there is no session.
        ClearTask clearTask = new ClearTask();
        clearTask.owner = InitManager.this;
        TaskQueue.post(clearTask);
        if (session != null) {
            // Code 15 selects what ResultCallback2 does with the session. It is posted ahead of
            // queued work with postNow.
            ResultCallback2 resultCb = new ResultCallback2(15);
            resultCb.session = (session);
            TaskQueue.postNow(resultCb);
            seed = (slot + 39) % 128;
        }
        // Cleared whether or not a session existed. From here on initNextConnector, sendRequest,
        // recordEvent and notifyInitResult skip their session steps.
        this.session = null;
    }

    /**
     * Arms a timeout task only when the SDK is enabled, then always posts a DispatchTask that
     * carries the provider map from ConstellationMapper.
     */
    public final void loadConnectors(Context context) {
        int i = seed + 121;
        slot = i % 128;
        if (i % 2 != 0) {
            isSdkDisabled();
            throw null;
        }
        if (!isSdkDisabled()) {
            // This ClearTask acts as a deadline for connector loading and fires after the computed
            // delay.
            ClearTask watchdogTask = new ClearTask(this);
            SdkCore connectorController = SdkCore.getInstance();
            int httpTimeout = connectorController.initTimeout;
            int timeout;
            String timeoutField;
            int xx = SdkCore.seed + 125;
            SdkCore.slot = xx % 128;
            if (xx % 2 == 0) {
                timeoutField = SdkCore.decodeKeyName("", new int[0], true);
            } else {
                timeoutField = SdkCore.decodeKeyName("", new int[0], false);
            }

            // The delay comes from a settings key and falls back to SdkCore.initTimeout when the
            // key is absent. Both values are used as milliseconds by postDelayed.
            timeout = connectorController.getSettings().optInt(timeoutField.intern(), httpTimeout);
            SdkCore.seed = (SdkCore.slot + 17) % 128;

            TaskQueue.postDelayed(watchdogTask, timeout);
            slot = (seed + 81) % 128;
        }

        // The map is built fresh on each call and given to the DispatchTask, which is expected to
        // drive initNextConnector with it.
        LinkedHashMap fetcherDispatchMap = ConstellationMapper.buildMap();
        DispatchTask task3 = new DispatchTask(InitManager.this, context, fetcherDispatchMap);
        TaskQueue.postNow(task3);
    }

    /**
     * Takes entries from the shared LinkedHashMap in insertion order and loads the first usable
     * one, then recurses for the rest. Entries whose list is null or empty, or whose first element
     * is null, are removed and skipped. Example: {A:[a], B:[], C:[c]} posts a task for A, drops B,
     * posts a task for C, then finds the map empty and posts ResultCallback2 code 12. When the SDK
     * becomes disabled, recursion stops and the remaining entries stay in the map handed to
     * ConnectorLoadTask.
     */
    public final void initNextConnector(Context context, LinkedHashMap<String, List<TextDecoder>> connectorsMap, ResultCallback2 callback) {
        while (connectorsMap.size() > 0) {
            slot = (seed + 29) % 128;
            // The map is not empty here, so next() always has a key. remove then shrinks the map,
            // which makes the loop finish.
            String providerName = connectorsMap.keySet().iterator().next();
            List<TextDecoder> data = connectorsMap.remove(providerName);
            int current = slot;
            int i = current + 45;
            seed = i % 128;
            if (i % 2 == 0) {
                throw null;
            }

            String dataName;
            if (data != null) {
                current += 123;
                seed = current % 128;
                if (!data.isEmpty() && data.get(0) != null) {
                    // The label of the first decoder names the connector and becomes its registry
                    // id.
                    dataName = data.get(0).getLabel();
                    int i1 = seed + 23;
                    slot = i1 % 128;
                    if (i1 % 2 != 0) {
                        int i2 = 64 / 0;
                    }
                } else {
                    slot = (seed + 67) % 128;
                    dataName = null;
                }
            } else {
                slot = (seed + 67) % 128;
                dataName = null;
            }

            if (dataName != null) {
                int i1 = slot + 61;
                seed = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                FieldResolver connectorSession = this.session;
                if (connectorSession != null) {
                    // Registering PENDING before the load task is posted means the registry
                    // already lists the connector when the task runs. An earlier entry with the
                    // same label is replaced.
                    HashMap providerStatsMap = connectorSession.registry;
                    ConnectorEntry connectorStats = new ConnectorEntry();
                    connectorStats.status = AdFormatStatus.PENDING;
                    connectorStats.phase = LoadPhase.DEFAULT;
                    connectorStats.id = dataName;
                    providerStatsMap.put(dataName, connectorStats);
                }

                // postSerial runs load tasks one after another. The task also receives the map and
                // callback so it can continue the sequence.
                TaskQueue.postSerial(new ConnectorLoadTask(InitManager.this, dataName, context, providerName, data, connectorsMap, callback));

                if (!isSdkDisabled()) {
                    initNextConnector(context, connectorsMap, callback);
                }
                // Returning here stops the while loop. The recursive call has already handled the
                // rest, so code 12 is not posted a second time from this frame.
                return;
            }

        }
        // Reached only when no usable entry is left. Code 12 tells the callback that the map is
        // exhausted.
        TaskQueue.post(new ResultCallback2(callback, 12));
    }

    /**
     * Returns null when the config is null. Otherwise it parses the JSON config into an AppInfo
     * and wraps it with the shared controller, dispatcher and adapter. Keys that are absent yield
     * empty strings through optString, and extras are set only when their key is present.
     */
    public final Connector createConnector(Context context, String connectorConfig, BaseAdapter2 connector) {
        int current = slot;
        int xx = current + 105;
        seed = xx % 128;
        build:
        {
            if (xx % 2 == 0) {
                int i = 90 / 0;
                if (connectorConfig == null) {
                    break build;
                }
            } else if (connectorConfig == null) {
                break build;
            }
            EventSource config = settings;
            AppInfo info = new AppInfo();

            try {
                // Invalid JSON throws here. The catch below logs it, and the Connector is still
                // built with an AppInfo that has no fields set.
                JSONObject json = new JSONObject(connectorConfig);
                info.json = (json);
                info.source = (config);
                int i = Color.red(0) + 4;
                info.id = json.optString(AppInfo.decodeKey("", (byte) (TextUtils.getOffsetAfter("", 0) + 66), i).intern());
                int i1 = ExpandableListView.getPackedPositionGroup(0L) + 11;
                info.name = json.optString(AppInfo.decodeKey("", (byte) (26 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), i1).intern());
                info.platform = json.optString(AppInfo.decodeIndexKey("", new int[0], false).intern());
                info.bundleId = json.optString(AppInfo.decodeIndexKey("", new int[0], false).intern());
                int i2 = 6 - View.combineMeasuredStates(0, 0);
                info.version = json.optString(AppInfo.decodeKey("", (byte) (34 - KeyEvent.keyCodeFromString("")), i2).intern());
                int i3 = 12 - TextUtils.getOffsetBefore("", 0);
                if (json.has(AppInfo.decodeKey("", (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 85), i3).intern())) {
                    int i4 = TextUtils.indexOf("", "", 0, 0) + 12;
                    info.setExtras(json.optJSONObject(AppInfo.decodeKey("", (byte) (84 - ImageFormat.getBitsPerPixel(0)), i4).intern()));
                }
            } catch (Throwable error) {
                // id is still null if the failure happened before the id field was read, and it is
                // passed to the log as is.
                String id = info.id;
                long threadTime = SystemClock.currentThreadTimeMillis();
                int i5 = 32 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1));
                AdViewTracker.logException(id, AppInfo.decodeKey("", (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 119), i5).intern(), error);
            }

            Connector connectorWatchdog1 = new Connector();
            connectorWatchdog1.info = info;
            connectorWatchdog1.controller = controller;
            connectorWatchdog1.dispatcher = dispatcher;
            connectorWatchdog1.adapter = connector;
            // The application context is stored so the connector does not keep a short-lived
            // context alive.
            connectorWatchdog1.context = context.getApplicationContext();
            // Each connector gets its own empty pending list.
            connectorWatchdog1.pending = new ArrayList<>();
            return connectorWatchdog1;
        }
        current += 113;
        seed = current % 128;
        if (current % 2 == 0) {
            int i = 33 / 0;
        }
        return null;
    }

    /**
     * Pairs three fixed decoders, in the order 3, 12, 11, with the keys in
     * ConstellationMapper.entries. Both are copied into mutable lists because runChain removes
     * from them.
     */
    public final void startConnectorChain(Context context, DispatchTask task) {
        List executors = ConstellationMapper.entries;
        List<TextDecoder> preferredExecutors = Arrays.asList(new TextDecoder[]{new TokenDecoder(3), new TokenDecoder(12), new TokenDecoder(11)});
        int xxx = ConstellationMapper.seq + 125;
        ConstellationMapper.seqNext = xxx % 128;
        if (xxx % 2 == 0) {
            throw null;
        }
        ArrayList<TextDecoder> remainingExecutors = new ArrayList<>(preferredExecutors);
        int i = ConstellationMapper.seq;
        List remainingKeys = ConstellationMapper.entries;
        int a = i + 5;
        ConstellationMapper.seqNext = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
        // keys must hold at least as many entries as executors, because runChain removes one key
        // for each decoder.
        runChain(context, remainingExecutors, new ArrayList<>(remainingKeys), task);
        int b = slot + 67;
        seed = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
    }

    /**
     * Removes the head decoder and key and posts a ChainStep (code 2) that runs them and then the
     * next step. While decoders remain, the next step is a code 3 ChainStep that calls runChain
     * again on the shortened lists. The last step's next is the task itself. With three decoders
     * this gives step(3) → step(12) → step(11) → task. An empty list on entry returns without ever
     * running the task.
     */
    public final void runChain(Context context, ArrayList executors, ArrayList keys, DispatchTask task) {
        int xx = seed + 109;
        slot = xx % 128;
        if (xx % 2 != 0) {
            boolean empty = executors.isEmpty();
            int i = 60 / 0;
            if (empty) {
                return;
            }
        } else if (executors.isEmpty()) {
            return;
        }

        // Both lists shrink together, which keeps decoder i paired with key i.
        TextDecoder exec = (TextDecoder) executors.remove(0);
        String key = (String) keys.remove(0);
        FallbackLoader next;
        if (executors.isEmpty()) {
            slot = (seed + 67) % 128;
            next = task;
        } else {
            next = new ChainStep(this, context, executors, keys, task, 3);
        }

        TaskQueue.postNow(new ChainStep(this, key, context, exec, next, 2));
        slot = (seed + 119) % 128;
    }

    /**
     * Calls sendRequest once per decoder with the same callback, so the callback may be posted or
     * retried once for each decoder.
     */
    public final void sendRequests(Context context, String adapterName, String adapterValue, List executors, CallbackTask callback) {
        Iterator iterator = executors.iterator();

        while (iterator.hasNext()) {
            seed = (slot + 59) % 128;
            this.sendRequest(context, adapterName, adapterValue, (TextDecoder) iterator.next(), callback);
        }
        int a = slot + 95;
        seed = a % 128;
        if (a % 2 == 0) {
            int i = 11 / 0;
        }

    }

    /**
     * Serializes the live data map. A JSONException is reported to Diagnostics and turned into an
     * empty object, so callers never receive null.
     */
    public final JSONObject getDataJson() {
        seed = (slot + 7) % 128;
        JSONObject dataJson;

        try {
            dataJson = mapToJson(getDataMap());
        } catch (JSONException e) {
            String tag = decode("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
            short shift = (short) (-107 - Color.blue(0));
            int base = (ViewConfiguration.getFadingEdgeLength() >> 16) + 249486415;
            float maxVolume = AudioTrack.getMaxVolume();
            int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 44;
            int start = -827650532 - KeyEvent.getDeadChar(0, 0);
            Diagnostics.report(tag, decodeStream((byte) (TextUtils.indexOf("", "", 0, 0) + 115), base, length, start, shift).intern());
            return new JSONObject();
        }
        slot = (seed + 107) % 128;
        return dataJson;
    }

    /**
     * Returns a new list on each call, empty when the field is null, so callers can iterate while
     * the field is replaced.
     */
    public final ArrayList<Connector> getConnectorsCopy() {
        slot = (seed + 123) % 128;
        if (connectors != null) {
            return new ArrayList<>(connectors);
        }
        ArrayList<Connector> connectorsCopy = new ArrayList<>();
        seed = (slot + 97) % 128;
        return connectorsCopy;
    }

    /**
     * Copies the key set before iterating so the map can be changed meanwhile. Keys are
     * lowercased, so keys that differ only in case collide, and whichever comes last in HashSet
     * order wins. All entries are nested under one decoded root key.
     */
    public static JSONObject mapToJson(HashMap<String, JSONObject> map) throws JSONException {
        JSONObject root = new JSONObject();
        JSONObject mediationJson = new JSONObject();
        Iterator<String> iterator = new HashSet<>(map.keySet()).iterator();

        while (iterator.hasNext()) {
            slot = (seed + 33) % 128;
            String providerKey = iterator.next();
            JSONObject providerJson = map.get(providerKey);
            mediationJson.put(providerKey.toLowerCase(), providerJson);
        }

        root.put(decode("", android.os.Process.myPid() >> 22).intern(), mediationJson);
        int a = seed + 55;
        slot = a % 128;
        if (a % 2 != 0) {
            int i = 43 / 0;
        }

        return root;
    }

    /**
     * Produces {VALUE: url, EXTRA: extra}. If adding the extra fails, the error is reported and
     * the object is returned without it.
     */
    public static JSONObject buildJson(Connector connector) {
        seed = (slot + 19) % 128;
        JSONObject confJson = createJsonObject(connector.getUrl());

        try {
            confJson.put(JsonKeys.EXTRA, connector.getExtra());
        } catch (JSONException e) {
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Diagnostics.report(decode("", fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)).intern(), decode("", KeyEvent.getDeadChar(0, 0)).intern());
        }
        int i = seed + 95;
        slot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return confJson;
    }

    /**
     * Wraps a single value under JsonKeys.VALUE. On Android, putting a null value removes the key,
     * so a null input yields an empty object.
     */
    public static JSONObject createJsonObject(String value) {
        JSONObject data = new JSONObject();

        try {
            data.put(JsonKeys.VALUE, value);
        } catch (JSONException e) {
            Diagnostics.report(decode("", TextUtils.indexOf("", '0', 0) + 1).intern(), decode("", Color.blue(0)).intern());
            return data;
        }
        seed = (slot + 83) % 128;

        return data;
    }

    /**
     * Delegates to buildJson, so the payload has the same shape.
     */
    public static JSONObject buildPayload(Connector connector) {
        int xx = seed + 105;
        slot = xx % 128;
        int odd = xx % 2;
        JSONObject payload = buildJson(connector);
        if (odd != 0) {
            int i = 94 / 0;
        }

        return payload;
    }

    /**
     * Posts an AdLoadTask. adText and uid are passed to the task in the reverse of this method's
     * parameter order.
     */
    public static void scheduleLoad(Context context, InitManager manager, BaseAdapter2 adapter, Connector connector, TextDecoder decoder, FallbackLoader fallback, String uid, String adText, boolean isOnBoot) {
        int i = seed + 103;
        slot = i % 128;
        if (i % 2 != 0) {
            TaskQueue.post(new AdLoadTask(context, manager, adapter, connector, decoder, fallback, adText, uid, isOnBoot));
            int i1 = seed + 29;
            slot = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            int i2 = 22 / 0;
        } else {
            TaskQueue.post(new AdLoadTask(context, manager, adapter, connector, decoder, fallback, adText, uid, isOnBoot));
            int i1 = seed + 29;
            slot = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
        }
        int i1 = slot + 43;
        seed = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    /**
     * True only when a status exists for the provider and that status is enabled for this
     * manager's appKey. Missing providers return false.
     */
    public final boolean isConnectorReady(String providerId) {
        if (this.connectorStates.containsKey(providerId) && ((ConnectorStatus) this.connectorStates.get(providerId)).isEnabledFor(this.appKey)) {
            int i = slot + 99;
            seed = i % 128;
            return i % 2 != 0;
        }
        seed = (slot + 11) % 128;
        return false;
    }

    /**
     * Forwards an event to every connector only while init has not started. After startInit the
     * event is dropped. A snapshot list is iterated so concurrent replacement of connectors cannot
     * break the loop.
     */
    public final void notifyConnectors(String name, List values) {
        int i = seed + 35;
        slot = i % 128;
        int odd = i % 2;
        AtomicBoolean initStarted = this.initStarted;
        if (odd != 0) {
            initStarted.get();
            throw null;
        }
        if (initStarted.get()) {
            int i2 = seed + 59;
            slot = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        } else {
            Iterator<Connector> iterator = getConnectorsCopy().iterator();
            seed = (slot + 91) % 128;
            while (iterator.hasNext()) {
                int i2 = seed + 51;
                slot = i2 % 128;
                if (i2 % 2 != 0) {
                    iterator.next().handleEvent(name, values);
                    throw null;
                }
                iterator.next().handleEvent(name, values);
            }
        }
    }

    /**
     * Builds a TaskSpec for the decoder and runs it, then schedules a RetryTask with the returned
     * id. When the config reader is enabled but has no value for the label, only the callback is
     * posted and nothing is recorded.
     */
    public final void sendRequest(Context context, String adectionText, String requestId, TextDecoder trigger, FallbackLoader callback) {
        long watchdogTimeout = 0L;
        TaskSpec spec;
        // With the config reader enabled, the spec carries the looked-up value. Otherwise a
        // FallbackState with the fixed argument 1 is used.
        if (SdkCore.getInstance().getConfigReader().isEnabled()) {
            TextDecoder.tokenIndex = (TextDecoder.tokenSeed + 31) % 128;
            String adectorValue = SdkCore.getInstance().getConfigReader().lookupValue(trigger.getLabel());

            // TextUtils.isEmpty treats null and "" alike, so both leave spec null.
            if (TextUtils.isEmpty(adectorValue)) {
                int x = TextDecoder.tokenIndex + 15;
                TextDecoder.tokenSeed = x % 128;
                if (x % 2 == 0) {
                    int err1 = (83 / 0);
                }

                spec = null;
            } else {
                // The spec key is a decoded prefix joined to the decoder label. The TaskRunner
                // cache is later looked up with this key.
                spec = new ConfigState(TextDecoder.decodeText(127 - View.getDefaultSize(0, 0), "").intern() + trigger.getLabel(), TextDecoder.decodeText((byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern(), adectorValue);
            }

        } else {

            spec = new FallbackState(TextDecoder.decodeText(ExpandableListView.getPackedPositionChild(0L) + 128, "").intern() + trigger.getLabel(), TextDecoder.decodeText(View.resolveSize(0, 0) + 127, "").intern(), 1);
        }

        // The early exit still posts the callback, so the caller's chain goes on without a
        // request.
        if (spec == null) {
            TaskQueue.post(callback);
            return;
        }
        slot = (seed + 83) % 128;
        final BaseAdapter2 adapter2 = trigger.getData();
        int current = slot;
        int a = current + 73;
        seed = a % 128;
        if (a % 2 == 0) {
            throw null;
        }
        current += 93;
        seed = current % 128;
        if (current % 2 == 0) {
            String adapterValue = adapter2.getAdapterValue();
            getDataMap().put(requestId, createJsonObject(adapterValue));
            throw null;
        }
        String adapterValue = adapter2.getAdapterValue();
        // Records the adapter value under requestId before the task runs. A second request with
        // the same id overwrites the first.
        getDataMap().put(requestId, createJsonObject(adapterValue));
        FieldResolver predicateAdValueTask1 = this.session;
        // Marks the request ACTIVE in the session. Once startInit has cleared the session, this is
        // skipped.
        if (predicateAdValueTask1 != null) {
            AdFormatStatus cachedFallback = AdFormatStatus.ACTIVE;
            TaskQueue.postNow(new DispatchTask(predicateAdValueTask1, requestId, cachedFallback, 8));
            slot = (seed + 123) % 128;
        }

        TaskRunner infoExecutor = InitManager.this.provider;
        // This task carries every request field so the TaskRunner can report back to this manager
        // with the same context, adapter, decoder and callback.
        com.garlano.ituner.media.player.cast.CastManager adapterTask = new com.garlano.ituner.media.player.cast.CastManager(4);
        adapterTask.listeners = (InitManager.this);
        adapterTask.context = (context);
        adapterTask.owner = (adapter2);
        adapterTask.streamUrl = (adectionText);
        adapterTask.metadataTitle = (requestId);
        adapterTask.metadataSubtitle = (trigger);
        adapterTask.metadataImageUrl = (callback);
        // The string returned by runTask identifies the run, and the RetryTask uses it to follow
        // up.
        String predicateAdValueTask2 = infoExecutor.runTask(spec, adapterTask);
        RetryTask cachedFallback1 = new RetryTask();
        cachedFallback1.owner = (InitManager.this);
        cachedFallback1.context = (context);
        cachedFallback1.id = (predicateAdValueTask2);
        cachedFallback1.adapter = (adapter2);
        cachedFallback1.placement = (adectionText);
        cachedFallback1.request = (requestId);
        cachedFallback1.decoder = (trigger);
        cachedFallback1.fallback = (callback);
        int b2 = seed + 5;
        slot = b2 % 128;
        if (b2 % 2 != 0) {
            boolean sdkReady = SdkCore.getInstance().isReady();
            int i = 37 / 0;
            if (sdkReady) {
                seed = (slot + 45) % 128;
                watchdogTimeout = 2000L;
                TaskQueue.postDelayed(cachedFallback1, watchdogTimeout);
                return;
            }
        } else if (SdkCore.getInstance().isReady()) {
            seed = (slot + 45) % 128;
            watchdogTimeout = 2000L;
            TaskQueue.postDelayed(cachedFallback1, watchdogTimeout);
            return;
        }

        // Reached only when SdkCore is not ready. The delay then depends on whether the spec key
        // is already in the TaskRunner cache: 0 ms on a hit, 2000 ms on a miss.
        TaskRunner var9 = this.provider;
        TaskRunner.slot = (TaskRunner.seed + 107) % 128;
        String specKey = spec.getKey();
        // A cached result is retried at once, anything else after a delay
        if (var9.cache.lookup(specKey) != null) {
            TaskRunner.slot = (TaskRunner.seed + 41) % 128;
        } else {
            TaskRunner.slot = (TaskRunner.seed + 41) % 128;
            watchdogTimeout = 2000L;
        }
        TaskQueue.postDelayed(cachedFallback1, watchdogTimeout);
    }

    /**
     * Mirrors SdkCore's disabled flag under this instance's lock. Any Throwable is rethrown
     * unchanged through sneakyThrow instead of being wrapped.
     */
    public final synchronized boolean isSdkDisabled() {
        try {
            int x = seed + 105;
            slot = x % 128;
            Throwable failure;
            if (x % 2 == 0) {
                boolean disabled = SdkCore.getInstance().isDisabled();
                int a = slot + 25;
                seed = a % 128;
                if (a % 2 != 0) {
                    return disabled;
                }
                try {
                    int i = 15 / 0;
                    return disabled;
                } catch (Throwable e) {
                    failure = e;
                }
            } else {
                SdkCore.getInstance().isDisabled();
                try {
                    throw null;
                } catch (Throwable e) {
                    failure = e;
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Returns the adapter given to the constructor as the public listener type. notifyInitResult
     * casts it back to InitListenerAdapter.
     */
    public final synchronized ISAdQualityInitListener getInitListener() {
        int x = slot + 51;
        seed = x % 128;
        InitListenerAdapter listener;
        if (x % 2 == 0) {
            listener = this.initListener;
            try {
                int i = 17 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            listener = this.initListener;
        }
        return listener;
    }

    /**
     * Returns the live map, not a copy. sendRequest writes through it, so changes are shared with
     * getDataJson.
     */
    public final synchronized HashMap<String, JSONObject> getDataMap() {
        int xx = slot;
        HashMap<String, JSONObject> dataMap = this.dataMap;
        int i = xx + 19;
        seed = i % 128;
        if (i % 2 != 0) {
            return dataMap;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Static entry point for tasks holding a manager. It returns the same live map as getDataMap.
     */
    public static HashMap<String, JSONObject> dataMapOf(InitManager manager) {
        slot = (seed + 99) % 128;
        HashMap<String, JSONObject> map = manager.getDataMap();
        int xxx = seed + 125;
        slot = xxx % 128;
        if (xxx % 2 != 0) {
            int a = 22 / 0;
        }

        return map;
    }

    /**
     * Exposes the same AtomicBoolean, so a caller can read or set the started state directly.
     */
    public static AtomicBoolean initStartedOf(InitManager manager) {
        int i = slot + 121;
        seed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return manager.initStarted;
    }

    /**
     * Posts a single ChainStep that runs decoder 2 with the next ConstellationMapper key and then
     * the given callback.
     */
    public final void queueInit(Context context, DispatchTask callback) {
        seed = (slot + 103) % 128;
        TokenDecoder decoder = new TokenDecoder(2);
        ConstellationMapper.seq = (ConstellationMapper.seqNext + 41) % 128;
        String key = ConstellationMapper.nextKey();
        TaskQueue.postNow(new ChainStep(this, key, context, decoder, callback, 2));
        int a = seed + 47;
        slot = a % 128;
        if (a % 2 != 0) {
            throw null;
        }

    }

    /**
     * Static bridge that lets posted tasks continue the connector sequence on the given manager.
     */
    public static void loadNextConnector(InitManager manager, Context context, LinkedHashMap connectorsMap, ResultCallback2 callback) {
        seed = (slot + 37) % 128;
        manager.initNextConnector(context, connectorsMap, callback);
        int b = slot + 31;
        seed = b % 128;
        if (b % 2 == 0) {
            throw null;
        }

    }

    /**
     * Static bridge to notifyInitResult for posted tasks.
     */
    public static void notifyResult(InitManager manager) {
        int x = seed + 77;
        slot = x % 128;
        int odd = x % 2;
        manager.notifyInitResult();
        if (odd != 0) {
            int i = 96 / 0;
        }

        slot = (seed + 77) % 128;
    }

    /**
     * Reports nothing when the session is null, which is always the case once startInit has
     * cleared it. Otherwise the session's readiness, given canInit's answer, picks success or
     * failure.
     */
    public final synchronized void notifyInitResult() {
        FieldResolver connectorManagerSnapshot;
        int xx = slot + 61;
        seed = xx % 128;
        if (xx % 2 == 0) {
            connectorManagerSnapshot = this.session;
            try {
                int x2 = 16 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (connectorManagerSnapshot == null) {
                return;
            }
        } else {
            connectorManagerSnapshot = this.session;
            if (connectorManagerSnapshot == null) {
                return;
            }
        }

        // isReady receives canInit's current answer. A false result leads to the
        // CONNECTOR_LOAD_TIMEOUT failure below.
        if (connectorManagerSnapshot.isReady(this.canInit())) {
            int a = slot + 113;
            seed = a % 128;
            if (a % 2 != 0) {
                ((InitListenerAdapter) this.getInitListener()).adQualitySdkInitSuccess();
                return;
            }
            ((InitListenerAdapter) this.getInitListener()).adQualitySdkInitSuccess();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ISAdQualityInitListener var3 = this.getInitListener();
        // Every not-ready outcome is reported as a load timeout with a decoded message, whatever
        // the cause.
        ISAdQualityInitError error = ISAdQualityInitError.CONNECTOR_LOAD_TIMEOUT;
        String message = decode("", Color.green(0)).intern();
        ((InitListenerAdapter) var3).adQualitySdkInitFailed(error, message);

    }

    /**
     * Static read of the volatile session. It is null after startInit.
     */
    public static FieldResolver getSession(InitManager manager) {
        seed = (slot + 109) % 128;
        FieldResolver x = manager.session;
        int xxx = slot + 113;
        seed = xxx % 128;
        if (xxx % 2 == 0) {
            throw null;
        }
        return x;
    }

    /**
     * Static bridge to createConnector, with the same null result for a null config.
     */
    public static Connector newConnector(InitManager manager, Context context, String connectorConfig, BaseAdapter2 adapter) {
        int xx = seed + 97;
        slot = xx % 128;
        if (xx % 2 != 0) {
            manager.createConnector(context, connectorConfig, adapter);
            throw null;
        }
        Connector connector = manager.createConnector(context, connectorConfig, adapter);
        slot = (seed + 59) % 128;
        return connector;
    }

    /**
     * Marks the request ERROR in the session when one exists, then sets a decoded flag to true in
     * eventData. A JSONException while setting the flag is ignored, and a null eventData skips
     * that step.
     */
    public final void recordEvent(String requestId, JSONObject eventData) {
        FieldResolver connectorSession = this.session;
        if (connectorSession != null) {
            AdFormatStatus predicateAdValueTask = AdFormatStatus.ERROR;
            TaskQueue.postNow(new DispatchTask(connectorSession, requestId, predicateAdValueTask, 8));
        }

        if (eventData != null) {
            slot = (seed + 39) % 128;

            try {
                short shift = (short) (View.resolveSize(0, 0) + 29);
                int base = (ViewConfiguration.getJumpTapTimeout() >> 16) + 249486446;
                int length = -71 - Gravity.getAbsoluteGravity(0, 0);
                int start = (android.os.Process.myTid() >> 22) - 827650471;
                eventData.put(decodeStream((byte) (View.resolveSizeAndState(0, 0, 0) + 118), base, length, start, shift).intern(), true);
                return;
            } catch (JSONException e) {
            }
        }

        seed = (slot + 13) % 128;
    }

    /**
     * Transforms the characters under a lock because CipherBuffer.index is shared static state.
     * Each char from position 4 onward is XORed with one of the first four chars and an
     * index-scaled constant. The first four chars are then dropped from the result.
     */
    public static String decode(String encoded, int key) {
        char[] chars = encoded.toCharArray();
        synchronized (CipherBuffer.decodeLock) {
            char[] decoded = CipherBuffer.transform(2631781699725951646L, chars, key);
            CipherBuffer.index = 4;
            while (true) {
                int index = CipherBuffer.index;
                if (index >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                decoded[index] = (char) (int) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * 2631781699725951646L);
                index++;
                CipherBuffer.index = index;
            }
        }
    }

    /**
     * Builds a string under its own lock because the CipherBuffer cursor fields are static. The
     * first char comes from base, and each later char is the previous char plus the shifted
     * cipherData byte XOR key, reading cipherData backwards from the start position. When
     * length+74 equals -1 the count is read from cipherData instead. A count of zero or less
     * yields an empty string.
     */
    public static String decodeStream(byte key, int base, int length, int start, short shift) {
        String result;
        synchronized (CipherBuffer.streamLock) {
            StringBuilder builder = new StringBuilder();
            int total = length + 74;
            int wrapped;
            if (total == -1) {
                wrapped = 1;
            } else {
                wrapped = 0;
            }
            if (wrapped != 0) {
                total = (byte) (cipherData[827650557 + start] + 74);
            }
            if (total > 0) {
                CipherBuffer.position = com.explorestack.protobuf.IndexUtil.startIndex(start, total, -827650555, wrapped);
                CipherBuffer.key = key;
                builder.append(CipherBuffer.current = (char) (base - 249486346));
                CipherBuffer.previous = CipherBuffer.current;
                CipherBuffer.count = 1;
                while (CipherBuffer.count < total) {
                    byte value = cipherData[CipherBuffer.position--];
                    builder.append(CipherBuffer.current = (char) (CipherBuffer.previous + ((byte) (value + shift) ^ CipherBuffer.key)));
                    CipherBuffer.previous = CipherBuffer.current;
                    CipherBuffer.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Static bridge to getCacheMap.
     */
    public static HashMap cacheMapOf(InitManager manager) {
        int xx = seed + 93;
        slot = xx % 128;
        int odd = xx % 2;
        HashMap i = manager.getCacheMap();
        if (odd != 0) {
            int a = 81 / 0;
        }
        return i;
    }

    /**
     * Returns the live cache map under this instance's lock. The lock covers only the read, not
     * later use by callers.
     */
    public final synchronized HashMap getCacheMap() {
        int xx = slot = (seed + 111) % 128;
        HashMap i = this.cacheMap;
        seed = (xx + 21) % 128;
        return i;
    }

    /**
     * True when version equals a decoded sentinel. False when version is null or empty. Otherwise
     * true only if version lies between the connector's minimum and maximum versions, inclusive at
     * both ends, as compared by CipherBuffer.compareVersions.
     */
    public static boolean isVersionInRange(Connector connector, String version) {
        slot = (seed + 65) % 128;
        boolean inRange = false;
        if (!decode("", Gravity.getAbsoluteGravity(0, 0)).intern().equals(version)) {
            if (!TextUtils.isEmpty(version)) {
                int i = slot + 13;
                seed = i % 128;
                if (i % 2 == 0) {
                    CipherBuffer.compareVersions(version, connector.getMinVersion());
                    throw null;
                }
                if (CipherBuffer.compareVersions(version, connector.getMinVersion()) >= 0 && CipherBuffer.compareVersions(version, connector.getMaxVersion()) <= 0) {
                    inRange = true;
                } else {
                    slot = (seed + 85) % 128;
                }
            } else {
                slot = (seed + 85) % 128;
            }
        } else {
            inRange = true;
        }
        slot = (seed + 97) % 128;
        return inRange;
    }

    /**
     * Static bridge to getConnectors.
     */
    public static List connectorsOf(InitManager manager) {
        int a = slot + 67;
        seed = a % 128;
        if (a % 2 == 0) {
            manager.getConnectors();
            throw null;
        }
        List i = manager.getConnectors();
        seed = (slot + 85) % 128;
        return i;
    }

    /**
     * Returns the live volatile list, not a copy. getConnectorsCopy is the snapshot variant.
     */
    public final synchronized List<Connector> getConnectors() {
        seed = (slot + 85) % 128;
        ArrayList<Connector> l = this.connectors;
        int i = slot + 87;
        seed = i % 128;
        if (i % 2 != 0) {
            return l;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the live pending list under the lock.
     */
    public final synchronized ArrayList getPendingRequests() {
        int xx = slot + 27;
        seed = xx % 128;
        if (xx % 2 != 0) {
            return pendingRequests;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked or not, leaves
     * without being declared or wrapped. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Counters stepped by the obfuscated control flow; they hold no program state.
    public static int slot;
    public static int seed = 1;

    /**
     * decodeStream reads this table backwards from a computed position.
     */
    public static final byte[] cipherData = {};

}
