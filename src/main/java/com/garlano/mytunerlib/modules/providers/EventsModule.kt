package com.garlano.mytunerlib.modules.providers

/** The keys whose changes the events module watches. */
class EventsModule(@JvmField val keySource: Array<String>)
