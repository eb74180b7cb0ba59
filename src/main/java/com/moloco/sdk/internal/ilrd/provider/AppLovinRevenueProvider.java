/*
 * Connects AppLovin's communicator to the revenue-provider contract. start subscribes an
 * AppLovinRevenueSubscriber, which receives this provider, to the "max_revenue_events" topic and
 * reports the outcome through stateFlow. getState and getEvents return what the
 * AppLovinFlowSupplier-backed holders produce. stateFlow starts at ProviderDefaults.INITIAL_STATE.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.moloco.sdk.internal.ilrd.ProviderDefaults;
import com.moloco.sdk.internal.ilrd.ProviderErrorEvent;
import com.moloco.sdk.internal.ilrd.ProviderReadyEvent;
import com.moloco.sdk.internal.ilrd.RevenueProvider;

import kotlin.Unit;
import kotlin.o;
import kotlin.s;

import kotlinx.coroutines.flow.f1;
import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.s1;
import kotlinx.coroutines.flow.u1;

public final class AppLovinRevenueProvider implements RevenueProvider {
    public final Context context;
    public final io.ktor.http.cio.a cioEngine;
    public final s stateHolder;
    public final s eventsHolder;
    public final u1 stateFlow;
    public final i1 eventFlow;

    /**
     * Both suppliers are created before stateFlow and eventFlow are assigned and read those fields
     * only when invoked, so neither holder may be read until this constructor returns.
     */
    public AppLovinRevenueProvider(Context context, io.ktor.http.cio.a cioEngine) {
        this.context = context;
        this.cioEngine = cioEngine;
        AppLovinFlowSupplier flowSupplier = new AppLovinFlowSupplier(this, 0);
        this.stateHolder = new s(flowSupplier);
        AppLovinFlowSupplier eventsSupplier = new AppLovinFlowSupplier(this, 1);
        this.eventsHolder = new s(eventsSupplier);
        this.stateFlow = j1.c(ProviderDefaults.INITIAL_STATE);
        this.eventFlow = j1.b(0, 0, 7);
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final int getSourceId() {
        // Source id 1 tells this provider apart from the Unity one, which returns 2.
        return 1;
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final synchronized Object start() {
        Object subscribeResult = subscribeToCommunicator();
        Throwable error = kotlin.p_2.a(subscribeResult);
        if (error != null) {
            u1 state = this.stateFlow;
            ProviderErrorEvent errorEvent = new ProviderErrorEvent(error.toString());
            state.k(null, errorEvent);
        }
        // A result that is not an o means the subscription went through, so each call sends
        // exactly one of the two state updates.
        if (!(subscribeResult instanceof o)) {
            u1 state = this.stateFlow;
            ProviderReadyEvent providerReadyEvent = ProviderReadyEvent.INSTANCE;
            state.k(null, providerReadyEvent);
        }
        return subscribeResult;
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final f1 getEvents() {
        return (f1) this.eventsHolder.getValue();
    }

    /**
     * Returns Unit once the subscriber is registered, or an o wrapping whatever was thrown while
     * locating the communicator.
     */
    public final Object subscribeToCommunicator() {
        Object instance;
        try {
            // Touching the message class throws when the AppLovin SDK is missing
            int messageType = AppLovinCommunicatorMessage.b;
            try {
                // The no-argument getInstance is tried first, and the context-taking overload only
                // if it throws.
                instance = AppLovinCommunicator.getInstance();
            } catch (Throwable th) {
                // If this fallback also throws, the outer catch turns the throwable into a failure
                // result.
                instance = AppLovinCommunicator.getInstance(this.context);
            }
        } catch (Throwable th) {
            instance = new o(th);
        }
        Throwable error = kotlin.p_2.a(instance);
        if (error == null) {
            ((AppLovinCommunicator) instance).subscribe(new AppLovinRevenueSubscriber(this), "max_revenue_events");
            return Unit.INSTANCE;
        }
        return new o(error);
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final s1 getState() {
        return (s1) this.stateHolder.getValue();
    }
}
