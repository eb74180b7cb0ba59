package com.tordato.countryradios.screens.home.tabitem

import kotlinx.coroutines.CoroutineScope

/**
 * What a home tab item screen collects while it is started: the lifecycle runs it each time the
 * screen reaches STARTED and cancels it when the screen stops (foundation.a kind 13).
 */
interface TabItemCollector : suspend (CoroutineScope) -> Unit
