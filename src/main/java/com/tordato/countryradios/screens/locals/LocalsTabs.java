/*
 * Abstract class with one static LocalsCompanion instance and no other members.
 */
package com.tordato.countryradios.screens.locals;

import org.jetbrains.annotations.NotNull;

public abstract class LocalsTabs {
    @NotNull
    public static final LocalsCompanion Companion = new LocalsCompanion();
}
