// Stand-in for the Ixnedor SDK's video ad details (the ad network is not served): built from the
// video's data or read from the ad's JSON; setup marks them prepared for playback.
package com.ixnedor.sdk.ads.video;

import android.content.res.AssetManager;

import com.ixnedor.sdk.adsbase.VideoConfig;
import com.ixnedor.sdk.internal.InMobiAdapter;
import com.ixnedor.sdk.internal.VideoAdData;

public class VideoAdDetails {
    public VideoAdData videoAdData;
    public transient VideoConfig videoConfig;
    public transient InMobiAdapter tracking;
    public transient boolean prepared;

    public VideoAdDetails(VideoAdData videoAdData, VideoConfig videoConfig, InMobiAdapter tracking,
                          AssetManager assets) {
        this.videoAdData = videoAdData;
        this.videoConfig = videoConfig;
        this.tracking = tracking;
    }

    public void setup() {
        prepared = true;
    }
}
