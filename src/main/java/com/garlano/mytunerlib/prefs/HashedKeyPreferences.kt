/*
 * Wraps a SharedPreferences so that reads look up the caller's key after passing it through
 * keyCodec.a with a per-namespace secret, and stored strings come back through keyCodec.b. The
 * typed getters parse that string and fall back to the caller's default when nothing is stored.
 * Writes go through an EncryptingEditor built with the same codec and secret, and listener calls
 * pass straight to the delegate.
 */
package com.garlano.mytunerlib.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.media3.extractor.text.dvb.h
import java.security.NoSuchAlgorithmException

internal class HashedKeyPreferences @Throws(NoSuchAlgorithmException::class) constructor(
    @JvmField val delegate: SharedPreferences,
    private val namespace: String,
    private val context: Context,
) : SharedPreferences {

    @JvmField val lazyKey = lazy { key(context) }
    @JvmField val keyCodec = h(context.packageName)

    /** The secret of this namespace's entries: the namespace's id within this app. */
    private fun key(context: Context): String = namespace + "@" + context.packageName

    /**
     * The fallback is returned only when no entry exists under the transformed key. A stored value
     * that keyCodec.b turns into the text "null" is deleted synchronously and read as null.
     */
    private fun readDecryptedValue(key: String, fallback: String?): String? {
        val raw = delegate.getString(keyCodec.a(lazyKey.value, key), null)
            ?: return fallback
        val decryptedValue = keyCodec.b(lazyKey.value, raw)
        if (decryptedValue == "null") {
            delegate.edit().remove(keyCodec.a(lazyKey.value, key)).commit()
            return null
        }
        return decryptedValue
    }

    override fun getBoolean(key: String, fallback: Boolean): Boolean {
        // The fallback is passed as text, so an absent entry parses back to it, and a null result
        // falls back through the elvis operator. A value that does not parse makes toFloat, toInt
        // and toLong throw NumberFormatException.
        return readDecryptedValue(key, fallback.toString())?.toBoolean() ?: fallback
    }

    override fun getFloat(key: String, fallback: Float): Float {
        return readDecryptedValue(key, fallback.toString())?.toFloat() ?: fallback
    }

    override fun getInt(key: String, fallback: Int): Int {
        return readDecryptedValue(key, fallback.toString())?.toInt() ?: fallback
    }

    override fun getLong(key: String, fallback: Long): Long {
        return readDecryptedValue(key, fallback.toString())?.toLong() ?: fallback
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun getStringSet(key: String, fallback: MutableSet<String>?): MutableSet<String>? {
        val rawSet = delegate.getStringSet(keyCodec.a(lazyKey.value, key), null)
            ?: return fallback
        // Each element is passed through keyCodec.b; unlike the single-value reads, there is no
        // "null" removal here.
        return rawSet.map { keyCodec.b(lazyKey.value, it) }.toMutableSet()
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * This is true even for an entry that a read would delete as "null".
     */
    override fun contains(key: String): Boolean = delegate.contains(keyCodec.a(lazyKey.value, key))

    override fun getAll(): MutableMap<String, *> {
        throw kotlin.NoWhenBranchMatchedException()
    }

    override fun getString(key: String, fallback: String?): String? = readDecryptedValue(key, fallback)

    override fun edit(): SharedPreferences.Editor {
        return EncryptingEditor(delegate.edit(), keyCodec, lazyKey.value)
    }
}
