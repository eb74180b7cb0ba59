// Stand-in for the IAB Open Measurement SDK (partner build "cloudxio"), which no registry serves.
// No measurement vendor runs here: sessions keep their state and the events they were sent.
package com.iab.omid.library.cloudxio.adsession;

import android.view.View;

import com.iab.omid.library.cloudxio.Omid;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here sends anything to a measurement script. Errors and the events recorded through
 * AdEvents go into an in-memory list instead, which getEvents() returns as a copy. The OM SDK's
 * AdSession has no such method.
 */
public final class AdSession {
    final AdSessionConfiguration configuration;
    final AdSessionContext context;
    final List<View> friendlyObstructions = new ArrayList<>();
    final List<String> events = new ArrayList<>();
    View adView;
    boolean started;
    boolean finished;
    AdEvents adEvents;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) throw new IllegalStateException("Method called before OM SDK activation");
        if (configuration == null || context == null) throw new IllegalArgumentException("configuration and context are required");
        return new AdSession(configuration, context);
    }

    public void registerAdView(View adView) {
        if (finished) return;
        if (adView == null) throw new IllegalArgumentException("AdView is null");
        this.adView = adView;
    }

    public void start() {
        if (!finished) started = true;
    }

    public void finish() {
        if (finished) return;
        finished = true;
        adView = null;
        friendlyObstructions.clear();
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("FriendlyObstruction is null");
        if (!friendlyObstructions.contains(view)) friendlyObstructions.add(view);
    }

    public void removeAllFriendlyObstructions() {
        if (!finished) friendlyObstructions.clear();
    }

    public void error(ErrorType errorType, String message) {
        if (finished) throw new IllegalStateException("AdSession is finished");
        events.add("error:" + errorType + ":" + message);
    }

    /** The events sent on this session, in order (a measurement vendor would receive them). */
    public List<String> getEvents() {
        return new ArrayList<>(events);
    }

    void record(String event) {
        if (finished) throw new IllegalStateException("AdSession is finished");
        if (!started && !event.startsWith("loaded")) throw new IllegalStateException("AdSession is not started");
        events.add(event);
    }
}
