/*
 * Abstract type holding only one shared static ScreensCompanion, created at class load.
 */
package com.tordato.countryradios.fragments;

import org.jetbrains.annotations.NotNull;

public abstract class ScreensHost {
    @NotNull
    public static final ScreensCompanion Companion = new ScreensCompanion();
}
