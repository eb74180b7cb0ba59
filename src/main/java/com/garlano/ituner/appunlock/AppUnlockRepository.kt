package com.garlano.ituner.appunlock

/**
 * Whether the in-app purchase that unlocks the app was made, as kept on this device.
 */
interface AppUnlockRepository {

	fun isAppPurchased(): Boolean

	fun purchaseVerificationFailed()

	fun purchasedInApp()
}
