/*
 * Declares two constants: Companion, bound to the shared d, and a, a single c created once when
 * the interface initializes.
 */
package coil;

import org.jetbrains.annotations.NotNull;

public interface g
{
    @NotNull
    d Companion = d.a;

    c a = new c();
}
