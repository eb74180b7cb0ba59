/*
 * Bundles a target and two ints so that a size or surface update can run later through the
 * Consumer interface, with the controller or listener arriving as the accept value. The index
 * picks one of three paths. Index 0 casts the target to a VideoPlayerView and 1 casts it to a
 * Surface; both pass it to a VideoPlayerView static method with the controller. Any other index
 * reads the current surface from a SurfaceHolder target and passes it to a surface-changed
 * listener.
 */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {

    public final int caseIndex;
    public final Object target;
    /**
     * Both ints are forwarded unchanged and in this order on every path.
     */
    public final int firstArg;
    public final int secondArg;

    public SurfaceChangeConsumer(int firstArg, int secondArg, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public final void accept(Object value) {
        switch (caseIndex) {
            case 0: {
                VideoPlayerView.applyVideoSize((VideoPlayerView) target, firstArg, secondArg, (VastVideoPlaybackController) value);
                return;
            }
            case 1: {
                VideoPlayerView.applySurfaceSize((Surface) target, firstArg, secondArg, (VastVideoPlaybackController) value);
                return;
            }
            default: {
                // On this path the target must be a SurfaceHolder and the value a listener;
                // otherwise the casts throw ClassCastException.
                final SurfaceHolder holder = (SurfaceHolder) target;
                final VastSurfaceHolder.OnSurfaceChangedListener listener = (VastSurfaceHolder.OnSurfaceChangedListener) value;
                final Surface surface = holder.getSurface();
                // A holder may not have a surface yet. In that case the listener is not called at
                // all, rather than being called with null.
                if (surface != null) {
                    listener.onSurfaceChanged(surface, firstArg, secondArg);
                }
            }
        }
    }
}
