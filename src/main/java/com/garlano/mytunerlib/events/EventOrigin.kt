package com.garlano.mytunerlib.events

/** Where a tracked event comes from; PlaybackRepository records the ones made on this device. */
enum class EventOrigin { LOCAL }
