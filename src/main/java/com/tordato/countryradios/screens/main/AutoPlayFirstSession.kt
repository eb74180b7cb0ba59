/*
 * Main state carrying an item and a target volume, default 0.5.
 */
package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Identifiable

data class AutoPlayFirstSession(
    val item: Identifiable,
    val targetVolume: Float = 0.5f
) : MainState
