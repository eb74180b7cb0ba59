package com.tordato.countryradios.screens.reorderfavorites

/**
 * The key source a type-16 ResourceHolder keeps next to its decoder. No caller reads a member of
 * it.
 */
interface KeySource
