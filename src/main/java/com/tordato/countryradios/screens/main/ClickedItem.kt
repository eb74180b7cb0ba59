package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Identifiable

/**
 * Data-class equality includes the nullable source, so sources distinguish otherwise equal clicks.
 */
data class ClickedItem(
    val item: Identifiable,
    val statisticsOpenSource: String?
) : MainState
