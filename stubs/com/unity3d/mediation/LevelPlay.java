// Stand-in for the LevelPlay mediation SDK, not served: keeps the impression data
// listeners handed to it. The app runs no LevelPlay, so no impression reaches them.
package com.unity3d.mediation;

import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LevelPlay {
    private static final CopyOnWriteArrayList<LevelPlayImpressionDataListener> listeners = new CopyOnWriteArrayList<>();

    private LevelPlay() {
    }

    public static void addImpressionDataListener(LevelPlayImpressionDataListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeImpressionDataListener(LevelPlayImpressionDataListener listener) {
        listeners.remove(listener);
    }
}
