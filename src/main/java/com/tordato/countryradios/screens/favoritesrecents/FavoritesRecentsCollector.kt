package com.tordato.countryradios.screens.favoritesrecents

import kotlinx.coroutines.CoroutineScope

/**
 * What a favourites or recents screen collects while it is resumed: the lifecycle runs it each time
 * the screen reaches RESUMED and cancels it when the screen leaves that state (foundation.a kind 12).
 */
interface FavoritesRecentsCollector : suspend (CoroutineScope) -> Unit
