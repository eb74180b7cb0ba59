/*
 * Collects up to ten descriptions of keyboard input-method subtypes from InputMethodManager, with
 * the current subtype first. fetchInfo returns null when the service is unavailable or when no
 * description survives filtering. emptyValue supplies KeyboardSubtypes.EMPTY to the
 * ContextProvider base.
 */
package com.ixnedor.sdk.internal

import android.content.Context
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InputMethodSubtype

internal class KeyboardInfoProvider(context: Context) : ContextProvider<KeyboardSubtypes>(context) {
    override fun fetchInfo(): KeyboardSubtypes? {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (manager != null) {
            // Current keyboard first
            val currentSubtype = manager.currentInputMethodSubtype?.let { describeSubtype(it) }

            // Subtypes of all the installed keyboards
            val enabledSubtypes = manager
                .inputMethodList
                .asSequence()
                .flatMap { manager.getEnabledSubtypes(it).asSequence() }
                .filter { it.isKeyboardMode }
                .map { describeSubtype(it) }
            // The current subtype leads the sequence so that it survives the limit. Nulls and
            // empty strings are removed before take(10), but duplicates are removed only
            // afterwards by toSet. As a result, ten taken descriptions with two repeats yield
            // eight. Because the sequence is lazy, no further subtype lists are queried once ten
            // items are taken.
            val resultingSet = (sequenceOf(currentSubtype) + enabledSubtypes)
                .filterNotNull()
                .filter { it.isNonEmpty }
                .take(10)
                .toSet()
            // Returns null rather than an empty set when nothing qualifies.
            return if (resultingSet.any()) KeyboardSubtypes(resultingSet) else null
        }
        return null
    }

    override val emptyValue: KeyboardSubtypes
        get() = KeyboardSubtypes.EMPTY

    private companion object {
        fun describeSubtype(subtype: InputMethodSubtype) = Namer.describe(subtype)
        val InputMethodSubtype.isKeyboardMode get() = mode == "keyboard"
        val String.isNonEmpty get() = length > 0
        /**
         * Passing true also includes implicitly enabled subtypes, not just the ones the user
         * selected explicitly.
         */
        fun InputMethodManager.getEnabledSubtypes(info: InputMethodInfo) = getEnabledInputMethodSubtypeList(info, true)
    }
}
