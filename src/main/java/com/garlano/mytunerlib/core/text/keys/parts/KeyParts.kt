package com.garlano.mytunerlib.core.text.keys.parts

/**
 * The fragments that the radio list request (androidx.compose.foundation.a, kind 22) joins into
 * its hidden query keys. Their text is hidden from readers and is not recovered here: each
 * fragment is empty, so a joined key names no parameter the server knows, the way an unknown key
 * fails.
 */
object KeyParts {
    @JvmField val fragmentC = ""
    @JvmField val fragmentCapitalB = ""
    @JvmField val fragmentD = ""
    @JvmField val fragmentE = ""
    @JvmField val fragmentF = ""
    @JvmField val fragmentG = ""
    @JvmField val fragmentH = ""
    @JvmField val fragmentJ = ""
    @JvmField val fragmentK = ""
    @JvmField val fragmentL = ""
    @JvmField val fragmentM = ""
    @JvmField val fragmentN = ""
    @JvmField val fragmentO = ""
    @JvmField val fragmentP = ""
    @JvmField val fragmentQ = ""
    @JvmField val fragmentT = ""
    @JvmField val fragmentU = ""
    @JvmField val fragmentV = ""
    @JvmField val fragmentW = ""
    @JvmField val fragmentZ = ""
}
