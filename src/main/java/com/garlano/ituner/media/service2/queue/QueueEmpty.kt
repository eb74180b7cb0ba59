package com.garlano.ituner.media.service2.queue

/** Queue key: skipping moves through no queue: the item plays alone. */
object QueueEmpty : QueueKey
