package sdk.network.platform.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import sdk.network.SdkCoordinator

/** Starts the SDK again after the device has booted, so its scheduled work resumes. */
class BootCompletedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            SdkCoordinator.initAndSchedule(context)
        }
    }
}
