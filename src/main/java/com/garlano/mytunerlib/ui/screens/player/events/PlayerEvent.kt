package com.garlano.mytunerlib.ui.screens.player.events

/** An event of the player screen, as the player event bus carries it. */
interface PlayerEvent
