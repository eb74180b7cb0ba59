package com.cyleren;

import java.util.ArrayList;

/**
 * Mutable settings for a speed test. Unset fields keep Java defaults of 0, false or null.
 */
public final class SpeedTestConfig {
    /**
     * Read in kB and multiplied by 1000 by the task. A value of 0 disables the matching data
     * limit.
     */
    public long downloadThresholdKb;
    public long uploadThresholdKb;
    public int pingIntervalMs;
    public int pingCount;
    public int pingRetries;
    public int latencyThreshold;
    public long downloadSampleCount;
    public long uploadSampleCount;
    public int connectTimeoutMs;
    public int downloadDurationSeconds;
    public int downloadSizeKb;
    public int packetSize;
    public int bufferSize;
    public int downloadThreadCount;
    public int uploadDurationSeconds;
    public int uploadSizeKb;
    public int downloadChunkCount;
    public ArrayList downloadUrls;
    public boolean enableUpload;
    public int downloadDelayMs;
    public int uploadDelayMs;
    public int uploadChunkCount;
    public long maxBytes;
    public int uploadThreadCount;
    public boolean useHttps;
    public ArrayList serverUrls;
    public ArrayList serverList;
    public ServerSelector serverSelector;
    public int threadCount;
    public int jitterThreshold;
    public int packetLossThreshold;
    public int minSamples;
    public int maxSamples;
    public int sampleIntervalMs;
}
