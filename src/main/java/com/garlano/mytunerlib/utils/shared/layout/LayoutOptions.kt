package com.garlano.mytunerlib.utils.shared.layout

/** Layout flags of a screen presenter; 0 is the plain layout. */
class LayoutOptions(@JvmField val flags: Int)
