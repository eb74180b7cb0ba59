/*
 * Waits the given minutes, then replaces the shared wrapper state with WrapperState(false, null)
 * and disables the wrapper's components for this activity.
 */
package com.garlano.ituner.usecases.playables

import androidx.appcompat.app.AppCompatActivity
import com.tordato.bradania.wrapper.SdkWrapper
import com.tordato.bradania.wrapper.WrapperState
import kotlinx.coroutines.delay

internal suspend fun AppCompatActivity.refreshPlayables(minutes: Int) {
    // Multiplying by a Long keeps large minute counts from overflowing Int; 5 minutes gives 300000
    // ms.
    delay(minutes * 60000L);
    SdkWrapper.state = WrapperState(false, null);
    SdkWrapper.disableComponents(this);
}
