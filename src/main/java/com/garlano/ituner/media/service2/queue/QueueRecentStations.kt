package com.garlano.ituner.media.service2.queue

/** Queue key: skipping moves through the recent stations. */
object QueueRecentStations : QueueKey
