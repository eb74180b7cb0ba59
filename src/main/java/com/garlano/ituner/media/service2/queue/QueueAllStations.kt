package com.garlano.ituner.media.service2.queue

/** Queue key: skipping moves through all stations (near me). */
object QueueAllStations : QueueKey
