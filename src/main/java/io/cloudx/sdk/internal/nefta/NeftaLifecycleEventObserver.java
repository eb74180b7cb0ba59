/*
 * Forwards every Android lifecycle state change, with its source, its event and the channel field
 * set at construction, to CXNeftaServiceKt$processLifecycleEvents$1.handleStateChanged; the
 * observer keeps no state beyond that channel.
 */
package io.cloudx.sdk.internal.nefta;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.u;

public final class NeftaLifecycleEventObserver implements LifecycleEventObserver {
    public final u channel;

    public NeftaLifecycleEventObserver(u uVar) {
        this.channel = uVar;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        CXNeftaServiceKt$processLifecycleEvents$1.handleStateChanged(this.channel, source, event);
    }
}
