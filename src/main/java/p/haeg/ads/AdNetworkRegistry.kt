package p.haeg.ads

import com.mibefen.sdk.configuration.model.AdapterStatus
import com.mibefen.sdk.engine.AdSdk
import java.util.concurrent.ConcurrentHashMap

/** The ad networks registered with the engine, for the dashboard. */
object AdNetworkRegistry {

    /** A registered network: its SDK's version, the versions MibeFen supports, its status. */
    interface Network {
        fun adSdk(): AdSdk
        fun sdkVersion(): String
        fun supportedVersionRange(): String
        fun status(): AdapterStatus
    }

    private val networks = ConcurrentHashMap<AdSdk, Network>()

    fun register(network: Network) {
        networks[network.adSdk()] = network
    }

    fun adNetworks(): Map<AdSdk, Network> = networks

    val reflectionHelper: ReflectionHelper get() = ReflectionHelper

    fun getStaticField(type: Class<*>, name: String): String = ReflectionHelper.readStringField(type, name)

    fun getFieldValue(type: Class<*>, name: String): String = ReflectionHelper.readStringField(type, name)

    fun getStaticString(type: Class<*>, name: String): String = ReflectionHelper.readStringField(type, name)

    /** Reads a network SDK's static String constants (its version) by reflection. */
    object ReflectionHelper {
        fun readStringField(type: Class<*>, name: String): String = type.getField(name).get(null) as String
    }
}
