// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession.media;

public final class VastProperties {
    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final Position position;

    private VastProperties(boolean skippable, Float skipOffset, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean autoPlay, Position position) {
        return new VastProperties(true, skipOffset, autoPlay, position);
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        return new VastProperties(false, null, autoPlay, position);
    }

    @Override
    public String toString() {
        return "skippable=" + skippable + (skipOffset != null ? ",skipOffset=" + skipOffset : "") + ",autoPlay=" + autoPlay + ",position=" + position;
    }
}
