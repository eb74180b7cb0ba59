/*
 * Abstract type with no members besides one shared Companion instance.
 */
package com.tordato.countryradios.screens.regions;

import org.jetbrains.annotations.NotNull;

public abstract class RegionsBase
{
	@NotNull
	public static final RegionsBaseCompanion Companion = new RegionsBaseCompanion();
}
