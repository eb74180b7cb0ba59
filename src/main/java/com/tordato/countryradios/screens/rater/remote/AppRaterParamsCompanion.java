/*
 * Empty class with no members; AppRaterParams keeps one shared instance of it in Companion.
 */
package com.tordato.countryradios.screens.rater.remote;

public final class AppRaterParamsCompanion
{
}
