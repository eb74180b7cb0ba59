/*
 * Declares the usage tracker's operations: counters that are incremented and read back, one-way
 * marks such as raterUsed or disableFirstClick paired with a boolean query, and session start and
 * stop calls.
 */
package com.garlano.ituner.usagetracker;

import com.garlano.mytuner.dataprovider.db.objects.Playable;

/**
 * The app's usage counters: sessions, zapping, play time, the rater's state and the first
 * session's properties.
 */
public interface AppUsageTrackerModule {
    void incrementSmartphoneZappingCounter();

    void setLastHeardStation(Playable playable);

    long getSmartphoneZappingCounter();

    void incrementRaterSuccessfulPlayCount();

    int getRaterSuccessfulPlayCount();

    void raterUsed();

    boolean wasRaterUsedBefore();

    void raterDisplayed(int currentSessionCount);

    int getRaterLastDisplayedSession();

    /**
     * Takes seconds, not milliseconds, as Utils.getCurrentTimeInSeconds gives.
     */
    void sessionStarted(long secondsTimestamp);

    void sessionStopped(long secondsTimestamp);

    void raterReceivedStreamError();

    boolean hasRaterReceivedStreamError();

    int getSessionsCount();

    long getSessionStartedTimestamp();

    long getLastExitedAppTimestamp();

    void setFirstSessionProperties(long timestamp, String versionName);

    boolean hasSetFirstSessionProperties();

    long getFirstSessionTimestamp();

    String getFirstSessionVersionName();

    /**
     * Both play times are set together, in seconds: one running total and one for the current
     * session.
     */
    void setPlayTimes(long totalSeconds, long sessionSeconds);

    long getSessionPlayTime();

    long getTotalPlayTime();

    void disableFirstClick();

    boolean hasExecutedFirstClick();
}
