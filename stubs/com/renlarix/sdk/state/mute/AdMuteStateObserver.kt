// Stand-in for the RenlaRix SDK, not in the first commit: what AdMuteStateManager
// tells of each update.
package com.renlarix.sdk.state.mute

fun interface AdMuteStateObserver {
    fun onMuteStateChanged(state: AdMutedState)
}
