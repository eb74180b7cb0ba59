/*
 * Pairs a view with the text used to match it in searches.
 */
package com.tordato.countryradios.screens.podcasts

import android.view.View

data class SearchableItem(
    val view: View,
    val text: String
)
