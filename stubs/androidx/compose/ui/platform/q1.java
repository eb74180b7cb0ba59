// Stand-in for the minified name androidx.compose.ui.platform.q1: the composition locals of the
// platform (the served CompositionLocalsKt): h the density, n the layout direction, s the view
// configuration.
package androidx.compose.ui.platform;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.p1;

public final class q1 {
    private q1() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final p1 h = new p1((CompositionLocal) CompositionLocalsKt.getLocalDensity());
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final p1 n = new p1((CompositionLocal) CompositionLocalsKt.getLocalLayoutDirection());
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final p1 s = new p1((CompositionLocal) CompositionLocalsKt.getLocalViewConfiguration());
}
