/*
 * On finish, builds one EachCoreInfo record per reported SIM subscription and wraps them in an
 * EndCoreResult under the event name END_CORE. When multi-SIM is enabled in the config, every
 * entry of roleHolder.m() is reported; otherwise only the default subscription is reported, and
 * only when it has a TelephonyManager. Each record pairs serialized cell data for that
 * subscription with the network's connectivity, state and subtype and the reporter's status. The
 * result is stored in lastResult and passed to the listener's onResult; the task is then marked
 * FINISHED, and onCompleted receives the same result.
 */
package com.cyleren;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garlano.mytunerlib.core.EventLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class EndCoreSessionState extends MeasurementTask {
    public final String eventName;
    public final EventLink eventLink;
    public final androidx.compose.runtime.internal.b roleHolder;
    public final DefaultProvider defaultProvider;
    public final com.google.android.exoplayer2.analytics.b analyticsStore;
    public final com.google.android.exoplayer2.util.g adSettingsAdapter;
    /**
     * Holds the result of the latest finish call; null until finish has run once.
     */
    public EndCoreResult lastResult;
    public final StatusReporter reporter;

    public EndCoreSessionState(
            EventLink eventLink,
            androidx.compose.runtime.internal.b roleHolder,
            DefaultProvider defaultProvider,
            com.google.android.exoplayer2.analytics.b analyticsStore,
            com.google.android.exoplayer2.util.g adSettingsAdapter,
            StatusReporter statusReporter, com.google.android.exoplayer2.util.h taskParams,
            String taskKey) {
        super(taskParams, taskKey);

        this.eventLink = eventLink;
        this.roleHolder = roleHolder;
        this.defaultProvider = defaultProvider;
        this.analyticsStore = analyticsStore;
        this.adSettingsAdapter = adSettingsAdapter;
        this.reporter = statusReporter;
        this.eventName = "END_CORE";
    }

    @Override
    public final void finish(long taskId, String endpoint, boolean completed) {
        super.finish(taskId, endpoint, completed);
        this.adSettingsAdapter.getClass();
        // One timestamp, taken before the loop, is shared by every record and by the overall
        // result, so all of them carry the same time.
        long currentTimeMillis = System.currentTimeMillis();

        ArrayList arrayList = new ArrayList();

        Map simInfo;
        ConfigState configState = this.configState;
        // configState is read without a null check, so finish requires it to be set; the
        // multiSimEnabled setting picks which subscriptions are reported.
        boolean multiSimEnabled = (configState == null ? null : configState).config.settings.multiSimEnabled;
        androidx.compose.runtime.internal.b roleHolder = this.roleHolder;
        if (multiSimEnabled) {
            simInfo = roleHolder.m();
        } else {
            // Only the default subscription, if it has a telephony manager
            int subscriptionId = ((SubscriptionReader) roleHolder.c_3).defaultSubscriptionId();
            TelephonyManager telephonyManager = (TelephonyManager) roleHolder.m().get(subscriptionId);
            Integer key = subscriptionId;
            // Example: default subscription 3 with a TelephonyManager gives the one-entry map {3 →
            // manager}, so the loop below runs once, with key 3.
            simInfo = telephonyManager != null ? Collections.singletonMap(key, telephonyManager) : kotlin.collections.a0.a;
        }

        Iterator iterator = simInfo.entrySet().iterator();
        while (iterator.hasNext()) {
            int intValue = ((Number) ((Map.Entry) iterator.next()).getKey()).intValue();
            String json;

            // A null CacheManager for this subscription is allowed; it yields an empty json string
            // instead of serialized cell data.
            CacheManager cacheManager = this.defaultProvider.forSubscription(intValue);

            if (cacheManager != null) {
                com.google.android.exoplayer2.analytics.b analyticsStore = this.analyticsStore;
                analyticsStore.getClass();
                CellDataSerializer serializer = new CellDataSerializer(
                        (com.ironsource.adqualitysdk.sdk.i.nb) analyticsStore.a_3,
                        (androidx.appcompat.widget.a) analyticsStore.b_3,
                        cacheManager
                );
                ConfigState configState2 = this.configState;
                if (configState2 == null) {
                    configState2 = null;
                }
                json = serializer.serialize(configState2.config.settings);
            } else {
                json = "";
            }

            long id = id();
            String dataEndpoint = this.dataEndpoint;
            EventLink eventLink = this.eventLink;
            Boolean networkConnected = eventLink.isNetworkConnected();
            String status = this.reporter.status();
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventLink.connectivityManager).getActiveNetworkInfo();
            NetworkInfo.State networkInfoState;
            Integer networkState;
            if (activeNetworkInfo != null && (networkInfoState = activeNetworkInfo.getState()) != null) {
                // The state is recorded as its enum ordinal, e.g. NetworkInfo.State.CONNECTED
                // gives 1; with no active network, or no state, the value is null.
                networkState = networkInfoState.ordinal();
            } else {
                networkState = null;
            }
            Integer networkSubtype = eventLink.networkSubtype();

            EachCoreInfo eachCoreInfo = new EachCoreInfo(
                    id,
                    taskId,
                    this.taskName,
                    this.eventName,
                    dataEndpoint,
                    currentTimeMillis,
                    status,
                    json,
                    networkConnected,
                    networkState,
                    networkSubtype
            );
            arrayList.add(eachCoreInfo);
        }

        // The result repeats the id, taskId, name, endpoint and timestamp of its records; when no
        // subscription was reported, its list is empty.
        EndCoreResult endCoreResult = new EndCoreResult(
                id(),
                taskId,
                this.taskName,
                this.eventName,
                this.dataEndpoint,
                currentTimeMillis,
                arrayList
        );

        // Stored before any callback, so a listener that reads lastResult sees this result.
        this.lastResult = endCoreResult;

        TaskListener taskListener = this.listener;
        if (taskListener != null) {
            taskListener.onResult(this.eventName, endCoreResult);
        }

        // onResult runs before taskId and FINISHED are assigned here, while onCompleted runs after
        // them.
        this.taskId = taskId;
        this.state = TaskState2.FINISHED;
        TaskListener taskListener2 = this.listener;
        if (taskListener2 != null) {
            EndCoreResult endCoreResult2 = this.lastResult;
            // lastResult was just assigned, so onCompleted receives the same non-null result as
            // onResult.
            taskListener2.onCompleted(this.eventName, endCoreResult2 == null ? null : endCoreResult2);
        }
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }
}
