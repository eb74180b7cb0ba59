package sdk.core.ads

import com.mibefen.sdk.engine.AdSdk

/**
 * The versions of the ad SDKs in the app, as MibeFen reports them: a network whose SDK is not in
 * the app has none.
 */
class AdSdkRegistry private constructor() {

    private val versions = HashMap<AdSdk, String?>()

    fun setVersion(adSdk: AdSdk, version: String?) {
        synchronized(versions) { versions[adSdk] = version }
    }

    fun getVersion(adSdk: AdSdk): String? = synchronized(versions) { versions[adSdk] }

    companion object {
        val registry: AdSdkRegistry by lazy { AdSdkRegistry() }

        @JvmStatic
        fun getInstance(): AdSdkRegistry = registry
    }
}
