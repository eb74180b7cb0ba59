/*
 * Immutable pairing of a start and an end MediaDao with a duration and a curve value.
 */
package com.garlano.mytunerlib.model;

import androidx.media3.container.o;

import com.garlano.mytunerlib.digits.dao.MediaDao;

public final class Transition {
    public final long durationMs;
    public final MediaDao start;
    public final o buffer;
    public final MediaDao end;
    public final float curve;

    public Transition(MediaDao mediaDao, MediaDao mediaDao2, long j, float f, int i) {
        this.start = mediaDao;
        this.end = mediaDao2;
        this.durationMs = j;
        this.curve = f;
        // A new o is built from i for each Transition rather than passed in.
        this.buffer = new o(i);
    }
}
