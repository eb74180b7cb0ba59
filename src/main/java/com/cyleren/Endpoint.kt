package com.cyleren

/** A named server address of the SDK. */
data class Endpoint(val name: String, val url: String)
