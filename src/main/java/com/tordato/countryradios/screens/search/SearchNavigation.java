/*
 * Abstract holder whose only member is a shared NavigationCompanion instance in a static field.
 */
package com.tordato.countryradios.screens.search;

import org.jetbrains.annotations.NotNull;

public abstract class SearchNavigation {
    @NotNull
    public static final NavigationCompanion Companion = new NavigationCompanion();
}
