// Stand-in for the minified name androidx.compose.foundation.layout.n: f remembers the measure
// policy of a box that places its children by the alignment (the served BoxKt).
package androidx.compose.foundation.layout;

import androidx.compose.runtime.o;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class n {
    private n() {
    }

    public static MeasurePolicy f(Alignment alignment, o composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, false, composer.a_composer(), changed & 14);
    }
}
