// Stand-in for the minified name androidx.compose.runtime.g2: the restart scope that u.t() (end of a
// restart group) hands back. The caller stores in d the block that composes the group again; the
// served scope runs it when the group recomposes.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g2 {
    public Function2<? super o, ? super Integer, Unit> d;

    g2(ScopeUpdateScope scope) {
        scope.updateScope((composer, changed) -> {
            Function2<? super o, ? super Integer, Unit> block = d;
            if (block != null) {
                block.invoke(new u(composer), changed);
            }
            return Unit.INSTANCE;
        });
    }
}
