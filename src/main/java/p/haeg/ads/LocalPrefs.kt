/*
 * A process-wide singleton that reads and writes through a private SharedPreferences file when
 * MibeFen has a context, and through a synchronized in-memory map when it does not. The file is
 * looked up again on each call, and values held in memory are never copied into the file.
 */
package p.haeg.ads

import android.content.Context
import android.content.SharedPreferences
import com.mibefen.sdk.engine.MibeFen

/**
 * The engine's own key-value store: the SDK's preferences file once MibeFen has its context;
 * before that the values are kept in memory.
 */
class LocalPrefs private constructor() {

    private val memory = HashMap<String, Any?>()

    private fun prefs(): SharedPreferences? =
        MibeFen.getContext()?.getSharedPreferences("mibefen_local_prefs", Context.MODE_PRIVATE)

    /**
     * When the file lacks the key and the default is null, the elvis falls through to the memory
     * map, so a value stored before the context existed can still be returned.
     */
    fun getString(key: String, defaultValue: String?): String? =
        prefs()?.getString(key, defaultValue) ?: synchronized(memory) { memory[key] as? String ?: defaultValue }

    /**
     * JvmName keeps this overload from clashing with the nullable one on the JVM.
     */
    @JvmName("getStringOrDefault")
    fun getString(key: String, defaultValue: String): String = getString(key, defaultValue as String?) ?: defaultValue

    fun putString(key: String, value: String?) {
        // Because apply() returns Unit, the elvis writes to memory only when there is no
        // preferences file.
        prefs()?.edit()?.putString(key, value)?.apply() ?: synchronized(memory) { memory[key] = value }
    }

    /**
     * If memory holds another type under the key, the safe cast yields the default.
     */
    fun getFloat(key: String, defaultValue: Float): Float =
        prefs()?.getFloat(key, defaultValue) ?: synchronized(memory) { memory[key] as? Float ?: defaultValue }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        prefs()?.getBoolean(key, defaultValue) ?: synchronized(memory) { memory[key] as? Boolean ?: defaultValue }

    fun hasKey(key: String): Boolean = prefs()?.contains(key) ?: synchronized(memory) { memory.containsKey(key) }

    companion object {
        /**
         * The instance is created lazily on the first getInstance call.
         */
        private val shared: LocalPrefs by lazy { LocalPrefs() }

        @JvmStatic
        fun getInstance(): LocalPrefs = shared
    }
}
