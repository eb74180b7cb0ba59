/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing;

public final class TooltipParsingUtils {}
