/*
 * Declares an empty interface with no methods or constants.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing;

public interface TooltipParseResult {}
