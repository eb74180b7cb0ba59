/*
 * Carries the exception of a failed favorites save as a ReorderCallbacks outcome.
 */
package com.tordato.countryradios.screens.reorderfavorites

data class SaveError(val throwable: Exception) : ReorderCallbacks
