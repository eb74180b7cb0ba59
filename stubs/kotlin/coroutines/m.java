// Stand-in for the minified name kotlin.coroutines.m: m.a is the empty coroutine context, the
// served EmptyCoroutineContext.
package kotlin.coroutines;

public final class m {
    public static final l a = l.of(EmptyCoroutineContext.INSTANCE);

    private m() {
    }
}
