/*
 * Marks a b1 spec whose a() always reports false, leaving every other member abstract.
 */
package androidx.compose.animation.core;

public interface d1 extends b1 {
    @Override
    default boolean a() {
        return false;
    }
}
