package com.garlano.gamesapi

/** The games integration under the name HomeFragment reads it by (the Application's gamesApi). */
typealias CountryRadiosGames = GamesApiHolder
