/*
 * Mutable holder for one enabled flag, with a static shared MraidCompanion instance.
 */
package io.bidmachine.iab.mraid;

import org.jetbrains.annotations.NotNull;

public final class MraidState {
    @NotNull
    public static final MraidCompanion Companion = new MraidCompanion();
    public boolean enabled;
}
