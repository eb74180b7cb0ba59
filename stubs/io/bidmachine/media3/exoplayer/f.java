// Stand-in for the minified name io.bidmachine.media3.exoplayer.f (BidMachine not served): reads a
// stored setting's value as a given type: k as text, j as an integer, i as a float (null when the
// value is not of that kind). Playback part: built with a kind number (a media request's factory,
// the media service's lambda group, task 17), which it keeps.
package io.bidmachine.media3.exoplayer;

public final class f {
    public final int a;

    public f() {
        this(0);
    }

    public f(int kind) {
        this.a = kind;
    }

    public String k(Object value) {
        return value instanceof String ? (String) value : null;
    }

    public Integer j(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    public Float i(Object value) {
        return value instanceof Float ? (Float) value : null;
    }
}
