/*
 * Holds one product's price in micro-units together with its currency code.
 */
package com.garlano.coreprovider.billing.model

data class AppSkuPrice(
    val sku: String,
    val priceMicros: Long, // in Micros
    val currencyCode: String
)
