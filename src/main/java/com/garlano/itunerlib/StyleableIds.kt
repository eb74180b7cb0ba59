package com.garlano.itunerlib

/**
 * The attribute sets that the own views read with obtainStyledAttributes, by index: the
 * styleables of res/values/itunerlib_attrs.xml.
 */
object StyleableIds {
    /** 0 bottom left, 1 bottom right, 2 all corners, 3 top right, 4 top left. */
    @JvmField
    val roundedCornerAttrs: IntArray = R.styleable.RoundedCornersRelative

    /** 0 ratio, 1 dimension to use. */
    @JvmField
    val chipAttrs: IntArray = R.styleable.SquareRelativeLayout

    /** 0 url. */
    @JvmField
    val toolbarAttrs: IntArray = R.styleable.WebViewPreference
}
