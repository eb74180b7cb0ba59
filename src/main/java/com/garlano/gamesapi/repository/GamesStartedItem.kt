package com.garlano.gamesapi.repository

import com.garlano.gamesapi.model.GamePlayableType

import java.time.Instant

/**
 * Holds a playable ID, a [GamePlayableType] representing game mode and the time it was started.
 */
data class GamesStartedItem(
    val type: GamePlayableType,
    val playableId: Long,
    val time: Instant
)
