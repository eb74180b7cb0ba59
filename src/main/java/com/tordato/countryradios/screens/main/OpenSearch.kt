package com.tordato.countryradios.screens.main

/** The user asked for the search screen (MainScreenActionHandler navigates there). */
object OpenSearch : MainState
