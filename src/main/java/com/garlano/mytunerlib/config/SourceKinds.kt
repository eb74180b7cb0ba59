package com.garlano.mytunerlib.config

/** The sources a connection kind maps to (the second one is [SecondSourceKind]). */
enum class SourceKinds { FIRST, THIRD }
