// Stand-in for the minified name com.facebook.appevents.ml.b: a tensor of the on-device model, on the
// served MTensor: a the tensor, c its float data (filled in place by the weights reader).
package com.facebook.appevents.ml;

public final class b {
    public final MTensor a;
    public final float[] c;

    public b(int[] shape) {
        this.a = new MTensor(shape);
        this.c = this.a.getData();
    }
}
