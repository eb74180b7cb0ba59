/*
 * Sends analytics to a list of AnalyticsListener objects fixed at construction. dispatchEvent
 * hands each event to every listener in list order. The two send methods pass a named property,
 * its boolean value as "true" or "false", and the listener list to d0.c. A static slot holds one
 * shared dispatcher set through setInstance, and formatFractionRange turns a float into a
 * quarter-wide range label.
 */
package com.garlano.ituner.managers.analytics;

import com.garlano.ituner.managers.analytics.events.AnalyticsEvent;

import java.util.Iterator;
import java.util.List;

import timber.log.c;
import timber.log.e;

public final class AnalyticsDispatcher {
    /**
     * The list reference is stored as given, and its iteration order is the order in which
     * dispatchEvent delivers.
     */
    public final List listeners;

    /** The application's dispatcher, handed in by ObfuscatedApplicationBase when it makes it. */
    private static AnalyticsDispatcher instance;

    public AnalyticsDispatcher(List listeners) {
        this.listeners = listeners;
    }

    /**
     * Returns null until setInstance has run.
     */
    public static AnalyticsDispatcher getInstance() {
        return instance;
    }

    public static void setInstance(AnalyticsDispatcher dispatcher) {
        instance = dispatcher;
    }

    public static String formatFractionRange(float f) {
        // For non-negative f, abs is the fractional part and i is the whole part.
        float abs = Math.abs(f % 1.0f);
        int i = (int) (f - abs);
        // Example: f = 2.25 gives abs 0.25 and i 2, which fails this test and matches the next
        // one, giving "2.25 to 2.49".
        if (abs >= 0.0f && abs < 0.25f) {
            return i + ".00 to " + i + ".24";
        } else if (abs >= 0.25f && abs < 0.5f) {
            return i + ".25 to " + i + ".49";
        } else if (abs >= 0.5f && abs < 0.75f) {
            return i + ".50 to " + i + ".74";
        } else if (abs >= 0.75f) {
            return i + ".75 to " + i + ".99";
        } else {
            // Reached only when abs is NaN, which happens for NaN or infinite f, so the label is
            // "NaN" or "Infinity".
            return String.valueOf(f);
        }
    }

    /** The list screens' item events, sent through this dispatcher. */
    public final AnalyticsLogger getLogger() {
        return new AnalyticsLogger(this);
    }

    public final void sendIsPremium(boolean premium) {
        com.moloco.sdk.internal.publisher.d0.c("IS_PREMIUM", String.valueOf(premium), this.listeners);
    }

    public final void sendIsConnectedToAuto(boolean connected) {
        com.moloco.sdk.internal.publisher.d0.c("IS_CONNECTED_TO_AUTO", String.valueOf(connected), this.listeners);
    }

    public final void dispatchEvent(AnalyticsEvent event) {
        c noopLogTree = e.a;
        event.toString();
        noopLogTree.getClass();
        // If a listener throws, the exception leaves the loop and the listeners after it do not
        // get the event.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((AnalyticsListener) it.next()).onEvent(event);
        }
    }
}
