package com.garlano.fullstory

import android.view.View
import com.garlano.fullstory.page.FSWrapperPage
import com.garlano.fullstory.page.FSWrapperPageFake

/**
 * The screens' handle on the session recorder. The recorder's SDK is not in this build, so the
 * pages are [FSWrapperPageFake] (they log their events) and no view is masked or unmasked.
 */
object FSWrapper {
    @JvmStatic
    fun page(pageName: String): FSWrapperPage = FSWrapperPageFake(pageName)

    @JvmStatic
    fun unmask(view: View) {
    }
}
