package com.garlano.ituner.usecases.playables

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.preference.Preferences
import com.garlano.itunerlib.R
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers

/**
 * Returns the last radio that the user listened to (the one saved as preference on last playback).
 *
 * If there's no previous radio set (eg, the first use ever), get the first radio of the
 * default country in the TOP list, or else the first radio of the global TOP list.
 */
object GetLastHeardStationUseCase {

    operator fun invoke(): Radio? {
        // -1 is the "never saved" sentinel; a stored id is looked up as is, so a deleted radio
        // yields null here rather than falling back to the top lists.
        val lastPlayingRadioId = PreferencesHelpers.getLongSetting(MyApplication.getInstance(), R.string.pref_key_other_previous_radio_id, -1L)
        val daoSession = ObfuscatedApplicationBase.instance.database
        if (lastPlayingRadioId != -1L) {
            return Radio.get(daoSession, lastPlayingRadioId)
        } else {
            // No radio was previously saved, choose one as default
            var list: List<Radio>? = Radio.getTopForCountry(daoSession, Preferences.getDefaultCountry()!!.id, 1)
            // An empty country top list falls back to the global top list; if both are empty the
            // result is null.
            if (list.isNullOrEmpty()) {
                list = Radio.getTop(daoSession, 1)
            }
            return list?.firstOrNull()
        }
    }
}
