// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// makes the view of a video ad once its player is made; the stand-in SDK shows no ad, so a
// makes none and the listener is told nothing.
package com.smaato.sdk.video.ad;

import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.vast.model.VastScenario;

public class VideoAdViewFactory {
    public interface VideoPlayerListener {
    }

    public static void a(VideoAdViewFactory factory, VideoPlayerListener listener, VastScenario scenario, Either player) {
    }
}
