package com.garlano.coreprovider.consent.model

/**
 * The kind of ads the TCF answer allows, from the most to the least personal.
 */
enum class AdsMode {
    PERSONALIZED,
    NON_PERSONALIZED,
    LIMITED_ADS,
    NONE
}
