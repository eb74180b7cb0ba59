package com.garlano.ituner.appunlock

import android.app.Application
import android.os.Build
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import java.util.Locale

/**
 * Implementation of the App Unlock Repository, uses Preferences helper to store the state of the in-app purchase
 * In Huawei devices a failed purchase verification keeps the purchased state
 */
class AppUnlockRepositoryImpl(
	private val application: Application
) : AppUnlockRepository {

	override fun isAppPurchased(): Boolean {
		return PreferencesHelpers.getBooleanSetting(application, R.string.pref_key_other_did_buy_inapp, false)
	}

	override fun purchaseVerificationFailed() {
		val manufacturer = Build.MANUFACTURER.lowercase(Locale.ENGLISH)
		if (manufacturer == "huawei") return

		PreferencesHelpers.setBooleanSetting(application, R.string.pref_key_other_did_buy_inapp, false)
	}

	override fun purchasedInApp() {
		PreferencesHelpers.setBooleanSetting(application, R.string.pref_key_other_did_buy_inapp, true)
	}
}
