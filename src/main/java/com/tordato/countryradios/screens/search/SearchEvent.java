/*
 * Marker type for search screen events such as ShowMoreResults; it declares no members.
 */
package com.tordato.countryradios.screens.search;

public interface SearchEvent {}
