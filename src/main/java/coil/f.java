/*
 * Interface whose only declared member is the constant Companion, bound to the shared e instance.
 */
package coil;

import org.jetbrains.annotations.NotNull;

public interface f
{
    @NotNull
    e Companion = e.a;
}
