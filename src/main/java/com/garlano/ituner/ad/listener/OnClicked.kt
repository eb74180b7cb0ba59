/*
 * AdListener event holding only the requestUuid string, compared by value.
 */
package com.garlano.ituner.ad.listener

data class OnClicked(
    val requestUuid: String,
) : AdListener
