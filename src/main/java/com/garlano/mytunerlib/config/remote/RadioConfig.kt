package com.garlano.mytunerlib.config.remote

/** The weighted radio config that the session settings carry encoded (its options). */
data class RadioConfig(val options: List<RadioOption>)
