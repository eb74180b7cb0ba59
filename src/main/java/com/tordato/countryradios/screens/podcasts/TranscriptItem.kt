package com.tordato.countryradios.screens.podcasts

/**
 * A single line (sentence / utterance) from an episode transcript.
 *
 * @property text       Full text of the utterance
 * @property timestamp  Human-readable timestamp
 * @property startMs    Start position in milliseconds
 * @property endMs      End position in milliseconds
 * @property searchText Text used for searching
 */
data class TranscriptItem(
    val text: String,
    val timestamp: String,
    val startMs: Long,
    val endMs: Long,
    val searchText: String,
)
