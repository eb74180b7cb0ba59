// Stand-in for the minified name kotlin.coroutines.i: a(element, context) is the element joined with
// the context, handing on to the served CoroutineContext.plus.
package kotlin.coroutines;

public final class i {
    private i() {
    }

    public static l a(CoroutineContext element, CoroutineContext context) {
        return l.of(element.plus(context));
    }
}
