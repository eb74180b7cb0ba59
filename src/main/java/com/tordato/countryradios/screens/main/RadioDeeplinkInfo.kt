package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Radio

/**
 * radio may be null. The handler fills title from radio.entity.name.
 */
data class RadioDeeplinkInfo(val id: Long, val title: String, val isFavorite: Boolean, val radio: Radio?)
