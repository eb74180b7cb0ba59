package de.pellatec.truth

/** The holder of a network callback registered with the ConnectivityManager (a), so it can be unregistered. */
class NetworkCallbackHolder(val a: Any?)
