package com.garlano.mytunerlib.location

import com.google.android.gms.location.LocationCallback

/**
 * A location callback that hands the locations it hears on: the location flows' CallbackAdapter is
 * one, and the telephony store's SourceHolder keeps one as its probe.
 */
abstract class LocationCallbackAdapter : LocationCallback()
