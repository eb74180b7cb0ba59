package com.ixnedor.sdk.internal

// Written from its caller (no source file holds it): the descriptions of the
// keyboard subtypes KeyboardInfoProvider found, and the empty set it reports for none.
internal class KeyboardSubtypes(val subtypes: Set<String>) {
    companion object {
        val EMPTY = KeyboardSubtypes(emptySet())
    }
}
