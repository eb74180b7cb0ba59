/*
 * Holds only a shared instance of an empty companion class.
 */
package io.bidmachine.internal.version;

import org.jetbrains.annotations.NotNull;

public final class VersionInfo {

    @NotNull
    public static final VersionInfoCompanion Companion = new VersionInfoCompanion();
}
