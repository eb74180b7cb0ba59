package com.garlano.mytunerlib.playerstate

/** Where the player is shown: its detail screen open, or playing with the app in the background. */
sealed class ScreenState

object DetailVisible : ScreenState()

object InBackground : ScreenState()
