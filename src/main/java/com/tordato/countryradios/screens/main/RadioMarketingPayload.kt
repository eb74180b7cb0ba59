/*
 * Marketing payload wrapping a radio, printed with a Radio(playable=...) label.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Radio

data class RadioMarketingPayload(val playable: Radio) : MainEvent {
    override fun toString(): String = "Radio(playable=$playable)"
}
