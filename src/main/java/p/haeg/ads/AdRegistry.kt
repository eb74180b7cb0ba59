package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The engine's adapters and configs per network and format, and its executors. */
object AdRegistry {

    private val background = Executors.newSingleThreadExecutor { Thread(it, "MibeFen-registry").apply { isDaemon = true } }
    private val adapters = ConcurrentHashMap<Pair<AdSdk, AdFormat>, Any>()
    private val configs = ConcurrentHashMap<Pair<AdSdk, AdFormat>, Any>()

    /** The background executor, or the main thread's for [onMain]. */
    fun executor(onMain: Boolean): Executor = if (onMain) Executor { ClassChecker.execute(it) } else background

    @JvmStatic
    fun get(): AdRegistry = this

    @JvmStatic
    fun getInstance(): AdRegistry = this

    fun configRepository(): AdRegistry = this

    fun registerAdapter(adSdk: AdSdk, adFormat: AdFormat, adapter: Any) {
        adapters[adSdk to adFormat] = adapter
    }

    fun getAdapter(adSdk: AdSdk, adFormat: AdFormat): Any? = adapters[adSdk to adFormat]

    fun registerConfig(adSdk: AdSdk, adFormat: AdFormat, config: Any) {
        configs[adSdk to adFormat] = config
    }

    fun getConfig(adSdk: AdSdk, adFormat: AdFormat): Any? = configs[adSdk to adFormat]

    fun getAdapterConfig(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)
}
