package com.ixnedor.sdk.internal

import android.view.inputmethod.InputMethodSubtype

// Written from its caller (no source file holds it): a keyboard subtype described by
// its language tag (its locale where it has no tag), as KeyboardInfoProvider lists them.
internal object Namer {
    fun describe(subtype: InputMethodSubtype): String? = subtype.languageTag.ifEmpty { subtype.locale }
}
