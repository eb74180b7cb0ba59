// Minified coil.decode.h: the switch map over the scale modes (FILL 1, FIT 2) by ordinal.
package coil.decode;

public final class h {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};

    private h() {
    }
}
