package com.garlano.mytunerlib.extras.hardware.device

/**
 * Tracks the network state; connectivityHolder keeps the ConnectivityManager (in a_3, null when the
 * service is not available) that its network callback is registered with and unregistered from.
 */
class NetworkStateTracker(val connectivityHolder: com.airbnb.lottie.network.c)
