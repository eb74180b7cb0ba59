package com.tordato.countryradios.screens.search;

/**
 * The type SearchResultsFragment's Companion is read under besides FragmentCompanion. Declares no
 * members.
 */
public interface SearchResultsCompanion {}
