// Stand-in for the minified name io.bidmachine.media3.common.l0 (BidMachine's media3 copy, not
// served): a group of tracks of the same content; a_3 is how many there are.
package io.bidmachine.media3.common;

public final class l0 {
    public final int a_3;
    private final Object[] formats;

    public l0(Object... formats) {
        this.formats = formats;
        this.a_3 = formats.length;
    }

    public Object a(int index) {
        return formats[index];
    }
}
