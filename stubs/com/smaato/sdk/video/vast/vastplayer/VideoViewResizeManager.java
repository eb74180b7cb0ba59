// Stand-in for the Smaato SDK's video view resize manager (the ad SDK is not served):
// sizes the player view to the video's aspect ratio within the space its parent gives it.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;
import android.view.ViewGroup;

public final class VideoViewResizeManager {
    public void resizeToVideo(View view, int videoWidth, int videoHeight) {
        final View parent = (View) view.getParent();
        if (parent == null || videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        final float scale = Math.min(parent.getWidth() / (float) videoWidth, parent.getHeight() / (float) videoHeight);
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = Math.round(videoWidth * scale);
        params.height = Math.round(videoHeight * scale);
        view.setLayoutParams(params);
    }
}
