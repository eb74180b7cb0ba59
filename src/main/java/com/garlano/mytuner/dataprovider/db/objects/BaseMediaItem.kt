package com.garlano.mytuner.dataprovider.db.objects

/** The name part of the code gives [Playable], the base of the stations and podcast episodes. */
typealias BaseMediaItem = Playable
