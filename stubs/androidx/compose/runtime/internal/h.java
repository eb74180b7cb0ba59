// Stand-in for the minified Compose name androidx.compose.runtime.internal.h: a composable lambda
// (the runtime's ComposableLambdaImpl, whose served class is not public API). Its block takes the
// lambda's arguments, then the composer and the change flags; each call runs the block in a restart
// group under the lambda's key, and the group's scope runs it again with the same arguments when it
// recomposes. A served composer handed in (a ComposeView's content) is wrapped in u. i.b remembers one
// in the composition and hands it the newest block.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.g2;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h implements Function2, Function3, Function4, Function5 {
    public final int key;
    public final boolean tracked;
    private Object block;

    public h(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    /** Hands the lambda a new block (a remembered lambda whose caller composed again). */
    public void update(Object block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run(new Object[] {composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return run(new Object[] {p1, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return run(new Object[] {p1, p2, composer, changed});
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return run(new Object[] {p1, p2, p3, composer, changed});
    }

    private Object run(Object[] args) {
        int at = args.length - 2;
        u composer = args[at] instanceof u ? (u) args[at] : new u((Composer) args[at]);
        args[at] = composer;
        composer.Z(key);
        Object result;
        switch (args.length) {
            case 2:
                result = ((Function2) block).invoke(args[0], args[1]);
                break;
            case 3:
                result = ((Function3) block).invoke(args[0], args[1], args[2]);
                break;
            case 4:
                result = ((Function4) block).invoke(args[0], args[1], args[2], args[3]);
                break;
            default:
                result = ((Function5) block).invoke(args[0], args[1], args[2], args[3], args[4]);
                break;
        }
        g2 scope = composer.t();
        if (scope != null) {
            scope.d = (again, flags) -> {
                Object[] next = args.clone();
                next[at] = again;
                next[at + 1] = flags;
                run(next);
                return Unit.INSTANCE;
            };
        }
        return result;
    }
}
