package com.garlano.ituner.repositories

/** The user's session data (favourites, recents), under the name the media service uses. */
typealias SessionsRepository = UserDataSorter
