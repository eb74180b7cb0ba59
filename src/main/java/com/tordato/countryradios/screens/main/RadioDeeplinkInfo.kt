/*
 * Radio deeplink target: id, title, favorite flag and radio, which may be null.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Radio

data class RadioDeeplinkInfo(@JvmField val id: Long, @JvmField val title: String, @JvmField val isFavorite: Boolean, @JvmField val radio: Radio?)
