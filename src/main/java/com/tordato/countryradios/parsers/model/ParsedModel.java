package com.tordato.countryradios.parsers.model;

/**
 * Marker interface for parsed model types.
 */
public interface ParsedModel {}
