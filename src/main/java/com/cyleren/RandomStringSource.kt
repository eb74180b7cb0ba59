package com.cyleren

import java.nio.charset.Charset
import java.security.SecureRandom

/** The charset and random source the SDK makes its random ids with. */
object RandomStringSource {
    @JvmField
    val CHARSET: Charset = Charsets.UTF_8

    @JvmField
    val RANDOM: SecureRandom = SecureRandom()
}
