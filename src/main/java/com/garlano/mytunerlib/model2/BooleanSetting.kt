package com.garlano.mytunerlib.model2

/** One switch of the stored session settings (column 5 of the settings row). */
data class BooleanSetting(@JvmField val source: Boolean)
