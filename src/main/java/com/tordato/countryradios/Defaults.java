package com.tordato.countryradios;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract holder whose only member is the shared companion instance.
 */
public abstract class Defaults {
    @NotNull
    public static final DefaultsCompanion Companion = new DefaultsCompanion();
}
