package com.garlano.mytunerlib.presentation.main.screens

import com.garlano.mytunerlib.utils.shared.layout.LayoutOptions

/** Presents a screen from its data and component modules in the given layout. */
class ScreenPresenter(
    @JvmField val dataModule: Any,
    @JvmField val componentModule: Any,
    @JvmField val layoutOptions: LayoutOptions,
)
