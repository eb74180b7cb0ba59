/*
 * Runnable that passes a captured target and a pair of ints to one of three static methods when
 * run, casting the stored Object according to the index. Index 0 goes to
 * VideoPlayerView.applySize, 1 to VastElementView.applyElementSize, and any other index to
 * ViewControllerVast.e.
 */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.video.vast.widget.element.VastElementView;

import net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast;

public final class VideoRenderTask implements Runnable {
    public final int caseIndex;
    /**
     * The target is not type-checked at construction. A target of the wrong type for the index
     * throws ClassCastException only when run is called.
     */
    public final Object target;
    public final int firstArg;
    public final int secondArg;

    public VideoRenderTask(int firstArg, int secondArg, int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                VideoPlayerView.applySize((VideoPlayerView) target, firstArg, secondArg);
                return;
            case 1:
                VastElementView.applyElementSize((VastElementView) target, firstArg, secondArg);
                return;
            default:
                ViewControllerVast.e((ViewControllerVast) target, firstArg, secondArg);
        }
    }
}
