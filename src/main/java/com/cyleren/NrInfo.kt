package com.cyleren

/** The 5G (NR) state of the serving cell as the network state report logs it. */
data class NrInfo(val state: Any?, val bearer: Any?, val nrState: Any?, val frequencyRange: Any?)
