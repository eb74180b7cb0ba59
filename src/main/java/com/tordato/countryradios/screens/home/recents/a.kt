package com.tordato.countryradios.screens.home.recents

/**
 * A holder the measurement SDK's job factory builds over the SDK's api (kind 22: the one the config
 * update and the result upload share).
 */
class a(@JvmField val source: Any?, @JvmField val kind: Int)
