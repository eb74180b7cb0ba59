package com.ixdatra.adapters.quabebex

import android.app.Activity
import android.content.Context
import com.quabebex.client.TgSdkLocationTrigger
import com.quabebex.client.TgSdkMeasurementManager
import com.ixdatra.IxdatraLog
import com.ixdatra.lifecycle.ActivityLifecycle
import com.ixdatra.lifecycle.ProcessLifecycle
import com.ixdatra.models.Extras
import com.ixdatra.partners.ConsentPartnerAdapter

class QuabebexAdapter : ConsentPartnerAdapter(
    "quabebex", "Quabebex", "3.0.1.1756.1.2"
) {
    private var measureOnce: Boolean? = null
    private var measured = false
    private var trigger: TgSdkLocationTrigger? = null

    override val consentConfig: QuabebexConsent = QuabebexConsent

    private val activityListener = object : ActivityLifecycle.Listener {
        override fun onResume(activity: Activity) {
            executeMeasurement(activity)
        }
    }

    /**
     * Verifies requirements and executes a measurement with the Quabebex SDK. Returns a Boolean
     * value indicating whether the SDK was asked to perform a measurement. Returns false if the
     * requirements are not met or the measurement could not be started.
     */
    @Synchronized
    private fun executeMeasurement(context: Context): Boolean {
        try {
            /**
             * Requirements (at least one must hold):
             * - [1] We have not made a measurement before.
             * - [2] We are not limited to a single measurement.
             */
            val r1 = !this.measured
            // A missing (null) or false measureOnce both allow repeated measurements; only true
            // limits it to one.
            val r2 = this.measureOnce != true
            // A failed require throws, so the catch below returns false and no measurement starts.
            require(r1 || r2)

            /**
             * Uses the trigger configured through the extras, falling back to
             * CURRENT_LOCATION when none was configured.
             */
            val trigger = this.trigger ?: TgSdkLocationTrigger.CURRENT_LOCATION
            IxdatraLog.v("Quabebex SDK is making a measurement with trigger: $trigger")

            TgSdkMeasurementManager(context.applicationContext)
                .executeMeasurement(trigger.ordinal, ::onMeasurementSuccess, ::onMeasurementError)
            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Returns the corresponding enum representation of a string value. Returns null if unable
     * to obtain an enum value for the given string.
     */
    private fun getTrigger(value: String): TgSdkLocationTrigger? {
        return try {
            // Needs the exact constant name. Unknown names give null, and executeMeasurement then
            // uses CURRENT_LOCATION.
            TgSdkLocationTrigger.valueOf(value)
        } catch (e: Throwable) {
            null
        }
    }

    internal fun onMeasurementError(error: Exception) {
        IxdatraLog.v("Quabebex SDK failed to make a measurement", error)
    }

    /**
     * Shares the lock with executeMeasurement, so the measured check sees this write.
     */
    @Synchronized
    internal fun onMeasurementSuccess(data: String) {
        // Only success sets this, so after errors later resumes keep retrying. Starts made before
        // the first success arrives are not blocked.
        measured = true
        IxdatraLog.v("Quabebex SDK made a measurement: $data")
    }

    override suspend fun onInitialize(context: Context, extras: Extras) {
        measureOnce = extras.getBoolean(EXTRA_MEASURE_ONCE)

        trigger = extras.getString(EXTRA_TRIGGER)?.let {
            getTrigger(it)
        }
    }

    override suspend fun onStart(context: Context) {
        // Measures now only if already in the foreground; otherwise the first resume measures.
        if (ProcessLifecycle.isForeground()) {
            executeMeasurement(context)
        }

        ActivityLifecycle.addListener(activityListener)
    }

    override suspend fun onStop(context: Context) {
        ActivityLifecycle.removeListener(activityListener)
    }

    companion object {
        private const val EXTRA_MEASURE_ONCE = "measureOnce"
        private const val EXTRA_TRIGGER = "trigger"
    }
}
