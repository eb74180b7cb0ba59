package com.garlano.gamesapi.model

/** The kind of playable a game session was started from. */
enum class GamePlayableType { RADIO, PODCAST }
