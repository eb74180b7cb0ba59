/*
 * Picks curve-fit coefficients for the running Android device and provides a shared distance
 * calculator built from them. The device's Build fields are wrapped in a DistanceModel with zero
 * coefficients. That model is scored against each entry of a fixed table with matchScore. The
 * highest-scoring entry builds a CurveFittedDistanceCalculator, or the default is used when
 * nothing scores above zero. getDistanceCalculatorInstance caches that calculator on the first
 * call, so the selection runs once.
 */
package io.vallelin.beacons.parsing.distance

import android.os.Build
import com.google.gson.annotations.SerializedName
import io.vallelin.beacons.parsing.logging.LogManager

/**
 * Device description with the curve-fit coefficients used to build a [DistanceCalculator].
 */
data class DistanceModel(
        @field:SerializedName("default") val default: Boolean,
        @field:SerializedName("coefficient3") val coefficient3: Double,
        @field:SerializedName("build_number") val buildNumber: String,
        @field:SerializedName("coefficient2") val coefficient2: Double,
        @field:SerializedName("model") val model: String,
        @field:SerializedName("coefficient1") val coefficient1: Double,
        @field:SerializedName("version") val version: String,
        @field:SerializedName("manufacturer") val manufacturer: String
) {

    companion object {

        @Volatile private var DISTANCE_CALCULATOR_INSTANCE: DistanceCalculator? = null

        val TAG = "DistanceModel"

        private val bestDistanceModelForCurrentDevice: DistanceModel
            get() {
                val thisDevice = thisDevice()
                // Starting from the default with score 0 means a device whose manufacturer matches
                // no entry gets the default coefficients.
                var model = defaultModel()
                var score = 0

                for (candidateDevice in models()) {
                    val candidateScore = candidateDevice.matchScore(thisDevice)
                    // Only a strictly greater score replaces the current choice, so on a tie the
                    // earlier entry in models() wins.
                    if (candidateScore > score) {
                        score = candidateScore
                        model = candidateDevice
                    }
                }
                return model
            }

        /**
         * Reruns the match and builds a new calculator on every read;
         * getDistanceCalculatorInstance is the cached route.
         */
        val bestDistanceCalculatorForCurrentDevice: DistanceCalculator
            get() = bestDistanceModelForCurrentDevice.distanceCalculator()

        /**
         * RETURNS: Version, Build Number, and Model, Manufacturer of current device.
         *
         * @return [DistanceModel] (version, build number, model, manufacturer)
         */
        private fun thisDevice(): DistanceModel {
            // The coefficients are zero because matchScore compares only manufacturer, model,
            // build number and version.
            return DistanceModel(default = false, coefficient3 = 0.0,
                    buildNumber = Build.ID, coefficient2 = 0.0,
                    model = Build.MODEL, coefficient1 = 0.0,
                    version = Build.VERSION.RELEASE, manufacturer = Build.MANUFACTURER)
        }

        /**
         * RETURNS: Default [DistanceModel]
         *
         * @return [DistanceModel]
         */
        private fun defaultModel(): DistanceModel {
            return DistanceModel(default = true, coefficient3 = 0.54992,
                    buildNumber = "LPV79", coefficient2 = 6.9476,
                    model = "Nexus 5", coefficient1 = 0.42093,
                    version = "4.4.2", manufacturer = "LGE")
        }

        private fun models(): List<DistanceModel> {
            // Rebuilt on each call; the first entry equals defaultModel(), so a device that
            // matches it is scored like any other entry.
            return listOf(
                    defaultModel(),
                    DistanceModel(default = false, coefficient3 = 0.54992,
                            buildNumber = "KOT49H", coefficient2 = 6.9476,
                            model = "Nexus 4", coefficient1 = 0.42093,
                            version = "4.4.2", manufacturer = "LGE"),
                    DistanceModel(default = false, coefficient3 = 0.0,
                            buildNumber = "LXG22.67-7.1", coefficient2 = 6.170094565,
                            model = "Moto X Pro", coefficient1 = 0.9401940951,
                            version = "5.0.2", manufacturer = "XT1115"),
                    DistanceModel(default = false, coefficient3 = -0.453245190,
                            buildNumber = "MPE24.49-18", coefficient2 = 8.235367435,
                            model = "XT1092", coefficient1 = 0.1862616782,
                            version = "6.0", manufacturer = "Motorola")
            )
        }

        @JvmStatic
        fun getDistanceCalculatorInstance(): DistanceCalculator {
            // The unlocked read serves calls after the first; the second read inside synchronized
            // keeps two threads that both saw null from each running initialize.
            return DISTANCE_CALCULATOR_INSTANCE ?: synchronized(this) {
                DISTANCE_CALCULATOR_INSTANCE ?: initialize().also { DISTANCE_CALCULATOR_INSTANCE = it }
            }
        }

        private fun initialize(): DistanceCalculator {
            return DistanceModel.bestDistanceCalculatorForCurrentDevice
        }
    }

    fun distanceCalculator(): DistanceCalculator {
        // The coefficients are passed in 1, 2, 3 order to the calculator's constructor.
        return CurveFittedDistanceCalculator(this.coefficient1,
                this.coefficient2, this.coefficient3)
    }

    /**
     * Increase match score by one for each of `manufacturer`, `model`, `buildNumber` and
     * `version` that match the other, stopping at the first one that doesn't.
     *
     * Returns an integer between 0-4.
     */
    fun matchScore(otherModel: DistanceModel): Int {
        var accum = 0
        // Manufacturer is compared ignoring case; the later fields use exact, case-sensitive
        // equality.
        if (this.manufacturer.equals(otherModel.manufacturer, ignoreCase = true)) {
            accum++
        }
        // Each step requires all earlier fields to have matched. Same manufacturer and model with
        // a different build number gives 2, even when the versions match.
        if (accum == 1 && this.model == otherModel.model) {
            accum++
        }
        if (accum == 2 && this.buildNumber == otherModel.buildNumber) {
            accum++
        }
        if (accum == 3 && this.version == otherModel.version) {
            accum++
        }
        // Logged once for each candidate every time a best model is chosen.
        LogManager.d(TAG, "Score is %s for %s compared to %s", accum, this.toString(), otherModel)
        return accum
    }
}
