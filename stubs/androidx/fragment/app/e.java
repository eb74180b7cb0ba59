// Stand-in for the minified name androidx.fragment.app.e: the animation info of a fragment operation's
// special effect (androidx.car.app.utils.c kind 2 hands it back once the view's transition ends): c
// its effect, whose a is the operation; c(info) on the operation marks that info's effect complete.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class e {
    public final Effect c;

    public e(Effect effect) {
        this.c = effect;
    }

    public static class Effect {
        public final Operation a;

        public Effect(Operation operation) {
            this.a = operation;
        }
    }

    public static class Operation {
        public final Set<e> pending = new HashSet<>();

        public void c(e info) {
            pending.remove(info);
        }
    }
}
