/*
 * A deferred call that returns a result, run by kind 0 of c.
 */
package androidx.car.app.utils;

public interface e {
    Object a();
}
