package com.tordato.countryradios.localpushes.spec

/**
 * "radio_fav": the last played (else favourite, else top) radio.
 */
object LastPlayedSpec : PushSpec
