/*
 * Supplies a b1 spec for a given android.support.v4.media.i instance, such as those built in a1.
 */
package androidx.compose.animation.core;

public interface i {
    b1 a(android.support.v4.media.i converter);
}
