/*
 * Hosts a WebViewShortFormVideoPlayer that fills the whole frame and drives it with script calls.
 * The lifecycle callbacks pause it on stop and tear it down on destroy, the two network callbacks
 * play or pause it, and measuring can size the frame as a 16:9 box.
 */
package com.obrazo.sdk.shortformvideo.player;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.obrazo.sdk.youtube.utils.NetworkReceiver;

public class ShortFormVideoPlayerView extends FrameLayout implements NetworkReceiver.NetworkListener, DefaultLifecycleObserver {

  public final WebViewShortFormVideoPlayer player;

  public ShortFormVideoPlayerView(@NonNull Context context) {
    super(context);
    player = new WebViewShortFormVideoPlayer(context);
    addView(player, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    ));
    new NetworkReceiver(this);
  }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Stopping the lifecycle owner pauses playback but leaves the page loaded.
        player.evaluateScript("pauseVideo();");
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMS = widthMeasureSpec;
        int heightMS = heightMeasureSpec;

        ViewGroup.LayoutParams params = getLayoutParams();
        // When the height wraps its content, derive it from the width at a 16:9 ratio
        if (params.height == LayoutParams.WRAP_CONTENT) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 9 / 16;
            heightMS = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMS, heightMS);
    }

  @Override
  public void playVideo2() {
    player.evaluateScript("playVideo();");
  }

  @Override
  public void pauseVideo2() {
    player.evaluateScript("pauseVideo();");
  }


  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) {
    // The player is detached and emptied before destroy is called, and it must not be used after
    // this.
    removeView(player);
    player.removeAllViews();
    player.destroy();
  }
}
