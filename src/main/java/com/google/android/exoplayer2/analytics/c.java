/*
 * Listener callbacks where five methods default to doing nothing, so an implementer overrides only
 * the ones it needs, while onPlayerError, a and onVideoSizeChanged must be implemented.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.k1;
import com.google.android.exoplayer2.video.n;

public interface c {
  /**
   * d.b calls this with the state and a freshly filled b.
   */
  default void c(k1 state, b events) {
  }

  default void onPositionDiscontinuity(int position) {
  }

  default void d(com.google.android.exoplayer2.decoder.c counters) {
  }

  default void b(androidx.media3.exoplayer.rtsp.reader.g trackInfo) {
  }

  default void e(a eventTime, int index, long time) {
  }

  void onPlayerError(PlaybackException playbackException);

  void a(a eventTime, androidx.media3.exoplayer.rtsp.reader.g mediaLoadData);

  void onVideoSizeChanged(n videoSize);
}
