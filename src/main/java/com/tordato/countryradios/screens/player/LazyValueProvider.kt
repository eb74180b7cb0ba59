package com.tordato.countryradios.screens.player

/** The screens' lazy dependency provider (selector 3: the analytics dispatcher) under the name the episode detail uses. */
typealias LazyValueProvider = DependencyProvider
