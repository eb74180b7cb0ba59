package com.garlano.ituner.managers.analytics.events

/** A world radios list by country or genre was viewed: the event-name tracker's name for ViewedWorldRadiosByXList. */
typealias ViewedWorldByXList = ViewedWorldRadiosByXList
