package com.tordato.countryradios.base.adapters.utils;

/**
 * Marker interface.
 */
public interface AdapterMarker {
}
