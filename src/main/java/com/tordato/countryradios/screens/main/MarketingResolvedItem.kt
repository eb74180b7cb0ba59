/*
 * Marketing entry with its title, image URL and event to send.
 */
package com.tordato.countryradios.screens.main

data class MarketingResolvedItem(val id: Long, val title: String, val imageUrl: String, val payload: MainEvent)
