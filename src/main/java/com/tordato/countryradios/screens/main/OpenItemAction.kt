package com.tordato.countryradios.screens.main

import com.garlano.mytuner.dataprovider.db.objects.Identifiable

/** A marketing popup item that opens [item] (a station or podcast page) when picked. */
data class OpenItemAction(val item: Identifiable) : MainEvent
