/*
 * Holds the current ad mute state and pushes every new state to all registered observers.
 */
package com.renlarix.sdk.state.mute

class AdMuteStateManager {
    private val observers = mutableListOf<AdMuteStateObserver>()

    private var _state = AdMutedState()
    val state: AdMutedState get() = _state

    fun addObserver(observer: AdMuteStateObserver) = observers.add(observer)

    fun removeObserver(observer: AdMuteStateObserver) = observers.remove(observer)

    /**
     * Replaces the state before notifying, so observers read the new value, even when it is
     * unchanged.
     */
    fun update(transform: (AdMutedState) -> AdMutedState) {
        _state = transform(_state)
        observers.forEach {
            it.onMuteStateChanged(_state)
        }
    }
}
