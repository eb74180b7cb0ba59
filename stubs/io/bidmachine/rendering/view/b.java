// Minified name io.bidmachine.rendering.view.b (the ad renderer, not served): the when-mapping of
// the privacy sheet action kinds by ordinal: the first opens the text as a link (1), the second
// copies it (2).
package io.bidmachine.rendering.view;

public final class b {
    public static final int[] $EnumSwitchMapping$0 = {1, 2};

    private b() {
    }
}
