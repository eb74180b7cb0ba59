// Stand-in for the minified name androidx.compose.material.ripple.q: a(color, composer, changed,
// defaults) gives the press indication that a clickable draws; here the composition's own
// indication (the served LocalIndication), whatever colour is asked.
package androidx.compose.material.ripple;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.runtime.o;

public final class q {
    private q() {
    }

    public static Indication a(long color, o composer, int changed, int defaults) {
        return composer.a_composer().consume(IndicationKt.getLocalIndication());
    }
}
