package p.haeg.ads

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The engine's config: the JSON that the config server holds for the publisher's key (the same
 * `<base><api key>/config.json` that MibeFen's front reads; the system property
 * `mibefen.config.url` points it at the stand-in), read section by section.
 */
object AppConfigHolder {

    private const val CONFIG_BASE_URL = "https://rumcdn.example/"

    @JvmField
    val instance: AppConfigHolder = this

    @Volatile
    private var json: JSONObject? = null

    /** One section of the config ("app", "device", "features", "overrides", ...). */
    class Section(private val key: String?) {
        private var refreshRequired = true

        private fun obj(): JSONObject? = json?.let { if (key == null) it else it.optJSONObject(key) }

        fun isAvailable(): Boolean = obj() != null

        fun isUpToDate(): Boolean = isAvailable() && !refreshRequired

        fun setRefreshRequired(required: Boolean) {
            refreshRequired = required
        }

        fun debugSettings(): JSONObject? = obj()?.optJSONObject("debug")

        fun getBlocklistVersion(default: String): Any = obj()?.opt("blocklist_version") ?: default

        fun isLtvEnabled(): Boolean? = obj()?.optJSONObject("ltv")?.optBoolean("enabled")

        fun getInjectionScript(): String? = obj()?.optString("injection_script")?.takeIf { it.isNotEmpty() }

        fun getClickThresholdJson(): JSONObject = obj()?.optJSONObject("click_threshold") ?: JSONObject()

        fun getClickThresholdConfigJson(): JSONObject? = getClickThresholdJson().optJSONObject("config")

        fun getOverridesJson(): JSONObject = obj() ?: JSONObject()

        /** The section's value under [key] (a timestamp, a version), or null. */
        fun getValue(key: String): Any? = obj()?.opt(key)

        /** The section's string under [key], or [default] without one. */
        fun getString(key: String, default: String): String = obj()?.optString(key, default) ?: default

        /** How the ad tag's display div and creative id are found (section "arity"; defaults without it). */
        internal fun getArityEventConfig(): ArityEventConfig = ArityEventConfig.fromJSONObject(obj()?.optJSONObject("arity"))

        internal fun markRead() {
            refreshRequired = false
        }
    }

    private val configSection = Section(null)
    private val appSection = Section("app")
    private val deviceSection = Section("device")
    private val featuresSection = Section("features")
    private val overridesSection = Section("overrides")
    private val blocklistSection = Section("blocklist")

    fun config(): Section = configSection

    fun getConfig(): Section = configSection

    fun getConfiguration(): Section = configSection

    fun appConfig(): Section = appSection

    fun deviceConfig(): Section = deviceSection

    fun getFeaturesConfig(): Section = featuresSection

    fun getOverridesConfig(): Section = overridesSection

    /** The blocklist part of the config (its ad units, sources and words). */
    fun getBlConfig(): Section = blocklistSection

    /** The SDK's config as a whole. */
    fun getSdkConfig(): Section = configSection

    fun prefs(): LocalPrefs = LocalPrefs.getInstance()

    /** Downloads the config on [io], then tells [listener] on [callbackDispatcher] how it went. */
    fun download(io: CoroutineDispatcher, callbackDispatcher: CoroutineDispatcher, listener: InitResultListener?) {
        AppCoroutines.scope().launch(io) {
            val status = try {
                val key = SdkManager.publisherConfig?.apiKey ?: throw IllegalStateException("no key")
                val base = System.getProperty("mibefen.config.url") ?: CONFIG_BASE_URL
                val connection = URL(base.trimEnd('/') + "/" + key + "/config.json").openConnection() as HttpURLConnection
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                try {
                    if (connection.responseCode != 200) throw IllegalStateException("HTTP ${connection.responseCode}")
                    val text = connection.inputStream.bufferedReader().use { it.readText() }
                    json = JSONObject(text)
                    prefs().putString("config_js", json?.optString("version").orEmpty())
                } finally {
                    connection.disconnect()
                }
                listOf(configSection, appSection, deviceSection, featuresSection, overridesSection, blocklistSection).forEach { it.markRead() }
                DownloadStatus.SUCCESS
            } catch (e: Exception) {
                Logger.log(e)
                AdEventReporter.report(AdEventType.CONFIG_FAILED, e.message)
                DownloadStatus.FAILURE_AND_STOP
            }
            withContext(callbackDispatcher) { listener?.onResult(status) }
        }
    }
}
