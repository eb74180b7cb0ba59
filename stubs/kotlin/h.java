// Stand-in for the minified name kotlin.h: a lazily computed value (the served kotlin.Lazy); getValue
// computes it on first use.
package kotlin;

public interface h extends Lazy<Object> {
    @Override
    Object getValue();
}
