// Stand-in for the minified name io.bidmachine.media3.exoplayer.f (BidMachine not served): reads a
// stored setting's value as a given type: k as text, j as an integer, i as a float (null when the
// value is not of that kind).
package io.bidmachine.media3.exoplayer;

public final class f {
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
