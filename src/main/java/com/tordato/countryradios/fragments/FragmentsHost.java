/*
 * Abstract type holding only one shared static FragmentsCompanion, created at class load.
 */
package com.tordato.countryradios.fragments;

import org.jetbrains.annotations.NotNull;

public abstract class FragmentsHost {
    @NotNull
    public static final FragmentsCompanion Companion = new FragmentsCompanion();
}
