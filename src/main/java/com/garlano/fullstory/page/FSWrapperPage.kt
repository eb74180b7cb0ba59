package com.garlano.fullstory.page

/** A screen the session recorder follows: started and ended with the screen, with its properties. */
interface FSWrapperPage {
    fun started()

    fun updateProperties(properties: Map<String, Any>)

    fun ended()
}
