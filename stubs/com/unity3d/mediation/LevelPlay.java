// Stand-in (ironsource part) for LevelPlay's LevelPlay (an ad network's SDK, not served here), as
// the ad quality SDK reaches it: it keeps the impression data listeners added to it.
package com.unity3d.mediation;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LevelPlay {
    private static final List<LevelPlayImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    private LevelPlay() {
    }

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }
}
