package com.garlano.mytunerlib.modules.state.local.prefs

import android.content.SharedPreferences

/** A named preference file, read and written by key. */
class PreferencesRepository(@JvmField val preferences: SharedPreferences) {
    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }
}
