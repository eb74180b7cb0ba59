package com.tordato.countryradios.base.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The grid layout of the screens' lists, spanCount columns wide. */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    constructor(spanCount: Int) : this(null, spanCount)

    /** The column count it was made with (WorldSpanSizeLookup gives it to a full-width row). */
    @JvmField
    val b: Int = spanCount
}
