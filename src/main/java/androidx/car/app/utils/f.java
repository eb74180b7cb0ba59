/*
 * A deferred action with no result, implemented by g's failure report.
 */
package androidx.car.app.utils;

public interface f {
    void call();
}
