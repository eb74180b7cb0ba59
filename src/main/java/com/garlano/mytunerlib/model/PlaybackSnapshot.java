/*
 * Immutable record of nine playback values, assigned once by the constructor.
 */
package com.garlano.mytunerlib.model;

public final class PlaybackSnapshot {
    public final long durationMs;
    public final double gain;
    public final float fadeLevel;
    public final double rate;
    public final double pan;
    public final long timestampMs;
    public final double tempo;
    public final long positionMs;
    public final double pitch;

    /**
     * Arguments run gain, pan, pitch, tempo, rate, durationMs, positionMs, fadeLevel, timestampMs,
     * which is not the field order. Swapped doubles or longs still compile.
     */
    public PlaybackSnapshot(double d, double d2, double d3, double d4, double d5, long j, long j2, float f, long j3) {
        this.gain = d;
        this.pan = d2;
        this.pitch = d3;
        this.tempo = d4;
        this.rate = d5;
        this.durationMs = j;
        this.positionMs = j2;
        this.fadeLevel = f;
        this.timestampMs = j3;
    }
}
