// Stand-in for the minified Compose name androidx.compose.runtime.internal.i: b remembers a
// composable lambda (h) under its key in the composition, as the runtime's rememberComposableLambda
// does: the first pass creates it, later passes hand the remembered one the newest block.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.n;
import androidx.compose.runtime.o;
import androidx.compose.runtime.u;

public final class i {
    private i() {
    }

    public static h b(o composer, int key, Object block) {
        u c = (u) composer;
        c.Y(key);
        Object slot = c.M();
        h lambda;
        if (slot == n.b) {
            lambda = new h(key, true, block);
            c.h0(lambda);
        } else {
            lambda = (h) slot;
            lambda.update(block);
        }
        c.r(false);
        return lambda;
    }
}
