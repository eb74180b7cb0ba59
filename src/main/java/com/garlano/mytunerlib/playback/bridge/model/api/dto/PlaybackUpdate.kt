package com.garlano.mytunerlib.playback.bridge.model.api.dto

/**
 * A playback update as the playback bridge hands it to the repository (PlaybackRepository.update,
 * run by the merged suspend block androidx.compose.foundation.a kind 25). Its callers read none of
 * its fields: the repository keeps the latest one.
 */
class PlaybackUpdate
