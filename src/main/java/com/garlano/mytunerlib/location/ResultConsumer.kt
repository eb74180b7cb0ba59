package com.garlano.mytunerlib.location

import android.location.Location
import java.util.function.Consumer

/** Receives the one fix LocationManager.getCurrentLocation delivers (null when there is none). */
fun interface ResultConsumer : Consumer<Location?>
