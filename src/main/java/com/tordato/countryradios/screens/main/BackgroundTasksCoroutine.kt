/*
 * Three suspend extensions on CoroutineScope carry out single background steps for the main
 * screen. One decides from a stored timestamp whether the consent popup is due. One loads regions
 * into a view model's state. One hands a named element and a delay to the z manager. None of them
 * launches coroutines, and only loadRegions reads the receiver scope, through isActive.
 * isCmpPopupDue reads SharedPreferences, so its caller runs it on Dispatchers.IO.
 */
package com.tordato.countryradios.screens.main

import android.content.Context
import com.garlano.coreprovider.consent.BaseConsentManager
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfig
import com.tordato.countryradios.screens.regions.detail.RegionDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.isCmpPopupDue(
    consentManager: BaseConsentManager,
    timestamp: Long,
    config: CmpPopupConfig
): Boolean {
    val dismissed = com.google.android.play.core.hsdp.service.w.f(consentManager.context)
    val context = consentManager.context
    val sharedPrefs = context
        .getSharedPreferences(androidx.compose.runtime.snapshots.y.c(context), Context.MODE_PRIVATE)
    // A missing or negative stored value becomes 0, so the elapsed time is then the whole
    // timestamp.
    val lastSeen = sharedPrefs.getLong("CMP_CONSENT_LAST_ANSWER_TIMESTAMP", 0L)
        .takeIf { it >= 0L } ?: 0L
    // Integer division truncates to whole minutes: 150,000 ms apart gives 2. That is due only when
    // timeSinceLastPopupMinutes is 2 or less, and `dismissed` is false.
    val elapsedMinutes = (timestamp - lastSeen) / 60_000L
    return !dismissed && elapsedMinutes >= config.timeSinceLastPopupMinutes
}

internal suspend fun CoroutineScope.loadRegions(
    viewModel: RegionDetailViewModel,
    timestamp: Long
) {
    val state = viewModel.state
    try {
        val regions = androidx.appcompat.app.h0.p(-1, timestamp)
        // The result or error is posted only while the scope is still active, so a cancelled load
        // leaves state untouched. Any Throwable from the load becomes a Failure.
        if (isActive) {
            state.postValue(Success(regions))
        }
    } catch (e: Throwable) {
        if (isActive) {
            state.postValue(Failure(e))
        }
    }
}

internal suspend fun CoroutineScope.scheduleElement(
    manager: io.bidmachine.rendering.internal.controller.z,
    name: String,
    delay: Long
) {
    val nativeExt = manager.n(name)
    // A null lookup for name passes manager, "schedule" and name to z.f, and nothing is scheduled.
    if (nativeExt == null) {
        io.bidmachine.rendering.internal.controller.z.f(manager, "schedule", name)
        return
    }

    // Only a result of type r is wrapped with delay into a u task that is handed to c.b. Any other
    // non-null result goes to z.g with the "Schedule" label.
    if (io.bidmachine.rendering.internal.r::class.java.isInstance(nativeExt)) {
        if (io.bidmachine.rendering.internal.r::class.java.isInstance(nativeExt)) {
            val task = io.bidmachine.rendering.internal.controller.u(nativeExt, delay)
            io.bidmachine.rendering.utils.c.b(task)
        }
    } else {
        io.bidmachine.rendering.internal.controller.z.g(manager, "schedule", name, "Schedule")
    }
}
