// Stand-in for Meta Audience Network, not served: the media view of a native ad. The
// stand-in plays no media.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    // What CloudX's Meta native ad reads: no media here, so no size, duration or video.
    public int getMediaWidth() {
        return 0;
    }

    public int getMediaHeight() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public boolean isVideoContent() {
        return false;
    }
}
