// Stand-in for the minified name kotlin.jvm.functions.l: a function of one argument, handing on to
// the served Function1.
package kotlin.jvm.functions;

public interface l<P1, R> extends Function1<P1, R> {
}
