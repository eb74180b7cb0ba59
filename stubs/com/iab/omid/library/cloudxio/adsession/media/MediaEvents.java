// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession.media;

import com.iab.omid.library.cloudxio.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The OM SDK throws unless the session has a native media-events owner, has not started, and has
 * no MediaEvents yet. This stub only rejects a null session. It also adds every event to a private
 * list that nothing reads, rather than sending it through the session.
 */
public final class MediaEvents {
    private final List<String> events = new ArrayList<>();

    private MediaEvents() {}

    public static MediaEvents createMediaEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("AdSession is null");
        return new MediaEvents();
    }

    public void start(float duration, float mediaPlayerVolume) {
        if (duration <= 0) throw new IllegalArgumentException("Invalid Media duration");
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        events.add("start");
    }

    public void firstQuartile() { events.add("firstQuartile"); }

    public void midpoint() { events.add("midpoint"); }

    public void thirdQuartile() { events.add("thirdQuartile"); }

    public void complete() { events.add("complete"); }

    public void pause() { events.add("pause"); }

    public void resume() { events.add("resume"); }

    public void bufferStart() { events.add("bufferStart"); }

    public void bufferFinish() { events.add("bufferFinish"); }

    public void skipped() { events.add("skipped"); }

    public void volumeChange(float mediaPlayerVolume) {
        if (mediaPlayerVolume < 0 || mediaPlayerVolume > 1) throw new IllegalArgumentException("Invalid Media volume");
        events.add("volumeChange");
    }

    public void playerStateChange(PlayerState playerState) {
        if (playerState == null) throw new IllegalArgumentException("PlayerState is null");
        events.add("playerStateChange:" + playerState);
    }

    public void adUserInteraction(InteractionType interactionType) {
        if (interactionType == null) throw new IllegalArgumentException("InteractionType is null");
        events.add("adUserInteraction:" + interactionType);
    }
}
