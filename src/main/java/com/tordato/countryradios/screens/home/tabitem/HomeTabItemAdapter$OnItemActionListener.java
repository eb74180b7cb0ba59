/*
 * Empty marker type for item listeners, which the adapter tells apart by type checks.
 */
package com.tordato.countryradios.screens.home.tabitem;

public interface HomeTabItemAdapter$OnItemActionListener {}
