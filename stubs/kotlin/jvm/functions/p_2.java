// Stand-in for the minified name kotlin.jvm.functions.p_2: a function of two arguments (a suspend
// block takes its receiver and continuation), handing on to the served Function2.
package kotlin.jvm.functions;

public interface p_2<P1, P2, R> extends Function2<P1, P2, R> {
}
