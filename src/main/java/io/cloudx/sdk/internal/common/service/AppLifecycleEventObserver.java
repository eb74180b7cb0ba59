/*
 * Bridges Android lifecycle callbacks to a shared handler: every state change is handed, with its
 * source, its event and the channel field set at construction, to handleStateChanged in
 * AppLifecycleEventsKt$processLifecycleEvents$1.
 */
package io.cloudx.sdk.internal.common.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.channels.u;

public final class AppLifecycleEventObserver implements LifecycleEventObserver {
    public final u channel;

    public AppLifecycleEventObserver(u uVar) {
        this.channel = uVar;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        AppLifecycleEventsKt$processLifecycleEvents$1.handleStateChanged(this.channel, source, event);
    }
}
