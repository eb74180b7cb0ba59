/*
 * An ItemEvent that names a home tab by its title, so it can be the target of
 * FirstSessionAnyClick.
 */
package com.garlano.ituner.managers.analytics.events

data class HomeTab(val title: String) : ItemEvent
