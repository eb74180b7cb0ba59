/*
 * Holds a remotely supplied impression cap for one ad unit or for all of them.
 */
package com.garlano.coreprovider.ads.domain

data class RemoteFrequencyCap(val maxImpressions: Int,
                              val capPeriodValue: Int,
                              val adUnit: String?,
                              val capPeriod: Int,       // 1 = no caps, 2 = minutes, 3 = hours, 4 = days
                              val capAllAdUnits: Boolean
) {

    /**
     * Active only when both counts are positive and capPeriod is not 1, so maxImpressions 5 with
     * capPeriodValue 0 is inactive.
     */
    fun isCapActive() = this.maxImpressions > 0 && this.capPeriodValue > 0 && capPeriod != 1

    companion object
}
