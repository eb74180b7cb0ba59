/*
 * Ad renderer host that wires an ad's service configuration and optional metadata into the objects
 * used while it plays. The constructor creates one scope object and gives it to both the state
 * holder and the focus controller. It builds a tracker from the impression, click and error URLs,
 * and an EventTrackers from the start, progress, complete and close URLs. pause and getState both
 * go through the state holder, while destroy acts on the shared scope before destroying the focus
 * controller.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import android.content.Context;

import androidx.appcompat.widget.w;
import androidx.compose.runtime.snapshots.a0;

import com.moloco.sdk.internal.services.events.EventSink;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ServiceConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.EventTrackers;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.CdnConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.InlineInstallController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.AdModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.AdMetadata;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererHost;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.flow.d1;
import kotlinx.coroutines.flow.i1;
import kotlinx.coroutines.flow.j1;
import kotlinx.coroutines.flow.s1;
import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.p0;
import kotlinx.coroutines.scheduling.e;

public final class InlineDecoder implements AdRendererHost, CompanionRenderer {
    
    public final ServiceConfig config;
    public final io.ktor.http.cio.a scope;
    public final a0 stateHolder;
    public final w tracker;
    public final i1 pending;
    public final i1 buffer;
    public final InlineInstallController installer;
    public final String adUrl;
    public final EventTrackers settings;
    public final androidx.compose.ui.focus.j focusController;

    public InlineDecoder(ServiceConfig config, AdMetadata metadata, int delay, Context context, EventSink sink,
                         CdnConfig cdnConfig, InlineInstallController installer) {
        this.config = config;
        this.installer = installer;
        
        e schedulerDispatcher = p0.a;
        this.scope = e0.b(n.a);
        // delay reaches only the state holder, together with the shared scope.
        this.stateHolder = new a0(this.scope, delay);

        this.tracker = new w(sink,
                org.chromium.support_lib_boundary.util.a.u(config.impressionTrackers),
                org.chromium.support_lib_boundary.util.a.u(config.clickTrackers),
                org.chromium.support_lib_boundary.util.a.u(config.errorTrackers));

        // buffer holds the same object as pending, not a copy, so both fields always refer to one
        // flow.
        this.pending = j1.b(0, 0, 7);
        this.buffer = this.pending;

        this.adUrl = config.adUrl;
        this.settings = new EventTrackers(config.startTrackers, config.progressTrackers, config.completeTrackers,
                config.closeTrackers);

        // A null metadata leaves all four values null. Otherwise the int slot fields are boxed so
        // both cases fit the nullable Integer form.
        AdModel adModel = metadata != null ? metadata.adModel : null;
        Integer adSlot = metadata != null ? Integer.valueOf(metadata.adSlot) : null;
        Integer adSlotSize = metadata != null ? Integer.valueOf(metadata.adSlotSize) : null;
        String cdnHost = metadata != null ? metadata.cdnHost : null;
        
        this.focusController = new androidx.compose.ui.focus.j(adModel, adSlot, adSlotSize, cdnHost,
                this.scope, context, sink, cdnConfig, null, null);
    }

    @Override
    public void destroy() {
        // The scope is handled before the focus controller is destroyed; the controller was given
        // that same scope in the constructor.
        e0.j(this.scope, null);
        this.focusController.destroy();
    }

    @Override
    public void pause() {
        this.stateHolder.i();
    }

    @Override
    public s1 getState() {
        // The state is whatever the holder keeps in d_3, cast to d1 and returned as s1.
        return (d1) this.stateHolder.d_3;
    }
}
