package com.tordato.countryradios.screens.search

import com.garlano.mytuner.dataprovider.db.objects.MediaItem

/**
 * Search event carrying one MediaItem, with data-class equality and copy.
 */
data class SelectedListItem(val item: MediaItem) : SearchEvent
