/*
 * Feeds LevelPlay impression data into the revenue-provider contract. start registers a
 * LevelPlayImpressionListener and records the outcome in stateFlow. getState and getEvents return
 * what the UnityFlowSupplier-backed holders produce, and the state begins at
 * ProviderDefaults.INITIAL_STATE.
 */
package com.moloco.sdk.internal.ilrd.provider;

import android.content.Context;

import com.moloco.sdk.internal.ilrd.RevenueProvider;
import com.moloco.sdk.internal.ilrd.ProviderErrorEvent;
import com.moloco.sdk.internal.ilrd.ProviderReadyEvent;
import com.moloco.sdk.internal.ilrd.ProviderDefaults;
import com.unity3d.mediation.LevelPlay;

import kotlin.Unit;
import kotlin.o;
import kotlin.s;

import kotlinx.coroutines.flow.f1;
import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.s1;
import kotlinx.coroutines.flow.u1;

public final class UnityRevenueProvider implements RevenueProvider {
    public final Context context;
    public final s stateHolder;
    public final s eventsHolder;
    public final u1 stateFlow;
    public final i1 eventFlow;

    /**
     * The suppliers exist before the flow fields are set and read them only on invoke, so the
     * holders must not be read during construction.
     */
    public UnityRevenueProvider(Context context) {
        this.context = context;
        UnityFlowSupplier stateSupplier = new UnityFlowSupplier(this, 0);
        this.stateHolder = new s(stateSupplier);
        UnityFlowSupplier eventsSupplier = new UnityFlowSupplier(this, 1);
        this.eventsHolder = new s(eventsSupplier);
        this.stateFlow = j1.c(ProviderDefaults.INITIAL_STATE);
        this.eventFlow = j1.b(0, 0, 7);
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final int getSourceId() {
        // Source id 2 separates this provider from the AppLovin one, which returns 1.
        return 2;
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final synchronized Object start() {
        Object subscribeToLevelPlay;
        subscribeToLevelPlay = subscribeToLevelPlay();
        Throwable error = kotlin.p_2.a(subscribeToLevelPlay);
        if (error != null) {
            u1 state = this.stateFlow;
            state.k(null, new ProviderErrorEvent(error.toString()));
        }
        // Anything other than an o means the listener was added, so only one of the two updates
        // fires per call.
        if (!(subscribeToLevelPlay instanceof o)) {
            u1 state = this.stateFlow;
            ProviderReadyEvent providerReadyEvent = ProviderReadyEvent.INSTANCE;
            state.k(null, providerReadyEvent);
        }
        return subscribeToLevelPlay;
    }

    /**
     * Static because it uses no instance state. Any throwable, a missing class included, is
     * returned as an o rather than thrown.
     */
    public static Object subscribeToLevelPlay() {
        Unit unit = Unit.INSTANCE;
        try {
            // Both LevelPlay classes must be present before the listener is registered
            Class.forName("com.unity3d.mediation.LevelPlay");
            Class.forName("com.unity3d.mediation.impression.LevelPlayImpressionData");
            LevelPlay.addImpressionDataListener(new LevelPlayImpressionListener());
            return unit;
        } catch (Throwable th) {
            return new o(th);
        }
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final f1 getEvents() {
        return (f1) this.eventsHolder.getValue();
    }

    @Override // com.moloco.sdk.internal.ilrd.RevenueProvider
    public final s1 getState() {
        return (s1) this.stateHolder.getValue();
    }
}
