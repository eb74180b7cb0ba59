package com.garlano.mytunerlib.config

/** The second source a connection kind maps to. */
enum class SecondSourceKind { SECOND }
