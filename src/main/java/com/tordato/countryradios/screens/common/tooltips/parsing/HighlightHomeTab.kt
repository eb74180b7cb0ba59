/*
 * Home tab tooltip target, matched by key, name or position.
 */
package com.tordato.countryradios.screens.common.tooltips.parsing

data class HighlightHomeTab(
    val tabKey: String?,
    val tabName: String?,
    val tabPosition: Int?
): TooltipParseResult {
    companion object
}
