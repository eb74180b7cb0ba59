package com.garlano.mytunerlib.common

import android.content.Context

/** The context and namespace whose preference id is worked out on first use. */
class ConversionViewModel(@JvmField val input: Context, @JvmField val parameter: String)
