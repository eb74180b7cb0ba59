/*
 * Empty class with no fields or methods.
 */
package com.tordato.countryradios.screens.regions.detail;

public final class RegionDetailCompanion
{
}
