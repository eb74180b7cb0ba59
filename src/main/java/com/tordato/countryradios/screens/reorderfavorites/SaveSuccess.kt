package com.tordato.countryradios.screens.reorderfavorites

/**
 * The save (or cancel) finished: the reorder screen closes.
 */
object SaveSuccess : ReorderCallbacks
