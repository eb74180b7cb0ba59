package io.bidmachine.rendering.measurer;

import android.view.View;

import io.bidmachine.rendering.model.AdException;

/**
 * Stand-in for BidMachine rendering's ad measurer (an ad service, not rebuilt): the view it
 * tracks, the ad's load and its error, besides the playback events.
 */
public interface MeasurerEventSink extends MeasurerListener {
    void trackView(View view);

    void onLoaded(View view);

    void onError(AdException error);
}
