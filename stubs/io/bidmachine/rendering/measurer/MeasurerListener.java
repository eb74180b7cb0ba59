package io.bidmachine.rendering.measurer;

/**
 * Stand-in for BidMachine rendering's playback measurer (viewability measurement is an ad
 * service and is not rebuilt): receives the video's playback events.
 */
public interface MeasurerListener {
    void onStart(float duration, float volume);

    void onFirstQuartile();

    void onMidpoint();

    void onThirdQuartile();

    void onComplete();

    void onPaused();

    void onResumed();

    void onSkipped();

    void onVolumeChanged(float volume);
}
