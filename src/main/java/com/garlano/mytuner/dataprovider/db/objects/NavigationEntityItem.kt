package com.garlano.mytuner.dataprovider.db.objects

/** The name the main screen's clicks give [Identifiable]: an item opened or played from a list. */
typealias NavigationEntityItem = Identifiable
