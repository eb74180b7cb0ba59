/*
 * Empty class; RegionsBase holds one instance of it as Companion.
 */
package com.tordato.countryradios.screens.regions;

public final class RegionsBaseCompanion
{
}
