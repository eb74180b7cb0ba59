package com.garlano.mytunerlib.radiolist.model

/**
 * One page of a radio list as the catalogue's radio_list request asks for it
 * (androidx.compose.foundation.a, kind 22): the list's label, the first entry and how many.
 */
data class RadioListRequest(
    val label: String,
    val offset: Int,
    val limit: Int,
)
