// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession;

import com.iab.omid.library.cloudxio.adsession.media.VastProperties;

public final class AdEvents {
    private final AdSession session;
    private boolean impression;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) throw new IllegalArgumentException("AdSession is null");
        if (session.adEvents != null) throw new IllegalStateException("AdEvents already exists for AdSession");
        session.adEvents = new AdEvents(session);
        return session.adEvents;
    }

    public void impressionOccurred() {
        if (impression) throw new IllegalStateException("Impression already occurred");
        session.record("impression");
        impression = true;
    }

    public void loaded() {
        session.record("loaded");
    }

    public void loaded(VastProperties vastProperties) {
        if (vastProperties == null) throw new IllegalArgumentException("VastProperties is null");
        session.record("loaded:" + vastProperties);
    }
}
