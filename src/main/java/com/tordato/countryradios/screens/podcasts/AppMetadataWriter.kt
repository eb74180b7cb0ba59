package com.tordato.countryradios.screens.podcasts

/** Holds a key-value store of the measurement SDK (its app metadata, secret or consent). */
class AppMetadataWriter(@JvmField val store: Any?)
