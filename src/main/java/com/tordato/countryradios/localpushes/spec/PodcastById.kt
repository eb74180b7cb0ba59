/*
 * A PushSpec that carries a single podcast ID.
 */
package com.tordato.countryradios.localpushes.spec

data class PodcastByIdSpec(val podcastId: String) : PushSpec
