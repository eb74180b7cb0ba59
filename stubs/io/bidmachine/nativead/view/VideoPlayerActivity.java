// Stand-in for BidMachine's full-screen native video player (BidMachine not served): plays the
// file "io.bidmachine.fileUri" from "io.bidmachine.seekTo"; a_3 is the position it plays from.
package io.bidmachine.nativead.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.VideoView;

public class VideoPlayerActivity extends Activity {
    public int a_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("io.bidmachine.fileUri");
        a_3 = getIntent().getIntExtra("io.bidmachine.seekTo", 0);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.seekTo(a_3);
            videoView.start();
        }
    }
}
