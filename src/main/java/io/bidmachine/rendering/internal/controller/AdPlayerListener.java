/*
 * Bridges media player events to the rest of the ad: mute and unmute become cast manager requests
 * carrying the resource id, while pause and resume are forwarded to the owning ElementController's
 * current RouteRequest.
 */
package io.bidmachine.rendering.internal.controller;

import com.garlano.ituner.media.player.cast.CastManager;

import io.bidmachine.rendering.internal.BaseMediaListener;
import io.bidmachine.rendering.model.RenderModel;

public final class AdPlayerListener extends BaseMediaListener {

    public final ElementController owner;

    public AdPlayerListener(ElementController owner, CastManager castManager) {
        super(castManager);
        this.owner = owner;
    }

    @Override
    public final void onUnmute(Integer resourceId) {
        castManager.launchRequest(RenderModel.OnUnMute, new Object[]{resourceId});
    }

    @Override
    public final void onMute(Integer resourceId) {
        castManager.launchRequest(RenderModel.OnMute, new Object[]{resourceId});
    }

    @Override
    public final void onResume() {
        // The field is read once into a local, so the null check and the call see the same
        // listener even if the owner replaces it meanwhile.
        RouteRequest requestListener = owner.requestListener;
        if (requestListener != null) {
            requestListener.resume();
        }
    }

    @Override
    public final void onPause() {
        RouteRequest requestListener = owner.requestListener;
        if (requestListener != null) {
            requestListener.pause();
        }
    }

    @Override
    public final String getTag() {
        return (String) castManager.streamUrl;
    }
}
