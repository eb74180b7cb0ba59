package com.cyleren;

/**
 * One traffic sample of a video test: a the bytes received and sent since the sampling began,
 * b when it was taken (uptime ms since the collector's start).
 */
public class TrafficSample {
    public final androidx.media3.exoplayer.video.s a;
    public final long b;

    public TrafficSample(androidx.media3.exoplayer.video.s a, long b) {
        this.a = a;
        this.b = b;
    }
}
