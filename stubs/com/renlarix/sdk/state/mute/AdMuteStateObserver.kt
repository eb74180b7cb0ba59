// Stand-in for the RenlaRix SDK, held by no source file: what AdMuteStateManager
// tells of each update.
package com.renlarix.sdk.state.mute

fun interface AdMuteStateObserver {
    fun onMuteStateChanged(state: AdMutedState)
}
