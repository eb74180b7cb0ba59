package com.cyleren;

/**
 * A small holder the SDK's merged code builds: one value and the kind of holder it is (13: the
 * audio output device of a stream's attributes).
 */
public class ErrorListener {
    public final Object a;
    public final int kind;

    public ErrorListener(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
