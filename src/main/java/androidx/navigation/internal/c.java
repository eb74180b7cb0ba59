/*
 * Exposes a single b instance, created when c initializes, as Companion.
 */
package androidx.navigation.internal;

import org.jetbrains.annotations.NotNull;

public abstract class c {
  public static final @NotNull b Companion = new b();
}
