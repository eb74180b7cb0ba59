// Stand-in for the IAB Open Measurement SDK (partner build "appodeal", used by BidMachine), which
// no registry serves. No measurement vendor runs here: a session keeps the errors it was sent until
// it is finished.
package com.iab.omid.library.appodeal.adsession;

import java.util.ArrayList;
import java.util.List;

public final class AdSession {
    private final List<String> errors = new ArrayList<>();
    private boolean finished;

    public void finish() {
        finished = true;
    }

    public void error(ErrorType errorType, String message) {
        if (finished) throw new IllegalStateException("AdSession is finished");
        errors.add(errorType + ":" + message);
    }
}
