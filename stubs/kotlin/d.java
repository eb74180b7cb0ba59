// Stand-in for the minified name kotlin.d: a function object's common type (kotlin.Function), under
// which the nearby scanner keeps its result callback (a ThunkFunction).
package kotlin;

public interface d<R> extends Function<R> {
}
