package com.garlano.mytuner.dataprovider.db.objects

/** An item of the catalogue that the screens can open or play (a station, a podcast, ...). */
interface Identifiable
