// Stand-in for the minified name androidx.arch.core.util.a: a function from one value to another
// (apply), the served androidx.arch.core.util.Function.
package androidx.arch.core.util;

public interface a extends Function<Object, Object> {
}
