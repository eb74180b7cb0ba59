/*
 * Stands in for a page by logging start and end through Timber and storing properties without
 * sending them anywhere.
 */
package com.garlano.fullstory.page

import timber.log.Timber

/**
 * [FSWrapperPage] that only logs page events.
 */
data class FSWrapperPageFake(
    val pageName: String,
    private var properties: Map<String, Any> = mutableMapOf()
) : FSWrapperPage {

    /**
     * Captured once at construction, so it keeps the initial map even after updateProperties
     * replaces properties.
     */
    val pageProperties: Map<String, Any> = properties

    override fun started() {
        var message = "FSWrapperPage.started ("
        message += pageName
        if (properties.isNotEmpty()) {
            message += ", ${properties.size} properties"
        }
        message += ")"

        Timber.d(message)
    }

    override fun updateProperties(properties: Map<String, Any>) {
        this.properties = properties
    }

    override fun ended() {
        Timber.d("FSWrapperPage.ended ($pageName)")
    }
}
