/*
 * A frame layout that hosts an ExoPlayer PlayerView for the video test and follows its lifecycle
 * owner. onCreate adds the player view and installs a layout listener that records visibility and
 * size. Once ViewStateTracker reports the view as visible with a nonzero size, the listener
 * removes itself, cancels the tracker's timer and runs its callback a single time. configurePlayer
 * must run before setPlaylistAndPlay; otherwise no player is found and an error is logged. The
 * player is released in onDestroy or in onPause, depending on AndroidVersion.isAfter23().
 */
package com.obrazo.sdk.speedtestvideo

import android.content.Context
import android.net.Uri
import android.opengl.GLSurfaceView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes
import com.google.common.collect.ImmutableList

internal class VideoTestView(context: Context) : FrameLayout(context), DefaultLifecycleObserver {
  /**
   * Refreshed on every global layout together with the size fields, and read by
   * ViewStateTracker.isReady.
   */
  var visible: Boolean = false
  var viewWidth: Int = 0
  var viewHeight: Int = 0

  val logger = Logger()

  val playerView = PlayerView(context)

  /**
   * Builds a SimpleExoPlayer with a bandwidth meter and a track selector set to the default
   * parameters for the context, hides the playback controls and attaches the player to playerView.
   */
  fun configurePlayer(context: Context) {
    playerView.useController = false
    val trackSelector = DefaultTrackSelector(
      context, androidx.media3.container.k(100, 250, 250)
    );
    logger.debug("Configuring video view with no constrains for view of size { width = $viewWidth ; height = $viewHeight }")
    trackSelector.setParameters(DefaultTrackSelector.Parameters.getDefaults(context))
    val player = SimpleExoPlayer.Builder(context)
      .setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
      .setTrackSelector(trackSelector)
      .build()
    playerView.player = player
  }

  /**
   * Null until configurePlayer runs and again after a release; the cast throws if playerView holds
   * a player of another type.
   */
  val player: SimpleExoPlayer?
    get() = playerView.player as SimpleExoPlayer?

  override fun onCreate(owner: LifecycleOwner) {
    val tracker = viewStateTracker
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        this@VideoTestView.visible = this@VideoTestView.visibility == View.VISIBLE
        this@VideoTestView.viewWidth = this@VideoTestView.width
        this@VideoTestView.viewHeight = this@VideoTestView.height

        // Until the view is visible with a width and height above zero, every layout only
        // refreshes the fields. The first ready layout then removes the listener and clears the
        // callback, so the callback fires once.
        if (tracker.isReady()) {
          this@VideoTestView.viewTreeObserver.removeOnGlobalLayoutListener(this)
          tracker.timer?.cancel()
          tracker.callback?.invoke()
          tracker.callback = null
        }
      }
    })

    addView(playerView, LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
    ))
  }

  val viewStateTracker: ViewStateTracker = ViewStateTracker()

  /**
   * Holds the timer and callback shared with the layout listener; isReady reads the outer view's
   * fields.
   */
  inner class ViewStateTracker {
    var timer: Timer? = null
    var callback: AttachViewAction? = null

    fun isReady(): Boolean {
      return visible && viewWidth > 0 && viewHeight > 0
    }
  }

  override fun onDestroy(owner: LifecycleOwner) {
    if (AndroidVersion.isAfter23()) {
      playerView.player?.release()
      playerView.player = null
    }

  }

  override fun onPause(owner: LifecycleOwner) {
    // This condition is the opposite of the one in onDestroy, so the player is released in exactly
    // one of the two callbacks.
    if (!AndroidVersion.isAfter23()) {
      playerView.player?.release()
      playerView.player = null
    }

    // Only a GLSurfaceView is paused here and resumed in onResume, following the owner's
    // lifecycle.
    if (playerView.videoSurfaceView is GLSurfaceView) {
      (playerView.videoSurfaceView as GLSurfaceView).onPause()
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    if (playerView.videoSurfaceView is GLSurfaceView) {
      (playerView.videoSurfaceView as GLSurfaceView).onResume()
    }
  }


  /**
   * Replaces the player's items with a single HLS media item built from the playlist url. Setting
   * playWhenReady before prepare makes playback start as soon as preparation completes.
   */
  fun setPlaylistAndPlay(playlist: String) {
    val sideLoadedSubtitles = listOf<MediaItem.SubtitleConfiguration>()
    val adsConfiguration: MediaItem.AdsConfiguration? = null
    val player = playerView.player ?: run {
      logger.error("Oops, could not initialize ExoPlayer, nothing to play/stop.")
      return
    }
    val builder = MediaItem.Builder()
    player.setMediaItems(
      ImmutableList.of(
        builder
          .setMediaId("")
          .setUri(Uri.parse(playlist))
          .setMimeType(MimeTypes.APPLICATION_M3U8)
          .setDrmConfiguration(null)
          .setSubtitleConfigurations(sideLoadedSubtitles)
          .setAdsConfiguration(adsConfiguration)
          .build()
      )
    )
    player.playWhenReady = true
    player.prepare()
  }

}
