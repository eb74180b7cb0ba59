/*
 * Wraps an APIPodcast in a data class that implements RadioKey.
 */
package com.garlano.ituner.repositories.hometabs

import com.garlano.mytuner.dataprovider.api.APIResponse.APIPodcast

data class PodcastData(
    val podcast: APIPodcast
) : RadioKey
