/*
 * Interface that declares no methods.
 */
package com.tordato.countryradios.screens.reorderfavorites;

public interface ReorderCallbacks
{
}
