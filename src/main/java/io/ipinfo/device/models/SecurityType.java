/*
 * Abstract base for security kinds; its static Companion maps WifiInfo codes to them.
 */
package io.ipinfo.device.models;

import org.jetbrains.annotations.NotNull;

public abstract class SecurityType {

    @NotNull
    public static final SecurityTypeCompanion Companion = new SecurityTypeCompanion();
}
