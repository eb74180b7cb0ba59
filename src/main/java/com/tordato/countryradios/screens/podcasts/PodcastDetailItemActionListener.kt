package com.tordato.countryradios.screens.podcasts

import com.tordato.countryradios.common.MiniPlayerFragment

/**
 * What the rows of the other version's PodcastDetailAdapter act through,
 * written from that adapter, its one caller: a tapped episode plays through [fragment]'s
 * connection to the media service. In this program the fragment that holds that connection in
 * the form the adapter reads (`mediaBrowserConnection.mediaController`) is the mini player.
 */
class PodcastDetailItemActionListener(@JvmField val fragment: MiniPlayerFragment)
