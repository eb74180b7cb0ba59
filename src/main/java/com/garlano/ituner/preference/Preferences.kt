package com.garlano.ituner.preference

import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers
import com.tordato.radios.egypt.R

/**
 * The app's settings for code that holds no context: the default preferences of the running
 * Application, each setting under the key its string resource names, plus the device and push
 * tokens and the default country.
 */
object Preferences {

    private val context get() = ObfuscatedApplicationBase.instance

    @JvmStatic
    fun getBooleanSetting(keyResId: Int, defaultValue: Boolean): Boolean =
        PreferencesHelpers.getBooleanSetting(context, keyResId, defaultValue)

    @JvmStatic
    fun setBooleanSetting(keyResId: Int, value: Boolean) =
        PreferencesHelpers.setBooleanSetting(context, keyResId, value)

    @JvmStatic
    fun getIntSetting(keyResId: Int, defaultValue: Int): Int =
        PreferencesHelpers.getIntSetting(context, keyResId, defaultValue)

    @JvmStatic
    fun setIntSetting(keyResId: Int, value: Int) = PreferencesHelpers.setIntSetting(context, keyResId, value)

    @JvmStatic
    fun getLongSetting(keyResId: Int, defaultValue: Long): Long =
        PreferencesHelpers.getLongSetting(context, keyResId, defaultValue)

    @JvmStatic
    fun setLongSetting(keyResId: Int, value: Long) = PreferencesHelpers.setLongSetting(context, keyResId, value)

    @JvmStatic
    fun getStringSetting(keyResId: Int, defaultValue: String?): String? =
        PreferencesHelpers.getStringSetting(context, keyResId, defaultValue)

    @JvmStatic
    fun setStringSetting(keyResId: Int, value: String?) =
        PreferencesHelpers.setStringSetting(context, keyResId, value)

    /** The token the catalogue server gave this device when it registered; null before that. */
    @JvmStatic
    fun getDeviceToken(): String? = getStringSetting(R.string.pref_key_other_device_token, null)

    @JvmStatic
    fun setDeviceToken(token: String?) = setStringSetting(R.string.pref_key_other_device_token, token)

    @JvmStatic
    fun setPushToken(token: String?) = setStringSetting(R.string.pref_key_push_token, token)

    /** The stored default country's code; with none stored it is worked out and stored first. */
    @JvmStatic
    fun getDefaultCountryCode(): String =
        getStringSetting(R.string.pref_key_default_country, null)?.takeIf { it.isNotBlank() }
            ?: recalcDefaultCountryCode()

    /**
     * Stores as the default country the first geolocated country code that the catalogue holds,
     * else the app's own default country, and returns it.
     */
    @JvmStatic
    fun recalcDefaultCountryCode(): String {
        val geocodes = getStringSetting(R.string.pref_key_location_ip_geocodes, null).orEmpty()
        val code = geocodes.split(",").map { it.trim() }.firstOrNull {
            it.isNotEmpty() && Country.getByCountryCode(context.database, it) != null
        } ?: context.getString(R.string.cr_default_country)
        setStringSetting(R.string.pref_key_default_country, code)
        return code
    }

    @JvmStatic
    fun getDefaultCountry(): Country? = Country.getByCountryCode(context.database, getDefaultCountryCode())
}
