package com.garlano.mytunerlib.features.main.wiring

/** The data and component modules a screen presenter is made from. */
class DependencyBundle(@JvmField val dataModule: Any, @JvmField val componentModule: Any)
