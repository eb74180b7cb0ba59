/*
 * A record of one fill: the ad unit, its format, and the probe and winner details read from its
 * response.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

data class FillEntry(
    val adUnitId: String,
    val format: PlacementFormat,
    val probesTriggered: List<String>,
    val winnerSourceName: String?,
    val winnerInstanceName: String?,
    val mediationGroupName: String?,
)
