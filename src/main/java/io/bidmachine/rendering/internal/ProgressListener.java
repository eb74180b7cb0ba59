package io.bidmachine.rendering.internal;

/** Told the playback position, the duration and the percent played. */
public interface ProgressListener {
    void onProgress(long currentPosition, long duration, float percent);
}
