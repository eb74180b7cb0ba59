package io.vallelin.networkmodule.network.setting

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The settings server's repository that its factory makes (held by no source file, written
 * from SettingRepository_Factory): nothing in the build asks it for settings, so it holds only
 * what it is made with.
 */
class SettingRepository(
    val settingsApi: SettingsApi,
    val sharedPreferences: SharedPreferences,
    val gson: Gson
)
