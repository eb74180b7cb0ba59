// Stand-ins for the Tappx SDK's core classes that its component provider
// (com.tappx.ads.SdkComponentProvider) builds on; the SDK is not served. Plain holders
// of what they are made with: the SDK's root holder (one a process: its settings, the SDK's own
// preferences, and the consent store on them), the config, event tracker, log storage and view
// cache, the ad components that bundle them, and the privacy manager that the provider makes from
// those components (the stand-in TappxPrivacyManager's keeping of consent).
package com.tappx.ads

import android.content.Context
import android.content.SharedPreferences
import com.tappx.sdk.android.TappxPrivacyManager

class SdkRootHolder private constructor(context: Context) {
    private val settings: SharedPreferences = context.getSharedPreferences("tappx_sdk", Context.MODE_PRIVATE)
    private val consentStore = ConsentStore(settings)

    fun getSettings(): SharedPreferences = settings

    fun getConsentStore(): ConsentStore = consentStore

    companion object {
        @Volatile
        private var instance: SdkRootHolder? = null

        @JvmStatic
        fun getInstance(context: Context): SdkRootHolder =
            instance ?: synchronized(this) {
                instance ?: SdkRootHolder(context.applicationContext).also { instance = it }
            }
    }
}

class ConsentStore(val settings: SharedPreferences)

class SdkConfig(val settings: SharedPreferences)

class EventTracker(val settings: SharedPreferences)

class LogStorage(val consentStore: ConsentStore)

class ViewCache

class ConsentRequestFactory(val consentStore: ConsentStore, val eventTracker: EventTracker)

class AdComponents(
    val config: SdkConfig,
    val consentRequestFactory: ConsentRequestFactory,
    val cache: ViewCache,
    val logStorage: LogStorage
)

/** The provider's privacy manager; the int it is made with (1) is kept as given. */
class PrivacyManagerImpl(val adComponents: AdComponents, val kind: Int) : TappxPrivacyManager()
