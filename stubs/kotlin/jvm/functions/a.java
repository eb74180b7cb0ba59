// Stand-in for the minified name kotlin.jvm.functions.a: a function of no arguments, handing on to
// the served Function0.
package kotlin.jvm.functions;

public interface a<R> extends Function0<R> {
}
